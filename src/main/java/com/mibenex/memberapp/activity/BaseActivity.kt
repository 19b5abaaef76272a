package com.mibenex.memberapp.activity

import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.content.ComponentName
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.service.LocalPushJobService

@Suppress("DEPRECATION")
abstract class BaseActivity : AppCompatActivity() {

    var alertDialog: AlertDialog? = null
    val handler: Handler = Handler()
    /** Opens the side menu of the screen that has one (MyPage's menu button); no layout holds a drawer. */
    var menuDrawerListener: MenuDrawerListener = MenuDrawerListener {}

    /**
     * ローカルプッシュ通知のジョブを6時間ごとに登録する
     *
     * @param type タイプ
     */
    fun schedulePushJob(type: NotificationType) {
        // The id is fixed, so scheduling again replaces the earlier job rather than adding a
        // second one.
        val jobId = 1000
        val mServiceComponent = ComponentName(this, LocalPushJobService::class.java)
        val extras = PersistableBundle()
        // The type's rawValue is passed under "notification_type" so LocalPushJobService knows
        // which notification to post.
        extras.putInt("notification_type", type.rawValue)
        val builder = JobInfo.Builder(jobId, mServiceComponent)
            .setExtras(extras)
            .setPeriodic(21600000L)
            .setPersisted(true)
            .setRequiredNetworkType(JobInfo.NETWORK_TYPE_NONE)

        val info = builder.build()
        val jobScheduler =
            getSystemService(JOB_SCHEDULER_SERVICE) as JobScheduler
        jobScheduler.schedule(info)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
