/*
 * Schedules and cancels AlarmManager alarms that broadcast to NotificationReceiver, which turns
 * the intent extras into a notification. scheduleNotification picks the text for the type from
 * shared preferences (visit count, last leave-alone id) and packs it into extras. It then computes
 * the trigger time from stored dates, returning without an alarm when a date is missing or a limit
 * is passed. The intent's action and MIME type (the type name) identify each alarm, so
 * cancelNotification builds the same intent without extras to reach it. Constructing the helper
 * also creates the "default" channel the receiver posts to.
 */
package com.mibenex.memberapp.util

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

/**
 * Local notification schedule management helper.
 */
class NotificationHelper(val context: Context) {
    /**
     * Built on first use. It holds the visit count, the dates and the last leave-alone id read
     * below.
     */
    val pref by lazy { CurvesSharedPref(context) }

    /**
     * Creates the default notification channel.
     */
    init {
        // Channels exist only from API 26, so below that nothing is created. This runs on every
        // construction, including each time the receiver builds a helper to reschedule.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification)
            // The id "default" must match the channel id NotificationReceiver passes to
            // NotificationCompat.Builder.
            val channel = NotificationChannel("default", name, NotificationManager.IMPORTANCE_DEFAULT)
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }
    /**
     * Register an alarm to show notification at scheduled time.
     */
    fun scheduleNotification(type: NotificationType) {
        // Make instant and pending intents to show notification at prescheduled time.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val myIntent = Intent(context, NotificationReceiver::class.java)
        myIntent.action = "schedule_push"
        // Action and type count in Intent matching but extras do not, so each type gets its own
        // PendingIntent even though all of them share request code 1000.
        myIntent.type = type.name
        // The receiver shows the notification under this id, so a new notification of a type
        // replaces the earlier one. It also uses the id to decide on rescheduling.
        myIntent.putExtra("notification_id", type.rawValue)

        if (type == NotificationType.ExerciseReminder) {
            // Counts 1 to 9 each pick a title, subtitle and message set, and some leave the
            // subtitle or message empty (count 4 sends no message). Any other count sends three
            // empty strings.
            val visitCount = pref.playDayCount
            var title = ""
            var subTitle = ""
            var message = ""
            when (visitCount) {
                1 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_3)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_1)
                    message = context.getString(R.string.notification_message_exercise_reminder_1)
                }
                2 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_1)
                    message = context.getString(R.string.notification_message_exercise_reminder_2)
                }
                3 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_3)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_1)
                    message = context.getString(R.string.notification_message_exercise_reminder_3)
                }
                4 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_2)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_2)
                }
                5 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_3)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_3)
                }
                6 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_1)
                    message = context.getString(R.string.notification_message_exercise_reminder_4)
                }
                7 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_3)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_4)
                }
                8 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_1)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_5)
                    message = context.getString(R.string.notification_message_exercise_reminder_5)
                }
                9 -> {
                    title = context.getString(R.string.notification_title_exercise_reminder_3)
                    subTitle = context.getString(R.string.notification_sub_title_exercise_reminder_6)
                }
            }

            myIntent.putExtra("title", title)
            myIntent.putExtra("sub_title", subTitle)
            myIntent.putExtra("message", message)
        } else if (type == NotificationType.ExerciseRetention) {
            myIntent.putExtra("title", context.getString(R.string.notification_title_exercise_retention))
            myIntent.putExtra("sub_title", context.getString(R.string.notification_sub_title_exercise_retention))
            myIntent.putExtra("message", context.getString(R.string.notification_message_exercise_retention))
        } else if (type == NotificationType.ExerciseLeaveAlone) {
            // Draws from 1..4 until the result differs from the last stored id, so two leave-alone
            // notifications in a row never share text. If the stored id is outside 1..4, the first
            // draw is kept.
            var randomId = 0
            do {
                randomId = (1..4).random()
            } while (randomId == pref.notificationRandomId)
            // This is saved before the date checks below, so the id is kept even when the method
            // returns without setting an alarm.
            pref.notificationRandomId = randomId

            var title = ""
            // One id selects the title, subtitle and message alike, so all three always come from
            // one numbered set.
            when (randomId) {
                1 -> { title = context.getString(R.string.notification_title_exercise_leave_alone_1) }
                2 -> { title = context.getString(R.string.notification_title_exercise_leave_alone_2) }
                3 -> { title = context.getString(R.string.notification_title_exercise_leave_alone_3) }
                4 -> { title = context.getString(R.string.notification_title_exercise_leave_alone_4) }
            }
            myIntent.putExtra("title", title)
            var subTitle = ""
            when (randomId) {
                1 -> { subTitle = context.getString(R.string.notification_sub_title_exercise_leave_alone_1) }
                2 -> { subTitle = context.getString(R.string.notification_sub_title_exercise_leave_alone_2) }
                3 -> { subTitle = context.getString(R.string.notification_sub_title_exercise_leave_alone_3) }
                4 -> { subTitle = context.getString(R.string.notification_sub_title_exercise_leave_alone_4) }
            }
            myIntent.putExtra("sub_title", subTitle)
            var message = ""
            when (randomId) {
                1 -> { message = context.getString(R.string.notification_message_exercise_leave_alone_1) }
                2 -> { message = context.getString(R.string.notification_message_exercise_leave_alone_2) }
                3 -> { message = context.getString(R.string.notification_message_exercise_leave_alone_3) }
                4 -> { message = context.getString(R.string.notification_message_exercise_leave_alone_4) }
            }
            myIntent.putExtra("message", message)
        }
        // FLAG_UPDATE_CURRENT replaces the extras of an existing matching PendingIntent, so
        // rescheduling a type sends the new text. FLAG_IMMUTABLE stops holders from filling in the
        // intent.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 1000, myIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Each branch yields a wall-clock trigger time or returns with no alarm set. On a return,
        // the PendingIntent made above is left unused.
        val scheduled = if (type == NotificationType.ExerciseReminder) {
            val lastDate = pref.nextVisitDate
            if (lastDate.isEmpty()) {
                return
            }
            // Once the count passes 9, the last count with its own text, no reminder is set.
            if (pref.playDayCount > 9) {
                return
            }
            // The stored date must be ISO yyyy-MM-dd or parse throws. The alarm fires at 08:45 on
            // that date.
            val date = LocalDate.parse(lastDate, DateTimeFormatter.ISO_LOCAL_DATE)
            date.atStartOfDay().withHour(8).withMinute(45)
        } else if (type == NotificationType.ExerciseRetention) {
            val lastDate = pref.highTouchDate
            if (lastDate.isEmpty()) {
                return
            }
            val date = LocalDate.parse(lastDate, DateTimeFormatter.ISO_LOCAL_DATE)
            // For example, a high-touch date D yields D plus 4 days at 08:45.
            date.atStartOfDay().plusDays(4).withHour(8).withMinute(45)
        } else if (type == NotificationType.ExerciseLeaveAlone) {
            if (pref.highTouchDate.isEmpty()) {
                return
            }
            // The cut-off is midnight of the high-touch date plus 95 days. Once now reaches it, no
            // further leave-alone alarm is set, which ends the chain the receiver renews after
            // each retention or leave-alone notification.
            val hightTouchDate = LocalDate.parse(pref.highTouchDate, DateTimeFormatter.ISO_LOCAL_DATE).atStartOfDay().plusDays(95)
            val now = LocalDateTime.now()
            if (now >= hightTouchDate) {
                return
            }
            // Only the hour and minute are replaced, so the seconds carry over from now. For
            // example, at 14:10:30 the alarm is set seven days later at 08:45:30.
            now.plusDays(7).withHour(8).withMinute(45)
        } else {
            // Any other type, such as All, throws here, after the extras were already filled.
            throw IllegalArgumentException("unknown notification type")
        }
        // Converts the scheduled time to the alarm trigger time in milliseconds.
        val milliseconds = com.google.crypto.tink.c.toEpochMillis(scheduled)
        // From API 31, exact alarms need the user's permission. Without it, the inexact
        // setAndAllowWhileIdle is used and may fire later. Both wake the device on wall-clock
        // time, even when idle.
        if (Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milliseconds, pendingIntent)
        } else {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, milliseconds, pendingIntent)
        }
    }

    /**
     * Cancel an alarm for scheduled local notification.
     */
    fun cancelNotification(type: NotificationType) {
        // This intent must match the one built in scheduleNotification in class, action and type.
        // Extras are left out because they do not count in the match.
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val myIntent = Intent(context, NotificationReceiver::class.java)
        myIntent.action = "schedule_push"
        myIntent.type = type.name
        val pendingIntent = PendingIntent.getBroadcast(
            context, 1000, myIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        // Cancels both the PendingIntent and any alarm holding it. The getBroadcast call above
        // returns the existing PendingIntent when one matches, or makes a new one to cancel.
        pendingIntent.cancel()
        alarmManager.cancel(pendingIntent)
    }
}
