/*
 * Shared test steps drive the app from a cold start to home, then to my page, then to the
 * achievement board. Each step builds on the previous one. Every step puts the member's data on
 * the local member API server before it starts an activity, because the activity reads that data
 * as soon as it starts. Navigation is checked through the nav host's controller and its primary
 * fragment, and buttons are found through the data binding of the shown fragment's view. The
 * server's state map is shared with the server's own threads, so every write to it takes a lock on
 * that map.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.waitFor
import android.Manifest
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.databinding.MyPageBaseBinding
import com.mibenex.memberapp.databinding.ToggleImageBinding
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import org.junit.After
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Steps the my page tests share: a signed-in member of the stand-in server, from MainActivity's start to my page. */
abstract class MyPageSteps {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own server and
     * hands it to the app through useFromApp.
     */
    val server = MemberApiServer().start().useFromApp()
    /**
     * A getter, so every use asks the test runner for the current application context.
     */
    val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    /**
     * Runs after each test so that the server of one test does not outlive it.
     */
    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    /**
     * Casting a missing key's null to this non-null type throws, so only names the server state
     * already holds can be used.
     */
    @Suppress("UNCHECKED_CAST")
    fun list(name: String) = server.state[name] as MutableList<MutableMap<String, Any?>>

    /**
     * The !! throws if the server has no member with this number, so the member must exist before
     * this is called.
     */
    fun member() = server.member("100001")!!

    /**
     * The view at id must hold a NavHostFragment, or the cast throws.
     */
    fun host(a: FragmentActivity, id: Int = R.id.nav_host_fragment) = a.supportFragmentManager.findFragmentById(id) as NavHostFragment

    /**
     * The primary navigation fragment is the one the nav controller last navigated to, and the !!
     * throws before any navigation has happened.
     */
    fun shown(a: FragmentActivity, id: Int = R.id.nav_host_fragment): Fragment = host(a, id).childFragmentManager.primaryNavigationFragment!!

    /**
     * The first lambda describes the current position for the wait's message, as "at " plus the
     * destination's entry name, or "at null" when there is no destination.
     */
    fun waitAt(a: FragmentActivity, destination: Int, id: Int = R.id.nav_host_fragment) =
        waitFor({ "at " + host(a, id).navController.currentDestination?.let { a.resources.getResourceEntryName(it.id) } }) {
            // All three checks are needed together. The controller can already report the new
            // destination while the old fragment is still primary or the new one has no view yet.
            val at = host(a, id).navController.currentDestination
            // the destination's fragment is the one shown (its toString names the class)
            at?.id == destination && at.toString().endsWith(" ${shown(a, id).javaClass.name})") && shown(a, id).view != null
        }

    /**
     * A key the member lacks gets an empty map that is stored under it, so later writes to the
     * returned map show in the server state. Two callers that race on the same key get the same
     * map, because the lock is shared with other writers.
     */
    @Suppress("UNCHECKED_CAST")
    fun map(key: String) = synchronized(server.state) { member().getOrPut(key) { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?> }

    /**
     * Reads the customer record inside the member. The cast throws if the member has no "customer"
     * map.
     */
    @Suppress("UNCHECKED_CAST")
    fun customer() = member()["customer"] as MutableMap<String, Any?>

    /**
     * A member who signed in before and agreed to the current terms: the app starts at home. The important
     * notice and the coach's comment are read and the month's goal is set, so no popup leaves home.
     */
    fun home(): MainActivity {
        // Runs first, because the customer edits below work on the member that this sets up.
        server.signedInBefore()
        // The same lock that map() takes, so the server cannot read these records half written.
        synchronized(server.state) {
            customer()["first_login_at"] = "2026-02-01T10:00:00+09:00"
            // The year and month in the Tokyo zone, with the dash removed, so "YYYY-MM" becomes
            // "YYYYMM" to match the month the goal is for.
            customer()["curves_comment_monthly_goal_action"] =
                linkedMapOf("id" to "5", "yyyymm" to java.time.YearMonth.now(java.time.ZoneId.of("Asia/Tokyo")).toString().replace("-", ""), "monthly_goal_play_count" to 8, "viewed" to true, "updated_by_cvcs_at" to null)
            map("read_notices")["71"] = linkedMapOf("id" to "1", "notice_article_id" to "71")
        }
        server.coachsMessageRead()
        // the member allowed the microphone and camera, as home asks before its buttons lead on
        shadowOf(app).grantPermissions(Manifest.permission.MODIFY_AUDIO_SETTINGS, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        // setup() runs the activity through create, start and resume, so the app's first requests
        // go to the server as it has been prepared above.
        val a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        waitAt(a, R.id.homeFragment)
        return a
    }

    /** Home's my page button, as the member presses it. */
    fun myPage(): MainActivity {
        val a = home()
        // The binding is read null-safely, because home may not be bound yet. The click waits
        // until the button is enabled.
        waitFor { (shown(a) as HomeFragment).binding?.mypage?.isEnabled == true }
        (shown(a) as HomeFragment).binding!!.mypage.performClick()
        // Only a wait that reaches my page with its view shown lets the caller use the page's
        // buttons.
        waitAt(a, R.id.myPageFragment)
        return a
    }

    /** One of my page's buttons, as the member presses it. */
    fun press(a: MainActivity, button: (MyPageBaseBinding) -> ToggleImageBinding) =
        button(DataBindingUtil.getBinding<MyPageBaseBinding>(shown(a).requireView())!!).button.performClick()

    /** My page's board button opens the achievement board with the intent it builds. */
    fun board(): AchievementActivity {
        val a = myPage()
        press(a) { it.buttonMyPageBoard }
        // nextStartedActivity takes out the intent that the press recorded on the activity, so a
        // second read would not return it again.
        val intent = shadowOf(a).nextStartedActivity
        // The board is a separate activity built from that same intent, so it gets whatever extras
        // my page put in.
        val board = Robolectric.buildActivity(AchievementActivity::class.java, intent).setup().get()
        // The board has its own nav host, so the wait names both the destination and that host's
        // id.
        waitAt(board, R.id.achievementPostsFragment, R.id.achievement_nav_host_fragment)
        return board
    }
}
