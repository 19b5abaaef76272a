/*
 * Runs lessons the way a member starts them from home. signIn seeds the server as a returning
 * member and grants permissions, and home builds MainActivity. pick presses a workout button and a
 * list item, then builds LessonActivity from the intent that home tried to start. introEnds fires
 * the start screen's video completion, and checkIn answers each check-in screen until a given
 * destination. The tests then read the workouts the app registered on the server. Every built
 * activity is kept in screens so a timed-out wait reports where each one stood. The app database
 * is emptied on a worker thread before each test, since Room will not clear tables on the main
 * thread.
 */
package com.mibenex.memberapp.fragment.lesson

import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.monthlyGoalSeen
import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.Condition
import com.mibenex.memberapp.common.Theme
import com.mibenex.memberapp.databinding.CharByCharBinding
import com.mibenex.memberapp.databinding.ButtonTextBinding
import com.mibenex.memberapp.databinding.HomeBaseBinding
import com.mibenex.memberapp.databinding.ImageButtonsBinding
import com.mibenex.memberapp.databinding.SettingsBaseBinding
import com.mibenex.memberapp.databinding.TitleBackgroundBinding
import com.mibenex.memberapp.databinding.VideoBinding
import com.mibenex.memberapp.fragment.main.HomeFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import com.mibenex.memberapp.stubserver.VideoPlatformServer
import org.junit.After
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import kotlin.concurrent.thread
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.Duration

