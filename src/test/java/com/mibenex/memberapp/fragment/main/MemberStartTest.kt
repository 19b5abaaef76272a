/*
 * Robolectric tests that follow MainActivity's start to home: stored token, store launcher extras,
 * walk-through, password login, terms and privacy policy. Member "100001" on the server is
 * prepared first. signedInBefore sets a first login date and clears every popup, and storeToken
 * also has the shared helper store a token. The tests then start the activity, poll the nav host's
 * destination with waitAt and click the views. The default time zone is set to Asia/Tokyo while
 * the test instance is built and restored after each test. Outcomes are read from the server's
 * agreed_terms and from the app's shared preferences.
 */
package com.mibenex.memberapp.fragment.main

import com.mibenex.memberapp.coachsMessageRead
import com.mibenex.memberapp.stopWhenAnswered
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.waitFor
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 1-7: from MainActivity's start against the member API stand-in, to home through login and the terms. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class MemberStartTest {
    private val server = MemberApiServer().start().useFromApp()
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()
    /**
     * A new preference wrapper on every read, so each read sees the current values.
     */
    private val pref get() = CurvesSharedPref(app)

    @After
    fun stopServer() {
        server.stopWhenAnswered()
        // Restores the zone saved before the init block changed it.
        java.util.TimeZone.setDefault(zone)
    }

    /**
     * Property initialisers and init blocks run in source order. This must come before the init
     * below, or the saved zone would already be Tokyo.
     */
    private val zone = java.util.TimeZone.getDefault()
    // the member's phone keeps the club's time, as the server's dates do
    init { java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Tokyo")) }
    private fun start(vararg extras: Pair<String, String>): MainActivity {
        // Each pair becomes a string extra, e.g. the store launcher's customer code and password.
        val intent = Intent(app, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun host(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    /**
     * !! throws if the host shows nothing yet.
     */
    private fun shown(a: MainActivity) = host(a).childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper (and so the splash delay) while the requests answer on their threads, until [done]. */
    private fun waitAt(a: MainActivity, destination: Int) = waitFor { host(a).navController.currentDestination?.id == destination }

    /**
     * The agreement time stored for a term id, as text, or null if that term is not agreed.
     */
    private fun agreed(term: String) = (server.member("100001")!!["agreed_terms"] as Map<*, *>)[term]?.toString()

    /** Who signed in before has a first login date. */
    @Suppress("UNCHECKED_CAST")
    private fun signedInBefore() = synchronized(server.state) {
        (server.member("100001")!!["customer"] as MutableMap<String, Any?>)["first_login_at"] = "2026-04-02T10:00:00+09:00"
        // the month's goal is set and the notice and the coach's comment are read, so no popup leaves home
        (server.member("100001")!!["customer"] as MutableMap<String, Any?>)["curves_comment_monthly_goal_action"] = linkedMapOf("id" to "5",
            "yyyymm" to java.time.YearMonth.now(java.time.ZoneId.of("Asia/Tokyo")).toString().replace("-", ""), "monthly_goal_play_count" to 8, "viewed" to true)
        (server.member("100001")!!.getOrPut("read_notices") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)["71"] = linkedMapOf("id" to "1", "notice_article_id" to "71")
        // Java monitors are reentrant, so this helper may take the same lock again while it is
        // held.
        server.coachsMessageRead()
    }

    /** A member who signed in before: the server knows the token, the app has it stored. */
    private fun storeToken() {
        // The shared helper records the token, and the local one below clears the popups.
        server.signedInBefore("2026-04-02T10:00:00+09:00")
        signedInBefore()
    }

    private fun login(a: MainActivity, password: String) {
        waitAt(a, R.id.passwordLoginFragment)
        a.findViewById<EditText>(R.id.member_id_edit).setText("100001")
        a.findViewById<EditText>(R.id.password_edit).setText(password)
        a.findViewById<View>(R.id.button_ok).performClick()
    }

    private fun agreeToTos(a: MainActivity) {
        // Skipping the walk-through makes start lead to the login screen.
        pref.showsWalkThrough = false
        login(a, "curves1234")
        waitAt(a, R.id.tosFragment)
        (shown(a) as TosFragment).binding!!.buttonAgree.performClick()
    }

    @Test
    fun job1StoredTokenGoesStraightHome() {
        storeToken()
        val a = start()
        waitAt(a, R.id.homeFragment)
        waitFor { app.customer?.customerCode == "100001" }
        // home's own check finds the terms agreed: that is no agreement of the member's, so none is sent
        waitFor { (shown(a) as HomeFragment).homeViewModel.termsTosCheck.value == TermsAgreeStatus.Agree }
        // Worked: 20 × 100 ms gives 2 s of looper time for any agreement request to go out.
        // Without it the assertion below could pass before a request was sent.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) }
        // Term 1 still holds the time stored by storeToken.
        assertEquals("2026-04-02T10:00:00+09:00", agreed("1"))
    }

    @Test
    fun job2StoreLauncherSignsTheMemberIn() {
        // No token is stored here; only the launcher's extras sign the member in.
        signedInBefore()
        val a = start("store_customer_code" to "100001", "store_password" to "curves1234")
        waitAt(a, R.id.homeFragment)
        assertTrue(pref.isInhouseMember)
        assertTrue(pref.accessToken.isNotEmpty())
    }

    @Test
    fun job2StoreLauncherWithAWrongPasswordOpensTheErrorScreen() {
        val a = start("store_customer_code" to "100001", "store_password" to "wrong")
        // The intent is only peeked, not consumed. The assertions run inside the poll, so a wrong
        // intent fails at once instead of timing out.
        waitFor { shadowOf(a).peekNextStartedActivity()?.also {
            assertEquals(AppErrorActivity::class.java.name, it.component?.className)
            assertTrue(it.getBooleanExtra("autoLoginError", false))
        } != null }
    }

    @Test
    fun job3WalkThroughEndsAtTheLoginScreen() {
        val a = start()
        waitAt(a, R.id.walkThroughFragment)
        val ok = a.findViewById<View>(R.id.button_ok)
        // Worked: OK stays disabled before each of the 4 next taps and enables only after the last
        // one.
        repeat(4) { assertFalse(ok.isEnabled); a.findViewById<View>(R.id.button_next).performClick() }
        assertTrue(ok.isEnabled)
        ok.performClick()
        waitAt(a, R.id.passwordLoginFragment)
        // Finishing the walk-through clears the preference, so later starts skip it.
        assertFalse(pref.showsWalkThrough)
    }

    @Test
    fun job4LoginLeadsANewMemberToTheTerms() {
        pref.showsWalkThrough = false
        val a = start()
        login(a, "curves1234")
        waitAt(a, R.id.tosFragment)
        assertTrue(pref.accessToken.isNotEmpty())
    }

    @Test
    fun job4WrongPasswordShowsTheErrorDialog() {
        pref.showsWalkThrough = false
        val a = start()
        login(a, "wrong")
        val fragment = shown(a)
        // The error dialog's tag is its class's simple name.
        waitFor { fragment.parentFragmentManager.findFragmentByTag(PasswordLoginErrorDialogFragment::class.java.simpleName) != null }
        assertEquals(R.id.passwordLoginFragment, host(a).navController.currentDestination?.id)
        // A failed login stores no token.
        assertEquals("", pref.accessToken)
    }

    @Test
    fun job5AgreeingToTheTermsIsStoredAndLeadsToThePrivacyPolicy() {
        val a = start()
        agreeToTos(a)
        waitAt(a, R.id.privacyPolicyFragment)
        // Agreeing to the terms of service records term "1". Job 6 shows that the privacy policy
        // records term "2".
        assertNotNull(agreed("1"))
    }

    @Test
    fun job6AgreeingToThePrivacyPolicyLandsOnHome() {
        val a = start()
        agreeToTos(a)
        waitAt(a, R.id.privacyPolicyFragment)
        // The button is clicked only once it is on screen.
        waitFor { a.findViewById<View>(R.id.button_agree)?.isShown == true }
        a.findViewById<View>(R.id.button_agree).performClick()
        // within the first-login period a dialog greets the new member; its OK leads home
        waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitAt(a, R.id.homeFragment)
        assertNotNull(agreed("2"))
    }

    @Test
    fun job7ChangedTermsAreAgreedAgainFromHome() {
        storeToken()
        @Suppress("UNCHECKED_CAST")
        (server.member("100001")!!["agreed_terms"] as MutableMap<String, Any?>).putAll(
            mapOf("1" to "2026-01-01T00:00:00+09:00", "2" to "2026-12-01T00:00:00+09:00"))
        val a = start()
        // home checks the terms and leads to them
        waitAt(a, R.id.tosFragment)
        (shown(a) as TosFragment).binding!!.buttonAgree.performClick()
        // The comparison is on text. ISO timestamps of the same form and offset sort like their
        // times, so a fresh agreement sorts after the threshold.
        waitFor { agreed("1")!! > "2026-04-01" }
    }
}
