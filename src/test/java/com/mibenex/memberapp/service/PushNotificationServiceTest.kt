/*
 * Feeds a push message straight into the messaging service as the platform's receive intent, then
 * inspects what lands in the notification manager. A stub member API server is started for each
 * test instance and wired into the app, so the image URL in the message resolves to it; the server
 * is stopped after each test. Posting has not finished when startCommand returns. The test
 * therefore polls up to 15 seconds for the notification before checking its channel, its text
 * lines, its large icon and the activity it opens.
 */
package com.mibenex.memberapp.service

import com.mibenex.memberapp.stopWhenAnswered
import android.app.NotificationManager
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.FirebaseMessagingService
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.stubserver.MemberApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode

/** Job 50: a push message the platform hands to the service is posted as a notification that opens the app. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PushNotificationServiceTest {
    /**
     * Built with the test instance, which JUnit creates anew for each test method, so every test
     * gets its own server.
     */
    private val server = MemberApiServer().start().useFromApp()
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    @After
    fun stopServer() {
        // Runs after each test, so no server outlives the test that started it.
        server.stopWhenAnswered()
    }

    @Test
    fun job50APushMessageIsPostedAndOpensTheApp() {
        // The gcm.n keys are the notification fields the messaging library reads from a received
        // intent; the newline in the body is what yields the two lines asserted below.
        val message = Intent(FirebaseMessagingService.ACTION_RECEIVE)
            .putExtra("gcm.n.title", "Club news").putExtra("gcm.n.body", "Open on Sunday\nBring a towel")
            .putExtra("gcm.n.image", "https://${server.host}/s3/files/push.png")
        // The service is created and handed the message as its start command, as the platform
        // would deliver it.
        Robolectric.buildService(PushNotificationService::class.java, message).create().startCommand(0, 1)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Waits at most 15 s, checking every 20 ms; on timeout, single() below fails on an empty
        // list instead of hanging.
        val end = System.currentTimeMillis() + 15_000
        while (notifications.allNotifications.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        val posted = notifications.allNotifications.single()
        assertEquals("push", posted.channelId)
        assertEquals("Club news", posted.extras.getString(NotificationCompat.EXTRA_TITLE_BIG))
        // "Open on Sunday\nBring a towel" splits at the newline into exactly two lines.
        assertEquals(2, posted.extras.getCharSequenceArray(NotificationCompat.EXTRA_TEXT_LINES)!!.size)
        // The large icon is only set if the image was fetched from the stub server.
        assertNotNull(posted.getLargeIcon())
        // Tapping must open MainActivity, read from the intent saved in the notification's
        // PendingIntent.
        assertEquals(MainActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
    }
}
