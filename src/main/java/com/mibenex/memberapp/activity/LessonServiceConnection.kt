/*
 * Wires a bound MeetingService into LessonActivity. On connection it stores the service and sends
 * the user to ErrorActivity if the service reports failure. Otherwise it registers the activity as
 * video sink and observer, sets handshakeDone, moves off the back camera and starts the waiting
 * poll. handshakeDone is shared with startVideoChatFlow, which runs the same camera and poll steps
 * itself when a connection already exists.
 */
package com.mibenex.memberapp.activity

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.mibenex.memberapp.service.MeetingService
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

/**
 * Handler when connecting to the service.
 */
internal class LessonServiceConnection(
    private val lessonActivity: LessonActivity,
) : ServiceConnection {

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        // The cast requires the binder to be a MeetingService.MeetingBinder; any other binder
        // throws ClassCastException.
        val meetingBinder = binder as MeetingService.MeetingBinder
        val meetingService = meetingBinder.getService()
        lessonActivity.meetingService = meetingService

        // A null service compares as not failed and continues to registration.
        if (meetingService?.isFailed() == true ){
            // The service has already failed: show the error screen and close the lesson
            lessonActivity.lessonScope.launch {
                val intent = Intent(
                    lessonActivity.applicationContext, ErrorActivity::class.java
                )
                intent.putExtra("errorMessage", lessonActivity.getString(R.string.error_live_broadcast_ended_003))
                lessonActivity.startActivity(intent)
                // finish runs after startActivity, so the error screen replaces the lesson.
                lessonActivity.finish()
            }
            return
        }

        meetingService?.videoSink = lessonActivity

        // Register observer
        meetingService?.audioVideoObserver = lessonActivity
        meetingService?.meetingSession?.audioVideo?.addVideoTileObserver(lessonActivity)
        meetingService?.meetingSession?.audioVideo?.addAudioVideoObserver(lessonActivity)
        meetingService?.meetingSession?.audioVideo?.addRealtimeDataMessageObserver("command", lessonActivity)
        meetingService?.meetingSession?.audioVideo?.addMetricsObserver(lessonActivity.stateListener)
        meetingService?.meetingSession?.audioVideo?.addEventAnalyticsObserver(lessonActivity)
        // Set only after every observer is registered, so startVideoChatFlow sees true only for a
        // fully wired service.
        lessonActivity.handshakeDone = true

        val currentDevice = lessonActivity.meetingService?.cameraCaptureSource?.device
        if (currentDevice?.type == MediaDeviceType.VIDEO_BACK_CAMERA) {
            lessonActivity.meetingService?.cameraCaptureSource?.switchCamera()
        }

        lessonActivity.startWaitingPoll()
    }

    /**
     * Only the flag is reset; meetingService and the registered observers stay as they were.
     */
    override fun onServiceDisconnected(name: ComponentName?) {
        lessonActivity.handshakeDone = false
    }
}
