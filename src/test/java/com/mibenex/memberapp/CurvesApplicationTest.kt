/*
 * Boots the manifest's application under Robolectric and checks what its onCreate leaves behind:
 * the instance singleton, loaded zone rules and the production config.
 */
package com.mibenex.memberapp

import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
        // The hosts are settings that point at this machine (a test server may have set its port).
        val config = AppEnvironments.prodConfig
        // With no memberapp.apiHost property set, the default localhost:8443 is expected, so the
        // check holds whether or not a server set one.
        assertEquals(System.getProperty("memberapp.apiHost", "localhost:8443"), config.apiHost)
        assertTrue(config.apiHost.startsWith("localhost:"))
        // The property and the getter must give equal configs.
        assertEquals(config, AppEnvironments.getProdConfig())
    }
}
