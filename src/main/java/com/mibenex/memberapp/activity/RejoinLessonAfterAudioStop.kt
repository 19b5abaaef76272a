package com.mibenex.memberapp.activity

/**
 * Rejoins the lesson once the audio session has stopped.
 */
internal suspend fun rejoinLessonAfterAudioStop(activity: LessonActivity) {
    // Rejoins with whatever meetingId the activity holds at call time.
    activity.lessonRejoin(activity.meetingId)
}