/** Jobs 10-17: workouts picked on home, run through LessonActivity against the stand-in servers (the platform's
 * playback URL names port 8443). */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class RecordedLessonTest {
    /**
     * A fresh server for each test instance, with the video platform mounted on it.
     */
    private val server = MemberApiServer().start(8443).useFromApp().also { VideoPlatformServer.mountOn(it) }
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    /** The app's database lives as long as the process: a lesson quit in one test is not offered in the next. */
    @Before
    fun emptyDatabase() = thread { CurvesAppDatabase.getDatabase(app).clearAllTables() }.join()

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    /**
     * Wraps the shared waitFor with a message naming each built activity's current destination.
     * For example, waitFor("home") reports "home; now at homeFragment", and an activity whose
     * lookup throws shows "?".
     */
    private fun waitFor(what: String = "", done: () -> Boolean) =
        com.mibenex.memberapp.waitFor({ "$what; now at ${screens.joinToString { a -> runCatching { a.resources.getResourceEntryName(host(a, if (a is LessonActivity) R.id.lesson_nav_host_fragment else R.id.nav_host_fragment).navController.currentDestination!!.id) }.getOrDefault("?") }}" }, done)

    /**
     * Every activity this test built, in order, including a second home built later in the same
     * test.
     */
    private val screens = mutableListOf<androidx.fragment.app.FragmentActivity>()

    private fun host(a: androidx.fragment.app.FragmentActivity, id: Int) = a.supportFragmentManager.findFragmentById(id) as NavHostFragment
    private fun shown(a: LessonActivity): Fragment = host(a, R.id.lesson_nav_host_fragment).childFragmentManager.primaryNavigationFragment!!
    private fun at(a: LessonActivity) = host(a, R.id.lesson_nav_host_fragment).navController.currentDestination?.id
    private fun <T : ViewDataBinding> binding(a: LessonActivity): T = DataBindingUtil.getBinding(shown(a).requireView())!!

    /**
     * Copies each matching record so callers can read it outside the lock. A member with no
     * workouts list gives an empty list.
     */
    @Suppress("UNCHECKED_CAST")
    private fun workouts(kind: String) = synchronized(server.state) {
        ((server.member("100001")!!["workouts"] as List<Map<String, Any?>>?) ?: emptyList()).filter { it["kind"] == kind }.map { LinkedHashMap(it) }
    }

    /** Signed in before (as in MemberStartTest), terms agreed, the month's goal set and seen and the coach's message on home
     * read (home opens neither screen over the workout buttons), camera and microphone allowed. */
    private fun signIn() {
        server.signedInBefore()
        server.monthlyGoalSeen()
        server.coachsMessageRead()
        // Granted on the application's shadow, so the app's permission checks pass.
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
    }

    private fun home(): MainActivity {
        signIn()
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { screens += it }
        waitFor("home") { host(home, R.id.nav_host_fragment).navController.currentDestination?.id == R.id.homeFragment }
        return home
    }

    /** Taps a workout button on home and, on the list it opens, the item [item]; returns the LessonActivity started. */
    private fun pick(button: (HomeBaseBinding) -> View, item: Int?): LessonActivity {
        val home = home()
        val homeFragment = host(home, R.id.nav_host_fragment).childFragmentManager.primaryNavigationFragment as HomeFragment
        // Waits until the home button is enabled before pressing it.
        waitFor("home button") { button(homeFragment.binding!!).isEnabled }
        button(homeFragment.binding!!).performClick()
        if (item != null) {
            // The list item counts as ready once it is shown and has a click listener.
            waitFor("list at ${host(home, R.id.nav_host_fragment).navController.currentDestination}") { home.findViewById<View>(item)?.let { it.isShown && it.hasOnClickListeners() } == true }
            home.findViewById<View>(item).performClick()
        }
        // Robolectric records the intent instead of starting the activity; peek leaves it queued
        // for the next step.
        waitFor("lesson started, at ${host(home, R.id.nav_host_fragment).navController.currentDestination}") { shadowOf(app).peekNextStartedActivity()?.component?.className == LessonActivity::class.java.name }
        // nextStartedActivity takes that intent, so the lesson runs with exactly the extras that
        // home put in it.
        return Robolectric.buildActivity(LessonActivity::class.java, shadowOf(app).nextStartedActivity).setup().get().also { screens += it }
    }

    /** The 30-minute lesson as its list starts it. */
    private fun lesson30(): LessonActivity = signIn().let { Robolectric.buildActivity(LessonActivity::class.java, Intent(app, LessonActivity::class.java)
        .putExtra("practiceId", 31).putExtra("videoId", "prac-31").putExtra("customerId", "100001").putExtra("tutorial", 0)
        .putExtra("surveyId", "1").putExtra("materialableType", 0).putExtra("workoutMinutes", 30)).setup().get().also { screens += it } }

    /** The intro movie the device plays on the start screen comes to its end. */
    private fun introEnds(a: LessonActivity) {
        // No video plays under Robolectric. The test waits for the start screen's VideoView to
        // have a completion listener, then calls that listener itself with no player.
        waitFor { at(a) == R.id.lessonStartFragment && shown(a).view?.let { shadowOf(binding<VideoBinding>(a).videoView).onCompletionListener } != null }
        shadowOf(binding<VideoBinding>(a).videoView).onCompletionListener.onCompletion(null)
    }

    /** Answers the check-in (pink, no pain, the day's theme) up to [until]. */
    private fun checkIn(a: LessonActivity, until: Int) {
        // The start screen must be left first; if it is not, the message lists the next started
        // intent and the registered practices.
        waitFor("start screen left, started ${shadowOf(app).peekNextStartedActivity()}, practices ${workouts("practices")}") { at(a) != R.id.lessonStartFragment }
        // Presses once per screen, chosen by destination. A stretch lesson begins at the pain
        // screen and skips the colour one, so the loop answers only the screens it meets. An
        // unknown screen ends the test instead of looping.
        while (at(a) != until) {
            when (at(a)) {
                R.id.lessonSelectColorFragment -> binding<ImageButtonsBinding>(a).imageSecond.performClick()
                R.id.lessonSelectPainPartsFragment -> binding<SettingsBaseBinding>(a).apply { thirdPainPart.container.performClick(); titleButton.apngIcon.performClick() }
                R.id.lessonThemeFragment -> binding<ButtonTextBinding>(a).outlineButton.layout.performClick()
                R.id.lessonCurvesMessageBeforeFragment -> binding<CharByCharBinding>(a).shareButton.performClick()
                else -> throw AssertionError("check-in stopped at ${a.resources.getResourceEntryName(at(a)!!)}")
            }
            // Runs the navigation the press queued, so the next at(a) sees the new destination.
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun job10ThirtyMinuteLessonFromHomeIsRegisteredAndOpensTheCheckIn() {
        val lesson = pick({ it.recorded30 }, R.id.recorded_video_list_item11)
        introEnds(lesson)
        waitFor { at(lesson) == R.id.lessonSelectColorFragment }
        // The registered practice names teaching material 31, the same id that lesson30 passes as
        // practiceId.
        assertEquals(31, (workouts("practices").single()["practice_teaching_material"] as Map<*, *>)["id"])
    }

    @Test
    fun job11FifteenMinuteWorkoutFromHomeIsRegistered() {
        val lesson = pick({ it.ivMyaga15 }, R.id.recorded_15_item11)
        introEnds(lesson)
        waitFor { at(lesson) == R.id.lessonSelectColorFragment }
        assertEquals("4", workouts("exercises").single()["exercise_type"].toString())
    }

    @Test
    fun job12SixMinuteDailyPickFromHomeIsRegistered() {
        val lesson = pick({ it.recorded6 }, R.id.daily_random)
        // The daily pick carries dailyRandomId 1; the default of -1 is returned only if the extra
        // is absent.
        assertEquals(1, lesson.intent.getIntExtra("dailyRandomId", -1))
        introEnds(lesson)
        // Waits for the exercise to be registered rather than for a destination.
        waitFor { workouts("exercises").isNotEmpty() }
        assertEquals("1", workouts("exercises").single()["exercise_type"].toString())
    }

    @Test
    fun job13StretchFromHomeAsksForPainFirst() {
        val lesson = pick({ it.stretch }, R.id.stretch_item11)
        introEnds(lesson)
        waitFor { at(lesson) == R.id.lessonSelectPainPartsFragment }
        assertEquals("3", workouts("exercises").single()["exercise_type"].toString())
    }

    @Test
    fun job14StartUpProgramFromHomeIsRegistered() {
        // The start-up program starts from its home button alone, with no list item to pick.
        val lesson = pick({ it.practices }, null)
        introEnds(lesson)
        waitFor { workouts("exercises").isNotEmpty() }
        assertEquals("2", workouts("exercises").single()["exercise_type"].toString())
    }

    @Test
    fun job15CheckInAnswersReachTheKarteAndTheCoachsCommentShows() {
        synchronized(server.state) {
            @Suppress("UNCHECKED_CAST")
            (server.state["curves_comment_workouts"] as List<MutableMap<String, Any?>>).forEach { it["comment"] = "Warm up slowly, {name}." }
        }
        // from home, which loads the member
        val lesson = pick({ it.recorded30 }, R.id.recorded_video_list_item11)
        introEnds(lesson)
        checkIn(lesson, R.id.lessonCurvesMessageBeforeFragment)
        val comment = binding<CharByCharBinding>(lesson).titleText
        // The coach's comment must show with {name} replaced by the member's name.
        waitFor("the coach's comment before the workout") { comment.isShown && comment.text.toString() == "Warm up slowly, Hanako Sato." }
        // The karte is posted after the answers, so the test waits for it on the server.
        waitFor { workouts("practices").singleOrNull()?.get("customer_karte") != null }
        val karte = workouts("practices").single()["customer_karte"] as Map<*, *>
        assertEquals(Condition.Pink.rawValue.toString(), karte["condition_type"].toString())
        assertEquals("-1", karte["knee_status"].toString())
        // a member on her first days is given the abdominal-pressure theme (LessonThemeFragment)
        assertEquals(Theme.AbdominalPressure.id.toString(), karte["theme_type"].toString())
    }

    @Test
    fun job16GreetingAndWorkoutPlayToTheirEndsAndThePraiseOpens() {
        val lesson = pick({ it.stretch }, R.id.stretch_item11)
        introEnds(lesson)
        checkIn(lesson, R.id.lessonGreetingFragment)
        // Nothing is pressed after the greeting: the greeting and the workout each move on by
        // themselves when they end.
        waitFor { at(lesson) == R.id.lessonMainFragment }
        waitFor { at(lesson) == R.id.lessonAfterPraiseFragment }
    }

    @Test
    fun job17QuitLessonIsStoredAndOfferedForResume() {
        val lesson = lesson30()
        introEnds(lesson)
        checkIn(lesson, R.id.lessonGreetingFragment)
        waitFor { at(lesson) == R.id.lessonMainFragment && (shown(lesson) as LessonMainFragment).playerClient?.playing == true }
        // the player's buttons read their words
        val play = (shown(lesson) as LessonMainFragment).binding!!.playerHeader.playButton as TitleBackgroundBinding
        assertEquals(app.getString(R.string.lesson_button_play), play.labelView.text.toString())
        // Forty rounds advance the main looper's clock by 100 ms each, four seconds in all. The
        // short real sleeps let background threads run between rounds.
        repeat(40) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        (shown(lesson) as LessonMainFragment).binding!!.playerControls.spacer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Pressing the controls' spacer opened this dialog, found by its tag once the looper had
        // run.
        val dialog = shown(lesson).parentFragmentManager.findFragmentByTag("LessonSuspendWorkoutDialogFragment") as LessonSuspendWorkoutDialogFragment
        // The dialog's primary button quits the lesson, and the server then shows the practice
        // with status 9.
        dialog.binding.primaryText.performClick()
        waitFor { workouts("practices").single()["status"].toString() == "9" }
        // Home a second time, now with the quit lesson saved; signIn seeds the server again and
        // the new MainActivity joins screens.
        val list = home()
        (host(list, R.id.nav_host_fragment).childFragmentManager.primaryNavigationFragment as HomeFragment).binding!!.recorded30.performClick()
        waitFor { list.findViewById<View>(R.id.recorded_video_list_item11)?.hasOnClickListeners() == true }
        list.findViewById<View>(R.id.recorded_video_list_item11).performClick()
        val listFragment = host(list, R.id.nav_host_fragment).childFragmentManager.primaryNavigationFragment!!
        // Picking the same item now offers the saved lesson in a dialog added to the list's
        // fragment manager.
        waitFor { listFragment.parentFragmentManager.findFragmentByTag("LessonSuspendDataDialogFragment") != null }
    }
}
