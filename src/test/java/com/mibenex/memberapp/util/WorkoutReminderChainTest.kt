package com.mibenex.memberapp.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobParameters
import android.app.job.JobScheduler
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.service.LocalPushJobService
import com.mibenex.memberapp.store.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.threeten.bp.LocalDate

/** Job 51: the retention reminder a high five schedules runs its job, sets its alarm and, when that fires, posts it. */
@RunWith(RobolectricTestRunner::class)
class WorkoutReminderChainTest {
    private val app get() = ApplicationProvider.getApplicationContext<CurvesApplication>()

    @Test
    fun job51TheScheduledRetentionReminderFires() {
        // what LessonAfterPraiseFragment does after a high five
        CurvesSharedPref(app).highTouchDate = LocalDate.now().toString()
        Robolectric.buildActivity(AppErrorActivity::class.java).setup().get().schedulePushJob(NotificationType.ExerciseRetention)
        // the scheduler runs the job
        val job = app.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        val params = unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, JobParameters::class.java) as JobParameters
        ReflectionHelpers.setField(params, "extras", PersistableBundle(job.extras))
        Robolectric.setupService(LocalPushJobService::class.java).onStartJob(params)
        // the alarm fires
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        alarms.fireAlarm(alarms.scheduledAlarms.single())
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("default", posted.channelId)
        assertEquals(app.getString(R.string.notification_title_exercise_retention), shadowOf(posted).contentTitle.toString())
    }
}
