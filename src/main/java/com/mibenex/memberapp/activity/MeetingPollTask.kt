/*
 * Timer task that checks the meeting service on each run. Once the shared count reaches 3 while
 * the service is running, it leaves the lesson; a missing or stopped service restarts the video
 * chat. Either outcome cancels the task.
 */
package com.mibenex.memberapp.activity

import java.util.TimerTask

import kotlin.jvm.internal.Ref

class MeetingPollTask : TimerTask {

    val activity: LessonActivity
    /**
     * Mutable holder shared with the creator, so counts survive between runs.
     */
    val attempts: Ref.IntRef

    constructor(activity: LessonActivity, attempts: Ref.IntRef) {
        this.activity = activity
        this.attempts = attempts
    }

    override fun run() {
        if (activity.meetingService != null && activity.meetingService!!.running) {
            attempts.element += 1
            if (attempts.element >= 3) {
                activity.leaveLesson(true)
                cancel()
            }
        } else {
            activity.startVideoChat(activity.meetingId)
            cancel()
        }
    }
}
