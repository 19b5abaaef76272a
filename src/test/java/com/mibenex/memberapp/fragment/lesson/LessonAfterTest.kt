/*
 * Drives LessonActivity's after-lesson screens against a MemberApiServer built for each test,
 * which the tests seed and read through its shared state map. lessonAt maps a token to member
 * 100001, stores it as the access token and launches the activity with a 6-minute workout intent.
 * It then loads the customer into the application, waits until the activity-scoped
 * FeedbackViewModel has a selected level, and navigates the lesson graph straight to one
 * destination. waitAt, binding and onScreen then read the fragment being shown. state and member
 * touch the member's record only while holding server.state's lock, the same lock every seeding
 * write here takes.
 */
package com.mibenex.memberapp.fragment.lesson

import com.mibenex.memberapp.workoutsDone
import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.waitFor
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.common.AchievementTransitionSource
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.MaterialableType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.common.Theme
import com.mibenex.memberapp.databinding.AchievementGoalBinding
import com.mibenex.memberapp.databinding.AchievementPraiseCommentBinding
import com.mibenex.memberapp.databinding.AppScreenBinding
import com.mibenex.memberapp.databinding.ButtonGroupBinding
import com.mibenex.memberapp.databinding.CharInfoBinding
import com.mibenex.memberapp.databinding.CharTextBinding
import com.mibenex.memberapp.databinding.LabelUnitBinding
import com.mibenex.memberapp.databinding.LessonAfterSelectBaseBinding
import com.mibenex.memberapp.databinding.MainLayoutBinding
import com.mibenex.memberapp.databinding.TitleButtonsBinding
import com.mibenex.memberapp.databinding.TutorialPagerBinding
import com.mibenex.memberapp.databinding.ViewModelBinding
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import com.mibenex.memberapp.stubserver.VideoPlatformServer
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.LessonScheduleViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.threeten.bp.LocalDate
import org.threeten.bp.format.TextStyle
import java.net.HttpURLConnection
import java.util.Locale

