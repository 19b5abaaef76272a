package com.mibenex.memberapp

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime

@RunWith(RobolectricTestRunner::class)
class CurvesApplicationTest {
    @Test
    fun manifestApplicationStartsAndReadsItsConfig() {
        val app = ApplicationProvider.getApplicationContext<CurvesApplication>()
        assertSame(app, CurvesApplication.instance)
        // ThreeTen was initialised by onCreate: zone rules load from the library's asset.
        assertEquals("Asia/Tokyo", ZonedDateTime.now(ZoneId.of("Asia/Tokyo")).zone.id)
        val config = AppEnvironments.prodConfig
        assertEquals("localhost:8443", config.apiHost)
        assertEquals("https://localhost:8443/s3/upload", AppEnvironments.getProdConfig().s3UploadURL)
    }
}
