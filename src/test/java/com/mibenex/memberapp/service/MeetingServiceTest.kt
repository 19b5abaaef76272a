/*
 * Drives the meeting service through start and stop under Robolectric. The start intent carries
 * one meeting JSON and two attendee JSONs, one for the member and one for the coach. After the
 * start command, the test checks the joined session, the audio route and the service's own flags.
 * It then destroys the service and checks that both the session and the running flag are gone. A
 * second case starts the service with an empty intent and expects it to stop itself and file
 * exactly one crash report.
 */
package com.mibenex.memberapp.service

import android.content.Intent
import android.media.AudioManager
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.services.chime.sdk.meetings.session.LiveMeetings
import com.google.firebase.crashlytics.FirebaseCrashlytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MeetingServiceTest {

    /**
     * Builds one attendee payload whose join token is derived from the id, so "a-member" gets
     * "token-a-member".
     */
    private fun attendee(id: String, user: String) =
        """{"Attendee":{"AttendeeId":"$id","ExternalUserId":"$user","JoinToken":"token-$id"}}"""

    @Test
    fun joinsTheMeetingWithTheMemberAndKeepsTheCoachId() {
        // The three extras are keyed by fixed strings that the service reads: the meeting with its
        // region and media URLs, then the member and the coach.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MeetingService::class.java)
            .putExtra("MEETING_RESPONSE_KEY", """{"Meeting":{"MeetingId":"m-1","MediaRegion":"ap-northeast-1",
                "MediaPlacement":{"AudioHostUrl":"audio.localhost:3478","SignalingUrl":"wss://signal.localhost/control"}}}""")
            .putExtra("ATTENDEE_KEY", attendee("a-member", "c-100"))
            .putExtra("COACH_KEY", attendee("a-coach", "coach-7"))
        // create() comes before startCommand(), as on a device, so the payload is read only once
        // the service exists.
        val controller = Robolectric.buildService(MeetingService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()

        assertTrue(service.running)
        // The service keeps the coach's attendee id, while the session below joins with the
        // member's credentials; the two ids must not be swapped.
        assertEquals("a-coach", service.attendeeId)
        val session = LiveMeetings.find("m-1")!!
        assertEquals("a-member", session.configuration.credentials.attendeeId)
        // no headset: the handset is preferred and replaced by the built-in speaker
        assertTrue(service.getSystemService(AudioManager::class.java).isSpeakerphoneOn)

        // Destroying must both clear running and remove m-1 from LiveMeetings, which the two
        // asserts after it check.
        controller.destroy()
        assertFalse(service.running)
        assertNull(LiveMeetings.find("m-1"))
    }

    @Test
    fun missingPayloadIsReportedAndStopsTheService() {
        // Counted before the start, so the assert at the end sees exactly one new report whatever
        // earlier tests have filed.
        val reports = FirebaseCrashlytics.getInstance().reports.size
        val intent = Intent(ApplicationProvider.getApplicationContext(), MeetingService::class.java)
        // No extras at all, so the service has no meeting to join.
        val service = Robolectric.buildService(MeetingService::class.java, intent).create().startCommand(0, 1).get()

        assertFalse(service.running)
        assertTrue(shadowOf(service).isStoppedBySelf)
        assertEquals(reports + 1, FirebaseCrashlytics.getInstance().reports.size)
    }
}