/**
 * Jobs 18-25: a signed-in member starts the 6-minute workout in LessonActivity; once the lesson's start has posted
 * its record, the lesson graph goes on at an after-lesson destination and the test presses the screens' own views,
 * against the member API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class LessonAfterTest {
    companion object {
        // the device's HttpURLConnection sends the karte's and the comment's PATCH; the JVM's takes it in TRACE's place
        init {
            // Replaces TRACE in HttpURLConnection's static list of allowed methods. The PATCH
            // check keeps a second run harmless: once TRACE is gone, indexOf would return -1 and
            // the write would throw.
            @Suppress("UNCHECKED_CAST")
            (HttpURLConnection::class.java.getDeclaredField("methods").apply { isAccessible = true }.get(null) as Array<String>)
                .let { if ("PATCH" !in it) it[it.indexOf("TRACE")] = "PATCH" }
        }
    }

    /**
     * JUnit makes a fresh instance for each test, so each test gets its own started server, with
     * VideoPlatformServer mounted on the same one.
     */
    private val server = MemberApiServer().start().useFromApp().also { VideoPlatformServer.mountOn(it) }
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()
    private val pref get() = CurvesSharedPref(app)
    private lateinit var a: LessonActivity
    /**
     * Resolved on every read, so it works only after lessonAt has assigned a. It is the view model
     * scoped to the activity, not to a fragment.
     */
    private val workout get() = ViewModelProvider(a).get(FeedbackViewModel::class.java)

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    private val host get() = a.supportFragmentManager.findFragmentById(R.id.lesson_nav_host_fragment) as NavHostFragment
    /**
     * The fragment the nav host currently shows; the !! fails if no destination fragment has been
     * set yet.
     */
    private val shown: Fragment get() = host.childFragmentManager.primaryNavigationFragment!!

    /** Until [destination] is on top of the back stack and its fragment is shown. */
    private fun waitAt(destination: Int) = waitFor {
        // All three checks are needed. The top back-stack entry changes before the fragment
        // transaction runs, so the id alone could match while the previous fragment is still
        // shown. The class-name and resumed checks wait for the new fragment.
        val entry = host.navController.currentBackStackEntry
        entry?.destination?.id == destination && shown.javaClass.name == entry.destination.className && shown.isResumed
    }
    /**
     * Takes the binding attached to the shown fragment's root view. The type argument is
     * unchecked, so asking for the wrong binding fails with a ClassCastException where the result
     * is used, and a root without a binding fails at the !!.
     */
    private fun <T : ViewDataBinding> binding(): T = DataBindingUtil.getBinding<T>(shown.requireView())!!

    @Suppress("UNCHECKED_CAST")
    private fun <T> state(vararg path: String): T = synchronized(server.state) {
        // Walks nested maps from the member's record, one key per step. For example,
        // state("customer", "planning_workout_at") reads the record's customer map and then that
        // field. A missing last key gives null, which suits a nullable T such as the read_comments
        // wait. A missing key earlier in the path fails the cast to Map.
        path.fold(server.member("100001") as Any?) { o, k -> (o as Map<String, Any?>)[k] } as T
    }

    /** Changes the member's record on the server, as the coach side or earlier days left it. */
    @Suppress("UNCHECKED_CAST")
    private fun member(change: (MutableMap<String, Any?>) -> Unit) = synchronized(server.state) { change(server.member("100001")!!) }

    /**
     * single() fails the test unless the member has exactly one workout record.
     */
    private val workoutRecord get() = state<List<Map<String, Any?>>>("workouts").single()

    /** The member signed in (token stored, customer loaded as home leaves it) starts the workout; then [destination]. */
    private fun lessonAt(destination: Int, args: Bundle? = null) {
        // Token t1 is mapped to member 100001 in the server's state and saved below as the app's
        // access token, so the app's requests are answered for that member.
        synchronized(server.state) {
            @Suppress("UNCHECKED_CAST")
            (server.state.getOrPut("tokens") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)["t1"] = "100001"
            // no next lesson booked: the next visit date is asked after the lesson
            server.state["lesson_reservations"] = mutableListOf<Any?>()
        }
        pref.accessToken = "t1"
        val intent = Intent(app, LessonActivity::class.java)
            .putExtra("exerciseId", 41).putExtra("exerciseType", ExerciseType.TimeSaving.rawValue).putExtra("videoId", "ex-41")
            .putExtra("customerId", "100001").putExtra("tutorial", 0).putExtra("surveyId", "1")
            .putExtra("materialableType", MaterialableType.Record6.rawValue).putExtra("workoutMinutes", 6)
        // setup() takes the activity through create, start and resume before the customer is
        // fetched with the stored token.
        a = Robolectric.buildActivity(LessonActivity::class.java, intent).setup().get()
        app.customerDataModel = runBlocking {
            ApiClient(a).request(HttpMethod.GET, a.getString(R.string.request_path_customer), DataCustomer::class.java)
        }!!.customer
        // Polls until the activity's view model has a selected level; only then does the test jump
        // to the destination it wants.
        waitFor { workout.selectedLevel != null }
        // args reaches the destination as its arguments; job21 passes backButtonVisible this way.
        host.navController.navigate(destination, args)
        waitAt(destination)
    }

    @Test
    fun job18HighTouchReachesTheServerAndTheDaysStampIsStored() {
        synchronized(server.state) {
            @Suppress("UNCHECKED_CAST")
            (server.state["campaigns"] as List<MutableMap<String, Any?>>)[0].apply {
                // The campaign window is widened so that the date of any run falls inside it.
                this["started_at"] = "2000-01-01T00:00:00+09:00"; this["ended_at"] = "2099-12-31T23:59:59+09:00"
            }
        }
        lessonAt(R.id.lessonAfterPraiseFragment)
        shown.requireView().findViewById<View>(R.id.high_touch_left_hand).performClick()
        waitAt(R.id.lessonAfterHighTouchCommentFragment)
        // The press is reported to the server, and the single workout record gains its high-touch
        // time.
        assertNotNull(workoutRecord["high_touched_at"])
        // The stamp row for customer id 1001 holds an epoch day, which must be today's.
        val stamp = CurvesAppDatabase.getDatabase(app).stampedDataDao.findByCustomerId(1001)
        assertEquals(LocalDate.now().toEpochDay(), stamp.stampedAt)
    }

    /** The texts the member sees in [v] (the screen shown), in the order of its views. */
    private fun onScreen(v: View = shown.requireView()): List<String> = when {
        // isShown is false when the view or any ancestor is not visible, so hidden texts never
        // count.
        !v.isShown -> emptyList()
        // Buttons extend TextView, so their labels count as texts too.
        v is TextView -> listOf(v.text.toString())
        // Collects texts depth-first in child order: a layout holding a title and then a button
        // gives [title, label].
        v is ViewGroup -> (0 until v.childCount).flatMap { onScreen(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Sets the text of the coach's comments on the server. */
    @Suppress("UNCHECKED_CAST")
    private fun comments(text: String, list: String = "curves_comment_workouts") =
        synchronized(server.state) { (server.state[list] as List<MutableMap<String, Any?>>).forEach { it["comment"] = text } }

    @Test
    fun job19TheCoachsCommentIsReadAndLeadsToTheTheme() {
        // Every entry in the named list gets this text. The assertion below expects {name} to come
        // back on screen as the member's name, "High five, Hanako Sato!".
        comments("High five, {name}!")
        lessonAt(R.id.lessonAfterHighTouchCommentFragment)
        val b = binding<AchievementPraiseCommentBinding>()
        // The comment arrives asynchronously, so the test waits for it before reading its text or
        // id.
        waitFor { b.comment != null }
        waitFor({ "on screen: ${onScreen()}" }) { "High five, Hanako Sato!" in onScreen() }
        val shownId = b.comment!!.curvesCommentWorkouts!!.first().id
        // Marking the shown comment as read reaches the server: read_comments gains that comment's
        // id as a key.
        waitFor { state<Map<String, Any?>?>("read_comments")?.containsKey(shownId) == true }
        b.redButton.layout.performClick()
        waitAt(R.id.lessonAfterSelectThemeFragment)
    }

    @Test
    fun job20TheNextLiveScheduleShowsThenTheTheme() {
        // Sets the planned workout day on the member's customer record, the day the next schedule
        // is looked up after.
        member { (it["customer"] as MutableMap<String, Any?>)["planning_workout_at"] = "2026-01-01T00:00:00+09:00" }
        lessonAt(R.id.lessonLiveInformationFragment)
        // The schedule view model is scoped to the shown fragment; its value stays null until the
        // schedule has loaded.
        val schedule = ViewModelProvider(shown).get(LessonScheduleViewModel::class.java).lessonSchedule
        waitFor { schedule.value != null }
        // the seed's next schedule after that day, as home writes a lesson's date
        waitFor({ "on screen: ${onScreen()}" }) { "＜次回＞\n12/20(日)\n 10:00～" in onScreen() }
        workout.weight = Theme.Posture.id // the theme chosen before the lesson (LessonSelectThemeFragment)
        // Pressing the title bar leads on to the theme screen, which must show the name of the
        // theme held in the view model.
        binding<ViewModelBinding>().titleBar.layout.performClick()
        waitAt(R.id.lessonAfterSelectThemeFragment)
        assertTrue(onScreen().toString(), onScreen().any { Theme.Posture.rawValue in it })
    }

    @Test
    fun job21RatingsAndTheNextVisitDateAreKept() {
        lessonAt(R.id.lessonAfterSelectThemeFragment, Bundle().apply { putBoolean("backButtonVisible", true) })
        // Set directly in the view model, as the check-in's pain screen would have left it.
        workout.painParts = arrayOf(PainPart.Nothing)
        // Each press below takes the first answer of its screen. Each is followed by a wait for
        // the next destination, so the next binding lookup finds that screen.
        binding<AppScreenBinding>().normalThemeButton.container.performClick()
        waitAt(R.id.lessonAfterSelectFunFragment)
        binding<TitleButtonsBinding>().yellowButtonOne.container.performClick()
        waitAt(R.id.lessonAfterSelectEffectiveFragment)
        binding<LessonAfterSelectBaseBinding>().firstThemeButton.container!!.performClick()
        waitAt(R.id.lessonAfterSelectQualityFragment)
        binding<MainLayoutBinding>().firstInclude!!.container!!.performClick()
        waitAt(R.id.lessonAfterSelectNextDateFragment)
        val buttons = (shown as LessonAfterSelectNextDateFragment).binding!!.contentArea
        // Buttons for two to six days ahead read the day of the month and the short English
        // weekday. For example, a day on the 14th that falls on a Wednesday reads ["14", "(Wed)"].
        val dated = (2..6L).map { LocalDate.now().plusDays(it).let { d -> listOf("${d.dayOfMonth}", "(${d.dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)})") } }
        // The first of the six buttons reads only "Tomorrow", with no day shown.
        assertEquals(listOf(listOf("Tomorrow")) + dated, (0 until 6).map { onScreen(buttons.getChildAt(it)) })
        val day = DataBindingUtil.getBinding<LabelUnitBinding>(buttons.getChildAt(0))!!
        day.rootLayout.performClick()
        waitAt(R.id.variableQuestionnaireFragment)
        // Choosing tomorrow stores its ISO date, as LocalDate.toString writes it, in the
        // preferences.
        assertEquals(LocalDate.now().plusDays(1).toString(), pref.nextVisitDate)
        // Each first answer is recorded as 1 in the view model.
        assertEquals(listOf(1, 1, 1), listOf(workout.feedback1Type, workout.themeResultType, workout.feedback3Type))
    }

    @Test
    fun job22EveryQuestionIsAskedInTurnAndTheAnswersReachTheServer() {
        synchronized(server.state) {
            @Suppress("UNCHECKED_CAST")
            val survey = (server.state["surveys"] as List<MutableMap<String, Any?>>)[0]
            val question = (survey["survey_questions"] as List<Map<String, Any?>>)[0]
            // Three copies of the seed's first question replace the survey's questions. They are
            // numbered 1 to 3 and worded "Question 1?" to "Question 3?", and the count is set to
            // match.
            survey["survey_questions"] = (1..3).map { n -> LinkedHashMap(question).apply { this["question_number"] = n; this["sentence"] = "Question $n?" } }
            survey["question_count"] = 3
        }
        lessonAt(R.id.variableQuestionnaireFragment)
        val b = binding<TutorialPagerBinding>()
        // Waits for the pager to get its adapter before looking for its pages.
        waitFor { b.questionnaireViewPager.adapter != null }
        // The pager's first child is the RecyclerView that holds its pages, which are found below
        // by adapter position.
        val pages = b.questionnaireViewPager.getChildAt(0) as RecyclerView
        for (n in 1..3) {
            // the page of question n, settled; the next arrow waits for its answer
            waitFor({ "question $n: ${onScreen()}" }) { pages.findViewHolderForAdapterPosition(n - 1)?.itemView?.let { "Question $n?" in onScreen(it) && it.left == 0 } == true }
            assertFalse(b.rightArrow.isEnabled)
            // Question n picks option n+1 (option2, option3, option4), so the server must receive
            // answers 2, 3 and 4.
            pages.findViewHolderForAdapterPosition(n - 1)!!.itemView.findViewById<View>(listOf(R.id.option2, R.id.option3, R.id.option4)[n - 1]).performClick()
            assertTrue(b.rightArrow.isEnabled)
            b.rightArrow.performClick()
        }
        // All three answers must reach the server together, as a single record.
        waitFor { state<List<*>?>("survey_answers")?.size == 1 }
        val answer = state<List<Map<String, Any?>>>("survey_answers").single()
        assertEquals(listOf(2, 3, 4), listOf("answer1", "answer2", "answer3").map { (answer[it] as Number).toInt() })
    }

    @Test
    fun job23TheAchievementAnswersReachTheServerAndTheCoachAnswers() {
        // Set before lessonAt, so the customer that lessonAt loads carries type 0.
        member { (it["customer"] as MutableMap<String, Any?>)["customer_type"] = 0 }
        lessonAt(R.id.lessonAchievementQuestionnaireFragment)
        val b = binding<ButtonGroupBinding>()
        // The option counts as ready once its click listener is attached.
        waitFor { b.buttonB.contentLayout.hasOnClickListeners() }
        b.buttonB.contentLayout.performClick()
        assertTrue(b.backNextButton.apngIcon.isEnabled)
        b.backNextButton.apngIcon.performClick()
        waitAt(R.id.lessonAchievementComment1)
        // By the time the comment screen shows, the answer has been posted: exactly one
        // questionnaire answer is on the server.
        assertEquals(1, state<List<*>>("workout_questionnaire_answers").size)
        binding<CharTextBinding>().itemLayout.layout.performClick()
        waitAt(R.id.lessonAchievementComment2Fragment)
    }

    @Test
    fun job24PlanningDayAndFinishAreRecordedAndThePromotionShows() {
        server.workoutsDone(8)
        // The next visit, two days ahead, is what the planning day on the server must equal after
        // the lesson finishes.
        pref.nextVisitDate = LocalDate.now().plusDays(2).toString()
        lessonAt(R.id.lessonCurvesCommentAfterFragment)
        val b = binding<CharInfoBinding>()
        // The footer is pressed only after it is visible and has its click listener.
        waitFor { b.footerItem.textView.visibility == View.VISIBLE && b.footerItem.layout.hasOnClickListeners() }
        // last() rather than single(), because the list may hold earlier workouts besides this
        // lesson's record.
        val record = state<List<Map<String, Any?>>>("workouts").last()
        assertNotNull(record["finished_at"])
        // the planning day answers as the date-time the after-lesson comment reads
        assertEquals(pref.nextVisitDate, com.google.crypto.tink.c.toLocalDate(state("customer", "planning_workout_at")).toString())
        waitFor { b.messageText.targetText.isNotEmpty() }
        b.footerItem.layout.performClick()
        waitAt(R.id.lessonAchievementPromotionFragment)
        // The promotion is also written to the app's database under customer id 1001, after the
        // screen appears.
        waitFor { CurvesAppDatabase.getDatabase(app).achievementPromotionDao.findByCustomerId(1001) != null }
    }

    @Test
    fun job25ThePromotionShowsAndOpensTheAchievementBoard() {
        // The promotion's text comes from curves_basic_comments, not from the default list.
        comments("Share it with everyone, {name}!", "curves_basic_comments")
        lessonAt(R.id.lessonAchievementPromotionFragment)
        waitFor({ "on screen: ${onScreen()}" }) { "Share it with everyone, Hanako Sato!" in onScreen() }
        binding<AchievementGoalBinding>().comment.layout.performClick()
        // Robolectric records the started intent instead of opening the screen;
        // nextStartedActivity takes it from that record.
        val next = shadowOf(a).nextStartedActivity
        assertEquals(AchievementActivity::class.java.name, next.component?.className)
        assertEquals(AchievementTransitionSource.Lesson, next.getSerializableExtra("transition_source"))
        // The lesson activity finishes itself as it opens the achievement board.
        assertTrue(a.isFinishing)
    }
}
