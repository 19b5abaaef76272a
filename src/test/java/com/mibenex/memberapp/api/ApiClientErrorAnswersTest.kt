/*
 * Starts MainActivity against MemberApiServer as a signed-in member and changes the server's state
 * to produce each error answer. It then checks which screen ApiClient opens and what that screen's
 * intent carries. Answers that open a screen on the request's own thread are caught with
 * screenOpenedByTheAnswer or startedWithTheLooperStill, which keep the looper still meanwhile.
 * Ordinary navigation is awaited with waitFor and waitAt.
 */
package com.mibenex.memberapp.api

import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.monthlyGoalSeen
import com.mibenex.memberapp.screenOpenedByTheAnswer
import com.mibenex.memberapp.startedWithTheLooperStill
import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.waitAnswered
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.waitFor
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.databinding.HomeBaseBinding
import com.mibenex.memberapp.databinding.MyPageBaseBinding
import com.mibenex.memberapp.databinding.SelectThemeBinding
import com.mibenex.memberapp.databinding.ThemeSelectBinding
import com.mibenex.memberapp.fragment.main.MaintenanceFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import java.time.Duration

/** Jobs 52, 53, 55: what the app does with the server's maintenance, unknown-token and upgrade answers, and with a failed request. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ApiClientErrorAnswersTest {
    private val server = MemberApiServer().start().useFromApp()
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()
    private val pref get() = CurvesSharedPref(app)
    private lateinit var a: MainActivity

    @After
    fun stopServer() {
        server.stopWhenAnswered()
    }

    private fun host() = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun waitAt(destination: Int) {
        waitFor { host().navController.currentDestination?.id == destination }
        // Runs the child fragment manager's pending transactions, so the destination's fragment
        // and view exist before bound() reads them.
        host().childFragmentManager.executePendingTransactions()
    }

    /**
     * Reads the data binding of the primary navigation fragment's view. The caller's type argument
     * must match that layout's binding, or the cast fails where the result is used.
     */
    private fun <T : ViewDataBinding> bound(): T =
        DataBindingUtil.getBinding(host().childFragmentManager.primaryNavigationFragment!!.requireView())!!

    /** Starts the app for a member whose token is [token] (the server knows "t1" as member 100001), at home: the month's goal is set and the coach's message read. */
    private fun start(token: String): MainActivity {
        // Order matters: the server state and token are set and the permissions granted before
        // setup runs onCreate and the first requests.
        server.signedInBefore()
        server.monthlyGoalSeen()
        server.coachsMessageRead()
        pref.accessToken = token
        // granted on the device before, as home asks
        shadowOf(app).grantPermissions(android.Manifest.permission.MODIFY_AUDIO_SETTINGS, android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.CAMERA)
        a = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).setup().get()
        return a
    }

    /**
     * Consumes the intent, so each call returns the next started activity.
     */
    private fun nextActivity(): Intent {
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        return shadowOf(app).nextStartedActivity
    }

    @Test
    fun job52AMaintenanceAnswerShowsTheServersTitle() {
        // Title and remarks are the two fields checked on the maintenance screen below.
        server.state["maintenance"] = linkedMapOf("title" to "System upgrade", "started_at" to "2026-12-20T01:00:00+09:00",
            "ended_at" to "2026-12-20T05:00:00+09:00", "remarks" to "Lessons resume at six.")
        // Starting the app is the trigger: the answer to one of its requests opens the error
        // screen on that request's thread.
        val next = server.screenOpenedByTheAnswer { start("t1") }
        assertEquals(AppErrorActivity::class.java.name, next.component!!.className)
        // Robolectric only records the intent, so the screen is built from it here and the looper
        // idled until MaintenanceFragment is attached.
        val error = Robolectric.buildActivity(AppErrorActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = error.supportFragmentManager.findFragmentById(R.id.error_main) as MaintenanceFragment
        // labelFour holds the title and labelTwo the remarks.
        assertEquals("System upgrade", screen.binding!!.labelFour.text.toString())
        assertEquals("Lessons resume at six.", screen.binding!!.labelTwo.text.toString())
    }

    @Test
    fun job52ATokenTheServerNoLongerKnowsLogsTheMemberOut() {
        start("t1")
        waitAt(R.id.homeFragment)
        server.waitAnswered()
        // the server forgets the token once home has loaded; my page's notice list then answers nothing
        synchronized(server.state) { (server.state["tokens"] as MutableMap<*, *>).clear() }
        // The click sends my page's requests. With the token no longer known, the answer opens
        // AppErrorActivity marked forcedLogout.
        val next = server.screenOpenedByTheAnswer { bound<HomeBaseBinding>().mypage.performClick() }
        assertEquals(AppErrorActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("forcedLogout", false))
        assertEquals(app.getString(R.string.logout_forced_logout_message), next.getStringExtra("errorMessage"))
        // then my page takes the requests' null answers
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun job53AnOldVersionGetsTheUpdateDialogLeadingToTheStore() {
        // With min_app_version set to 9.0.0, the app shows its update dialog. Its positive button
        // opens app_store_url in a VIEW intent.
        server.state["min_app_version"] = "9.0.0"
        start("t1")
        waitFor { a.alertDialog?.isShowing == true }
        a.alertDialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val store = nextActivity()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(app.getString(R.string.app_store_url), store.dataString)
    }

    @Test
    fun job55AFailedRequestReachesCrashlyticsWithTheTokenMasked() {
        // getInstance() returns one shared instance, so the keys and reports that the app records
        // are read from it here.
        val crashlytics = FirebaseCrashlytics.getInstance()
        start("t1")
        waitAt(R.id.homeFragment)
        // The customerCode key is set once home has loaded the member, so later reports carry
        // member 100001.
        waitFor { crashlytics.customKeys["customerCode"] == "100001" }
        bound<HomeBaseBinding>().mypage.performClick()
        waitAt(R.id.myPageFragment)
        bound<MyPageBaseBinding>().buttonMyPageSetting.button.performClick()
        waitAt(R.id.settingFragment)
        bound<ThemeSelectBinding>().buttonSettingTheme.button.performClick()
        waitAt(R.id.selectThemeFragment)
        // Only reports after this count are examined, so earlier ones cannot satisfy the checks.
        val before = crashlytics.reports.size
        // Waiting for answers before stopping keeps earlier requests from failing too; the stopped
        // server then makes the theme request fail.
        server.stopWhenAnswered()
        // the click sends the request at once; it fails on its own thread, with the looper still
        bound<SelectThemeBinding>().buttonVivid.button.performClick()
        val next = server.startedWithTheLooperStill()
        assertEquals(ErrorActivity::class.java.name, next.component!!.className)
        // last() takes the newest report after the count and throws if there is none.
        val report = crashlytics.reports.drop(before).last()
        assertEquals("100001", report.userId)
        assertTrue(report.logs.any { "X-CUSTOMER-TOKEN -> ***" in it })
        // The token value t1 must not appear anywhere after the header name in any log line.
        assertFalse(report.logs.any { "t1" in it.substringAfter("X-CUSTOMER-TOKEN") })
    }
}
