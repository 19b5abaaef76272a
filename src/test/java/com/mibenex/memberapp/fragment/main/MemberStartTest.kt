package com.mibenex.memberapp.fragment.main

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
    private val pref get() = CurvesSharedPref(app)

    @After
    fun stopServer() {
        server.stop()
        // the next test class reads the app's own settings again
        listOf("memberapp.apiHost", "memberapp.s3UploadURL", "memberapp.s3DownloadURL").forEach { System.clearProperty(it) }
    }

    private fun start(vararg extras: Pair<String, String>): MainActivity {
        val intent = Intent(app, MainActivity::class.java).apply { extras.forEach { putExtra(it.first, it.second) } }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    private fun host(a: MainActivity) = a.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

    private fun shown(a: MainActivity) = host(a).childFragmentManager.primaryNavigationFragment!!

    /** Runs the main looper (and so the splash delay) while the requests answer on their threads, until [done]. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    private fun waitAt(a: MainActivity, destination: Int) = waitFor { host(a).navController.currentDestination?.id == destination }

    private fun agreed(term: String) = (server.member("100001")!!["agreed_terms"] as Map<*, *>)[term]?.toString()

    /** A member who signed in before: the server knows the token, the app has it stored. */
    private fun storeToken() {
        synchronized(server.state) {
            @Suppress("UNCHECKED_CAST")
            (server.state.getOrPut("tokens") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)["t1"] = "100001"
        }
        pref.accessToken = "t1"
        pref.showsWalkThrough = false
    }

    private fun login(a: MainActivity, password: String) {
        waitAt(a, R.id.passwordLoginFragment)
        a.findViewById<EditText>(R.id.member_id_edit).setText("100001")
        a.findViewById<EditText>(R.id.password_edit).setText(password)
        a.findViewById<View>(R.id.button_ok).performClick()
    }

    private fun agreeToTos(a: MainActivity) {
        pref.showsWalkThrough = false
        login(a, "curves1234")
        waitAt(a, R.id.tosFragment)
        (shown(a) as TosFragment).binding!!.buttonAgree.performClick()
    }

    @Test
    fun job4WrongPasswordShowsTheErrorDialog() {
        pref.showsWalkThrough = false
        val a = start()
        login(a, "wrong")
        val fragment = shown(a)
        waitFor { fragment.parentFragmentManager.findFragmentByTag(PasswordLoginErrorDialogFragment::class.java.simpleName) != null }
        assertEquals(R.id.passwordLoginFragment, host(a).navController.currentDestination?.id)
        assertEquals("", pref.accessToken)
    }

}
