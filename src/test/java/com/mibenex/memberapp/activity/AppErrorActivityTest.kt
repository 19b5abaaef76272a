/*
 * Launches AppErrorActivity with the forcedLogout flag and a message, then checks four things: the
 * message is shown, the stored token is emptied, and exactly one pending job carries the AllDelete
 * notification type. It also checks that the back-to-top button restarts MainActivity in a cleared
 * task.
 */
package com.mibenex.memberapp.activity

import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 52: the forced-logout screen. */
@RunWith(RobolectricTestRunner::class)
class AppErrorActivityTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * flag comes after the vararg, so callers must pass it by name. It is put as true before the
     * string extras, and setup runs the whole lifecycle.
     */
    private fun launch(vararg extras: Pair<String, String?>, flag: String) =
        Robolectric.buildActivity(AppErrorActivity::class.java, Intent(context, AppErrorActivity::class.java).apply {
            putExtra(flag, true)
            extras.forEach { putExtra(it.first, it.second) }
        }).setup().get()

    @Test
    fun forcedLogoutClearsTheMemberAndRestartsFromTheTop() {
        CurvesSharedPref(context).accessToken = "old-token"
        val activity = launch("errorMessage" to "Signed out", flag = "forcedLogout")
        assertEquals("Signed out", activity.findViewById<TextView>(R.id.app_error_text).text.toString())
        assertEquals("", CurvesSharedPref(context).accessToken)
        // every scheduled reminder is withdrawn
        val job = context.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        assertEquals(NotificationType.AllDelete.rawValue, job.extras.getInt("notification_type"))

        activity.findViewById<View>(R.id.app_error_back_to_top_button).performClick()
        val next = shadowOf(activity.application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("restart", false))
        // CLEAR_TASK is tested as a bit, since other flags may be set alongside it.
        assertTrue(next.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
    }
}
