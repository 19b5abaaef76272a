package com.mibenex.memberapp.util

import com.mibenex.memberapp.workoutsDone
import com.mibenex.memberapp.stopWhenAnswered
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.content.Intent
import android.os.Looper
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.service.LocalPushJobService
import com.mibenex.memberapp.signedInBefore
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.stubserver.MemberApiServer
import com.mibenex.memberapp.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.util.ReflectionHelpers
import org.threeten.bp.LocalDate

/** Job 51: the reminders the app schedules run their job, set their alarm and, when that fires, are posted. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class WorkoutReminderChainTest {
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    /** The scheduler runs the pending job, its alarm fires: the notification it posts. */
    private fun runTheJobAndFireItsAlarm(): Notification {
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val params = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, JobParameters::class.java) as JobParameters
        ReflectionHelpers.setField(params, "extras", PersistableBundle(job.extras))
        Robolectric.setupService(LocalPushJobService::class.java).onStartJob(params)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
    }

    @Test
    fun job51TheScheduledRetentionReminderFires() {
        // what LessonAfterPraiseFragment does after a high five
        CurvesSharedPref(app).highTouchDate = LocalDate.now().toString()
        Robolectric.buildActivity(AppErrorActivity::class.java).setup().get().schedulePushJob(NotificationType.ExerciseRetention)
        val posted = runTheJobAndFireItsAlarm()
        assertEquals("default", posted.channelId)
        assertEquals(app.getString(R.string.notification_title_exercise_retention), shadowOf(posted).contentTitle.toString())
    }

    @Test
    fun job51TheVisitReminderSpeaksOfTheMembersVisitCount() {
        val server = MemberApiServer().start().useFromApp()
        server.signedInBefore()
        server.workoutsDone(3)
        // the app's start loads the signed-in member (three days with workouts)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor({ "play days stored: " + CurvesSharedPref(app).playDayCount }) { CurvesSharedPref(app).playDayCount == 3 }
        // home is closed before the server stops, so none of its later requests reach the next test's server
        home.pause().stop().destroy()
        server.stopWhenAnswered()
        // the next visit the member chose after a workout; the device restarts and the job restores the reminders
        CurvesSharedPref(app).nextVisitDate = LocalDate.now().plusDays(1).toString()
        NotificationReceiver().onReceive(app, Intent("android.intent.action.BOOT_COMPLETED"))
        val posted = runTheJobAndFireItsAlarm()
        assertEquals(app.getString(R.string.notification_title_exercise_reminder_3), shadowOf(posted).contentTitle.toString())
    }
}
