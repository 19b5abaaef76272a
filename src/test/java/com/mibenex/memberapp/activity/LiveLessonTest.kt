/*
 * Plays a live lesson in LessonActivity against MemberApiServer, acting as the coach through the
 * LiveMeetings remote side: it sends command data messages and reads back what the app sends. It
 * waits with its own step loop instead of the shared looper helpers. That loop runs the main
 * looper task by task and answers any MeetingService start request at once on one service instance
 * built up front. join seeds the member, lesson 501 and its workout, gets past the intro movie and
 * waits for the coach's video. Each test then sends commands and checks the destination, the
 * acknowledgements and the uploaded log.
 */
package com.mibenex.memberapp.activity

import com.mibenex.memberapp.screenOpenedByTheAnswer
import com.mibenex.memberapp.stopWhenAnswered
import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.VideoView
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.LiveMeetings
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.service.MeetingService
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import com.mibenex.memberapp.stubserver.VideoPlatformServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import java.time.Duration

/**
 * Jobs 9 and 54: a live lesson joined with the intent home's LIVE button builds, against the member API stand-in;
 * the coach is played through the meeting SDK stand-in (LiveMeetings), the system through Robolectric's service shadows.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LiveLessonTest {
    private val server = MemberApiServer().start().useFromApp()
    init { VideoPlatformServer.mountOn(server) }
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    @Suppress("UNCHECKED_CAST")
    private fun signedIn() = synchronized(server.state) {
        (server.state.getOrPut("tokens") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)["t1"] = "100001"
        CurvesSharedPref(app).accessToken = "t1"
    }

    private fun host(a: LessonActivity) = a.supportFragmentManager.findFragmentById(R.id.lesson_nav_host_fragment) as NavHostFragment

    /**
     * first() throws when no seeded lesson has that id. Ids are compared with ==, so the seed's
     * value must be an Int to match.
     */
    @Suppress("UNCHECKED_CAST")
    private fun lesson(id: Int) = (server.state["lessons"] as List<MutableMap<String, Any?>>).first { it["id"] == id }

    /**
     * Gives the current destination's resource entry name, such as lessonWaitingFragment, or null
     * while the nav controller has none.
     */
    private fun dest(a: LessonActivity) = host(a).navController.currentDestination?.id?.let { a.resources.getResourceEntryName(it) }

    /** Runs the main looper task by task; plays the system for the meeting service the app starts (onStartCommand before the bind answers). */
    private fun step() {
        val looper = shadowOf(Looper.getMainLooper())
        // Each step advances the shadow clock 100 ms before draining. isIdle stays false while
        // runnable tasks remain, so tasks posted by earlier tasks also run.
        ShadowSystemClock.advanceBy(Duration.ofMillis(100))
        while (!looper.isIdle) {
            looper.runOneTask()
            // Checked after every task, so a service start becomes onStartCommand (flags 0,
            // startId 1) before the next task runs. Clearing the started services first makes each
            // start handled only once.
            shadowOf(app).nextStartedService?.let { shadowOf(app).clearStartedServices(); meeting.withIntent(it).startCommand(0, 1) }
        }
        Thread.sleep(10)
    }

    /** The system's side of the meeting service: it binds to the one instance that the app's start request runs. */
    private val meeting = Robolectric.buildService(MeetingService::class.java).create().also {
        // Built once per test. Handing its onBind result to the shadow makes the app's bindService
        // reach the same instance that step() starts.
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, MeetingService::class.java), it.get().onBind(Intent()))
    }

    private fun waitFor(done: () -> Boolean) {
        // The bound is 20 s of wall-clock time, counted across steps, not a round count.
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) step()
        assertTrue(done())
    }

    /**
     * Every command is addressed to customer 1001, the id join gives CustomerDataModel. The hash
     * h-<name> comes back in the app's received acknowledgement.
     */
    private fun command(name: String, vararg args: String) =
        """{"name":"$name","args":[${args.joinToString(",") { "\"$it\"" }}],"customerIds":[1001],"hash":"h-$name"}"""

    /** The member opens the started lesson 501 (checked in before, job 15) and waits for the coach in the meeting. */
    private fun join(): Pair<LessonActivity, DefaultMeetingSession.RemoteSide> {
        signedIn()
        app.customerDataModel = CustomerDataModel(id = 1001, customerCode = "100001")
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        synchronized(server.state) {
            lesson(501)["status"] = 2 // the coach has started the lesson
            @Suppress("UNCHECKED_CAST")
            (server.member("100001")!!.getOrPut("workouts") { mutableListOf<Any?>() } as MutableList<Any?>) += linkedMapOf(
                "id" to 9001, "kind" to "lessons", "lesson_id" to 501, "minutes" to 30, "status" to 1, "finished_at" to null,
                "attendee_json" to """{"Attendee":{"AttendeeId":"customer-1001","ExternalUserId":"100001","JoinToken":"t"}}""",
                "customer_karte" to linkedMapOf("id" to 9001))
        }
        // meetingId 501 selects the seeded lesson; its meeting is later found as m-501.
        val a = Robolectric.buildActivity(LessonActivity::class.java, Intent(app, LessonActivity::class.java).putExtra("meetingId", "501")).setup().get()
        // the intro movie ends
        waitFor { dest(a) != "lessonStartFragment" || a.findViewById<VideoView>(R.id.visit_video)?.let { shadowOf(it).onCompletionListener } != null }
        // Nothing plays the VideoView, so the test calls its completion listener itself. The ?.
        // calls skip this if the start screen was already left.
        a.findViewById<VideoView>(R.id.visit_video)?.let { shadowOf(it).onCompletionListener?.onCompletion(null) }

        // The coach can join only once the meeting service runs and the activity reports its
        // handshake done.
        waitFor { meeting.get().running && a.handshakeDone }
        assertEquals("lessonWaitingFragment", dest(a))
        val coach = LiveMeetings.find("m-501")!!.remote
        coach.joinAttendee("coach-1")
        waitFor { coach.isConnected && a.findViewById<View>(R.id.video_coach).isShown }
        return a to coach
    }

    private fun startContent(a: LessonActivity, coach: DefaultMeetingSession.RemoteSide) {
        coach.sendDataMessage("command", command("startContentShare", "https://${server.host}/v1/projects/member-app/medias/exp-61/hls/master.m3u8", "application/x-mpegURL"), "coach-1")
        waitFor { dest(a) == "lessonMainFragment" }
    }

    private fun uploadedLog(uploads: Int = 1): Map.Entry<*, *> {
        // An upload counts as finished when ApiClient logs {"success":true}. The server's
        // uploaded_logs must then hold exactly one entry, mapping file name to contents.
        waitFor { ShadowLog.getLogsForTag("ApiClient").count { it.msg == """{"success":true}""" } == uploads }
        return (server.state["uploaded_logs"] as Map<*, *>).entries.single()
    }

    @Test
    fun job9JoinsTheLiveLessonFollowsTheCoachAndUploadsTheLog() {
        val (a, coach) = join()
        startContent(a, coach)
        // The accepted command is acknowledged with a received message carrying the customer id
        // and the command's hash.
        assertEquals("""{"customerId":1001,"hash":"h-startContentShare"}""", coach.sentDataMessages("received").single().data.toString(Charsets.UTF_8))

        // the coach ends the content (the member reaches the after-lesson screen), then the lesson
        coach.sendDataMessage("command", command("endContentShare"), "coach-1")
        waitFor { dest(a) == "lessonAfterPraiseFragment" }
        coach.sendDataMessage("command", command("endLesson"), "coach-1")
        waitFor { !coach.isConnected }
        val (name, log) = uploadedLog()
        // Example name: member code 100001, fourteen digits, then _And.log.
        assertTrue(name.toString(), name.toString().matches(Regex("100001_\\d{14}_And.log")))
        assertTrue(log.toString().contains("name=endLesson"))
        assertEquals("lessonAfterPraiseFragment", dest(a))
    }

    @Test
    fun job9CommandsForOthersAreIgnoredAndEndLessonDuringTheContentLeavesWithTheAbortDialog() {
        val (a, coach) = join()
        // Readdressed to customer 2002, the command must leave the member waiting and draw no
        // acknowledgement.
        coach.sendDataMessage("command", command("startContentShare", "x", "y").replace("[1001]", "[2002]"), "coach-1")
        step()
        assertEquals("lessonWaitingFragment", dest(a))
        assertTrue(coach.sentDataMessages("received").isEmpty())

        startContent(a, coach)
        coach.sendDataMessage("command", command("endLesson"), "coach-1")
        // An endLesson while content plays leaves for home, flagged live_abort, instead of going
        // to the after-lesson screen.
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val home = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, home.component?.className)
        assertTrue(home.getBooleanExtra("live_abort", false))
        // sent at once, and again when the meeting has ended
        assertTrue(uploadedLog(2).value.toString().contains("name=endLesson"))
    }

    @Test
    fun job9JoinOfALessonTheServerLacksEndsOnTheErrorScreen() {
        signedIn()
        lateinit var a: LessonActivity
        // the lesson's start is the first request whose answer opens a screen
        val error = server.screenOpenedByTheAnswer("/999/start") {
            a = Robolectric.buildActivity(LessonActivity::class.java, Intent(app, LessonActivity::class.java).putExtra("meetingId", "999")).setup().get()
        }
        assertTrue(a.isFinishing)
        assertEquals(ErrorActivity::class.java.name, error.component?.className)
        assertEquals("no such record (AN001)", error.getStringExtra("errorMessage"))
        // The failed join leaves no meeting behind under the id that a joined lesson uses.
        assertNull(LiveMeetings.find("m-501"))
    }
}
