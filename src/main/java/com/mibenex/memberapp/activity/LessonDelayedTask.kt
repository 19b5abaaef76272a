/*
 * Runnable whose kind picks the action: 0 logs and uploads the lesson log and needs a non-null
 * meetingLogger; any other value sets the timeout preference and marks the view model busy.
 */
package com.mibenex.memberapp.activity

class LessonDelayedTask : Runnable {

    val activity: LessonActivity
    val kind: Int

    constructor(activity: LessonActivity, kind: Int) {
        this.activity = activity
        this.kind = kind
    }

    override fun run() {
        when (kind) {
            0 -> {
                activity.meetingLogger!!.info("LessonActivity", "S3 send log")
                activity.uploadLog()
            }
            else -> {
                activity.pref.showsTimeout = true
                activity.binding?.viewModel?.isBusy?.value = true
            }
        }
    }
}
