/*
 * Turns a NotificationHelper alarm broadcast into a shown notification and, after a reboot,
 * registers a periodic job. For "schedule_push", the title, sub_title and message extras become an
 * inbox-style notification that opens MainActivity. Retention and leave-alone notifications also
 * set the next leave-alone alarm through NotificationHelper. For boot, it schedules
 * LocalPushJobService every six hours with the All type.
 */
package com.mibenex.memberapp.util

import android.app.NotificationManager
import android.app.PendingIntent
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.PersistableBundle
import androidx.core.app.NotificationCompat
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.ActivityRequestCode
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.service.LocalPushJobService

/**
 * Defines broadcast receiver to show local notification at scheduled time.
 */
class NotificationReceiver : BroadcastReceiver() {
    /**
     * Entry point of broadcast receiver.
     */
    override fun onReceive(context: Context, intent: Intent?) {
        // A null intent carries nothing to show and is ignored. Any other action matches no branch
        // and does nothing.
        if (intent == null) return
        when (intent.action) {
            "schedule_push" -> {
                val myIntent = Intent(context, MainActivity::class.java)
                myIntent.action = "local_push"
                val requestCode = ActivityRequestCode.StartApp.rawValue
                // FLAG_CANCEL_CURRENT drops any earlier tap intent with the same activity, action
                // and request code before making this one.
                val pendingIntent = PendingIntent.getActivity(
                    context,
                    requestCode,
                    myIntent,
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)

                // Prepare notification
                val builder = NotificationCompat.Builder(context, "default")
                // The "default" channel id in the builder matches the one NotificationHelper
                // creates in its init.
                builder.setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                builder.setContentTitle(intent.getStringExtra("title"))
                builder.setAutoCancel(true)
                builder.setContentIntent(pendingIntent)
                val style = NotificationCompat.InboxStyle(builder)
                // The subtitle is always the first inbox line, even when it is empty.
                style.addLine(intent.getStringExtra("sub_title"))
                val message = intent.getStringExtra("message")
                message?.let {
                    // Each newline-separated part of the message becomes its own line, and a null
                    // message adds none.
                    val messages = it.split("\n")
                    for (i in messages) {
                        style.addLine(i)
                    }
                }

                // Send notification to device.
                val notificationId = intent.getIntExtra("notification_id", 0)
                val notification = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                // The id is the type's rawValue, so a new notification replaces the last one shown
                // of that type. A missing extra gives id 0.
                notification.notify(notificationId, style.build())

                // Cancelling and then scheduling resets the leave-alone alarm to seven days from
                // now. Each retention or leave-alone notification thus pushes the next one a week
                // on, until the helper's 95-day cut-off.
                if (notificationId == NotificationType.ExerciseRetention.rawValue ||
                    notificationId == NotificationType.ExerciseLeaveAlone.rawValue) {
                    val helper = NotificationHelper(context)
                    helper.cancelNotification(NotificationType.ExerciseLeaveAlone)
                    helper.scheduleNotification(NotificationType.ExerciseLeaveAlone)
                }
            }
            "android.intent.action.BOOT_COMPLETED" -> {
                // Alarms are cleared by a reboot. This persisted job with id 1000 replaces any job
                // with that id and runs every 6 hours (60*60*6*1000 = 21,600,000 ms) with no
                // network requirement.
                val notificationType = NotificationType.All
                val componentName = ComponentName(context, LocalPushJobService::class.java)
                val bundle = PersistableBundle().apply {
                    putInt("notification_type", notificationType.rawValue)
                }
                val jobInfo = JobInfo.Builder(1000, componentName)
                    .setExtras(bundle)
                    .setPeriodic(60L * 60L * 6L * 1000L)
                    .setPersisted(true)
                    .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)
                    .build()
                // The ?. call skips scheduling when no JobScheduler is returned.
                context.getSystemService(JobScheduler::class.java)?.schedule(jobInfo)
            }
        }
    }
}
