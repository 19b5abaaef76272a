/*
 * Runs a scheduled job that schedules or cancels local notifications, based on the integer
 * "notification_type" in the job extras. The All value schedules every type, and AllDelete cancels
 * every type. Any other value is converted to a single type, which is cancelled and then scheduled
 * again.
 */
package com.mibenex.memberapp.service

import android.app.job.JobParameters
import android.app.job.JobService
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.util.NotificationHelper

class LocalPushJobService : JobService() {
    override fun onStartJob(params: JobParameters?): Boolean {
        // A missing key reads as 0 from the Bundle and is compared like any other value; null
        // params or extras skip all work.
        params?.extras?.getInt("notification_type")?.let { rawValue ->
            if (rawValue == NotificationType.All.rawValue) {
                NotificationType.all.forEach { type ->
                    NotificationHelper(this).scheduleNotification(type)
                }
            } else if (rawValue == NotificationType.AllDelete.rawValue) {
                NotificationType.all.forEach { type ->
                    NotificationHelper(this).cancelNotification(type)
                }
            } else {
                val helper = NotificationHelper(this)
                val type = NotificationType.convert(rawValue)
                helper.cancelNotification(type)
                helper.scheduleNotification(type)
            }
        }
        // All work above runs synchronously, so the job is reported finished with needsReschedule
        // false and is not retried.
        jobFinished(params, false)
        return true
    }

    override fun onStopJob(params: JobParameters): Boolean {
        jobFinished(params, false)
        return false
    }
}
