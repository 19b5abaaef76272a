/*
 * Checks the reminder receiver and the job that restores reminders, all in-process under
 * Robolectric. The receiver is called directly, either with a fired alarm intent or with a boot
 * intent. The fired case must post one notification and leave one new alarm. The boot case must
 * leave one pending job aimed at LocalPushJobService with the all-types marker. The job service is
 * then run by hand with only its extras set, and exactly one alarm is expected. Each reminder case
 * first stores a high-touch date some days in the past.
 */
package com.mibenex.memberapp.util

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.job.JobScheduler
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.service.LocalPushJobService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.threeten.bp.LocalDate

/** Job 51: local workout reminders and their return after a reboot. */
@RunWith(RobolectricTestRunner::class)
class NotificationReceiverTest {
    /**
     * The shadowed alarm manager collects every alarm set during a test, so the asserts can read
     * scheduledAlarms.
     */
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * The shadowed alarm manager collects every alarm set during a test, so the asserts can read
     * scheduledAlarms.
     */
    private val alarms = shadowOf(context.getSystemService(AlarmManager::class.java))

    @Test
    fun leaveAloneReminderFiresAndSchedulesTheNextOne() {
        // Ten days before today, stored as an ISO date string such as the one LocalDate.toString
        // gives.
        CurvesSharedPref(context).highTouchDate = LocalDate.now().minusDays(10).toString()
        // This is the shape of an alarm intent: the schedule_push action plus the reminder type's
        // raw value and its texts, with a two-line message.
        val fired = Intent(context, NotificationReceiver::class.java).setAction("schedule_push")
            .putExtra("notification_id", NotificationType.ExerciseLeaveAlone.rawValue)
            .putExtra("title", "t").putExtra("sub_title", "s").putExtra("message", "m1\nm2")
        // Called directly rather than broadcast, so its effects can be checked as soon as it
        // returns.
        NotificationReceiver().onReceive(context, fired)

        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        assertEquals(1, posted.size)
        // the chain schedules the next leave-alone reminder a week ahead
        val next = alarms.scheduledAlarms.single()
        // The alarm's PendingIntent carries the type's enum name as its intent type, and the
        // intent type is part of how PendingIntents are matched.
        assertEquals(NotificationType.ExerciseLeaveAlone.name, shadowOf(next.operation).savedIntent.type)
    }

    @Test
    fun bootSchedulesTheJobThatRestoresAllReminders() {
        // Only the action is given, with no extras.
        NotificationReceiver().onReceive(context, Intent("android.intent.action.BOOT_COMPLETED"))
        val job = context.getSystemService(JobScheduler::class.java).allPendingJobs.single()
        // All.rawValue in the job's extras asks the job to restore every reminder type at once.
        assertEquals(NotificationType.All.rawValue, job.extras.getInt("notification_type"))
        assertEquals(LocalPushJobService::class.java.name, job.service.className)
    }

    @Test
    fun jobOfOneTypeReschedulesThatType() {
        // Three days back this time, rather than ten.
        CurvesSharedPref(context).highTouchDate = LocalDate.now().minusDays(3).toString()
        val extras = PersistableBundle().apply { putInt("notification_type", NotificationType.ExerciseLeaveAlone.rawValue) }
        val service = Robolectric.setupService(LocalPushJobService::class.java)
        // onStartJob is called straight on the created service, bypassing the scheduler.
        service.onStartJob(newJobParameters(extras))
        // Exactly one alarm may result from the single type named in the extras.
        assertNotNull(alarms.scheduledAlarms.singleOrNull())
    }

    /** JobParameters has no public constructor: an instance carrying only the extras. */
    private fun newJobParameters(extras: PersistableBundle): android.app.job.JobParameters {
        // Fetches the JVM's Unsafe singleton through reflection, so an object can be allocated
        // without a constructor.
        val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
        // allocateInstance skips every constructor, so all fields start null or zero.
        val params = unsafe.javaClass.getMethod("allocateInstance", Class::class.java)
            .invoke(unsafe, android.app.job.JobParameters::class.java) as android.app.job.JobParameters
        // Only extras is set afterwards, the one field these tests give the job.
        return params.also { org.robolectric.util.ReflectionHelpers.setField(it, "extras", extras) }
    }
}
