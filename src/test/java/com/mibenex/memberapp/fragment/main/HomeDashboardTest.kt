package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.monthlyGoalSeen
import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.workoutsDone
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.google.firebase.messaging.FirebaseMessaging
import com.linecorp.apng.ApngDrawable
import com.mibenex.memberapp.adapter.StampElementAdapter
import com.mibenex.memberapp.api.response.CustomerCampaignStampRallyUnionAttendance
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.databinding.MonthlyGoalBaseBinding
import com.mibenex.memberapp.databinding.ProgressRecordBinding
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.Duration
import java.time.ZonedDateTime
import kotlin.concurrent.thread

/** Job 8 and jobs 45-49: home with a signed-in member of the member API stand-in, and what home leads to. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Suppress("UNCHECKED_CAST")
class HomeDashboardTest {
    private val server = MemberApiServer().start().useFromApp()
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()
    private val member get() = server.member("100001")!!
    private var shown: MainActivity? = null

    /** The app's database is one per process; earlier tests in this JVM leave their rows (e.g. a praise read today). */
    @Before
    fun emptyDatabase() = thread { CurvesAppDatabase.getDatabase(app).clearAllTables() }.join()

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    private fun host(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun shown(a: MainActivity) = host(a).childFragmentManager.primaryNavigationFragment

    private fun <T> Any.binding() = javaClass.getDeclaredField("binding").apply { isAccessible = true }.get(this) as T

    private fun map(key: String) = synchronized(server.state) { member.getOrPut(key) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?> }

    private fun waitFor(done: () -> Boolean) =
        com.mibenex.memberapp.waitFor({ "at ${shown?.let { a -> host(a).navController.currentDestination?.id?.let { a.resources.getResourceEntryName(it) } }}" }, done)

    private fun waitAt(a: MainActivity, destination: Int) = waitFor { host(a).navController.currentDestination?.id == destination }

    /** The coach's comment on home and the important notice are read already; the month's goal is set and seen. */
    private fun noPopups(vararg keep: String) {
        if ("notice" !in keep) map("read_notices")["71"] = linkedMapOf("id" to "1", "notice_article_id" to "71")
        if ("comment" !in keep) server.coachsMessageRead()
        if ("goal" !in keep) server.monthlyGoalSeen()
    }

    /** A member who signed in before (and agreed to the terms) starts the app, which opens home and what home leads to. */
    private fun start(): MainActivity {
        server.signedInBefore()
        synchronized(server.state) { (member["customer"] as MutableMap<String, Any?>)["first_login_at"] = "2026-02-01T10:00:00+09:00" }
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        shown = a
        return a
    }

    @Test
    fun job8HomeShowsTheMember() {
        noPopups()
        val a = start()
        waitAt(a, R.id.homeFragment)
        waitFor { (shown(a) as? HomeFragment)?.binding?.appVersionCustomerCode?.text?.endsWith("100001") == true }
        // the push token reaches the server under the name it reads
        val token = FirebaseMessaging.getInstance().token.result
        waitFor { (member["push_tokens"] as List<*>?)?.any { (it as Map<*, *>)["token"] == token } == true }
    }

    @Test
    fun job8ALessonBookedWhileHomeIsOpenShows() {
        synchronized(server.state) { (server.state["lesson_reservations"] as MutableList<*>).clear() }
        noPopups()
        val a = start()
        waitAt(a, R.id.homeFragment)
        val home = shown(a) as HomeFragment
        // the first reload, 15 s after home opened, finds no lesson; the booking comes after it
        repeat(170) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertEquals(false, home.binding!!.live.isEnabled)
        // the seed's lesson is booked and has started: the poll writes it as the next lesson and opens its buttons
        synchronized(server.state) {
            (server.state["lesson_reservations"] as MutableList<Any?>) += linkedMapOf("lesson_id" to 501, "customer_id" to 1001)
            ((server.state["lessons"] as List<*>).single() as MutableMap<String, Any?>)["status"] = 2
        }
        waitFor { home.binding?.live?.isEnabled == true && home.homeViewModel.nextLessonText.value == "＜次回＞\n12/20(日)\n 10:00～" }
    }

    @Test
    fun job45AChosenGoalIsStoredByTheServer() {
        noPopups("goal")
        // two workouts done: home's notice branch then reads the tutorial (HomeFragmentObserver kind 0) and leaves home's
        // loading to the goal, which otherwise finds it ended whenever the notice branch answers first (no plays)
        server.workoutsDone(2)
        val a = start()
        waitAt(a, R.id.monthlyGoalFragment)
        // the card takes its button once the month's comment has come
        waitFor { a.findViewById<View>(R.id.button_click_here)?.hasOnClickListeners() == true }
        a.findViewById<View>(R.id.button_click_here).performClick()
        waitFor { shown(a) is MonthlyGoalCountFragment }
        val count = shown(a)!!.binding<MonthlyGoalBaseBinding>()
        // the keys are 0-9 from itemOne on; the back key drops the last digit, and on no digits leaves none:
        // back, "1", "2", back, "0" gives "10"
        count.buttonBackKey.keyButton.performClick()
        count.itemTwo.rootLayout.performClick()
        count.itemThree.rootLayout.performClick()
        count.buttonBackKey.keyButton.performClick()
        count.itemOne.rootLayout.performClick()
        count.buttonTenKeyEnter.redKeyButton.performClick()
        waitFor { shown(a) is MonthlyGoalCommentFragment }
        (a.findViewById<View>(R.id.red_large_button_text).parent as View).performClick()
        waitFor { (member["customer"] as Map<*, *>)["curves_comment_monthly_goal_action"] != null }
        assertEquals(10, ((member["customer"] as Map<*, *>)["curves_comment_monthly_goal_action"] as Map<*, *>)["monthly_goal_play_count"])
    }

    private fun stampToday(): MainActivity {
        noPopups()
        val now = ZonedDateTime.now().toOffsetDateTime()
        // a visit today, and a workout at home on the 1st (a day without a visit, unless today is the 1st)
        synchronized(server.state) {
            (member["attendances"] as MutableList<Any?>) += linkedMapOf("attended_at" to now.toString())
            (member.getOrPut("workouts") { mutableListOf<Any?>() } as MutableList<Any?>) += linkedMapOf("kind" to "exercises", "finished_at" to now.withDayOfMonth(1).toString())
        }
        val a = start()
        waitAt(a, R.id.stampFragment)
        return a
    }

    @Test
    fun job46TodaysVisitShowsOnTheStampCard() {
        val a = stampToday()
        val stamps = shown(a)!!.binding<ProgressRecordBinding>().stamps
        waitFor { (stamps.adapter as? StampElementAdapter)?.stampElements?.any { it.isToday && it.isAchieved } == true }
        // the grid redraws: today's stamp plays its animation, and the animation's end moves on to the still stamp
        val elements = (stamps.adapter as StampElementAdapter).stampElements
        fun today() = stamps.findViewHolderForAdapterPosition(elements.indexOfFirst { it.isToday })?.itemView
            ?.findViewById<ImageView>(R.id.store_stamp_achieve_image)?.drawable
        waitFor { today() is ApngDrawable }
        waitFor { elements.single { it.isToday }.run { !isStoreAnimation && !isHouseAnimation } && today() != null && today() !is ApngDrawable }
        // a cell that showed today's stamp, recycled for a day without a visit, shows no stamp
        val adapter = stamps.adapter as StampElementAdapter
        val cell = adapter.onCreateViewHolder(stamps, 0)
        val stamp = cell.itemView.findViewById<View>(R.id.store_stamp_achieve_image)
        adapter.onBindViewHolder(cell, elements.indexOfFirst { it.isToday })
        assertEquals(View.VISIBLE, stamp.visibility)
        adapter.stampElements = elements.map { it.copy(isAchieved = false) }
        adapter.onBindViewHolder(cell, elements.indexOfFirst { it.isToday })
        assertEquals(View.INVISIBLE, stamp.visibility)
    }

    @Test
    fun job46HomeLeadsToTheStampCardOnlyFromHome() {
        noPopups()
        val a = start()
        waitAt(a, R.id.homeFragment)
        val model = (shown(a) as HomeFragment).homeViewModel
        // home's loading finds changed terms and, in the same turn, a stamp due: it leads to the terms, and the
        // stamp card's answer, which comes before home's view has gone, leads nowhere from there
        model.loadStatus.value = LoadStatus.Loading
        model.termsTosCheck.value = TermsAgreeStatus.Disagree
        model.stampRallyUnion.value = DataCustomerCampaignStampRallyUnionAttendances(differenceAttendanceStampRallies = listOf(CustomerCampaignStampRallyUnionAttendance()))
        waitAt(a, R.id.tosFragment)
    }

    @Test
    fun job47TheCoachsPraiseFollowsTheStampCard() {
        val a = stampToday()
        shown(a)!!.binding<ProgressRecordBinding>().close.performClick()
        waitAt(a, R.id.achievementPraiseCommentFragment)
        waitFor { "91" in map("read_comments") }
        (a.findViewById<View>(R.id.red_large_button_text).parent as View).performClick()
        waitAt(a, R.id.homeFragment)
    }

    @Test
    fun job48TheCoachsMessageIsReadAndLeadsHome() {
        noPopups("comment")
        val a = start()
        waitAt(a, R.id.curvesCommentFragment)
        waitFor { "91" in map("read_comments") }
        a.findViewById<View>(R.id.button_back_top).performClick()
        waitAt(a, R.id.homeFragment)
    }

    @Test
    fun job49AnImportantNoticeReadIsNotShownAgain() {
        noPopups("notice")
        // a second important notice and a visit today: closing a notice shows the next, then home goes on to the stamp card
        synchronized(server.state) {
            (server.state["notices"] as MutableList<Any?>) += linkedMapOf("id" to "74", "title" to "Holiday classes",
                "delivery_start_at" to "2026-12-01T00:00:00+09:00", "source" to 1, "content" to "<p>Extra classes.</p>", "is_important" to "true")
            (member["attendances"] as MutableList<Any?>) += linkedMapOf("attended_at" to ZonedDateTime.now().toOffsetDateTime().toString())
        }
        val a = start()
        fun dialog() = shown(a)?.parentFragmentManager?.findFragmentByTag("InformationDetailFragment") as DialogFragment?
        for (read in 1..2) {
            waitFor { map("read_notices").size == read && dialog()?.dialog?.isShowing == true }
            dialog()!!.dialog!!.findViewById<View>(R.id.button_close).performClick()
        }
        waitAt(a, R.id.stampFragment)
        assertEquals(setOf("71", "74"), map("read_notices").keys)
    }
}
