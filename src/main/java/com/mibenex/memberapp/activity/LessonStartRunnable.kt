/*
 * Retries starting a lesson's call from a handler. While the activity's pollCount is below 3, it
 * starts audio and video, optionally swaps in a camera preview for the user's own video, starts
 * remote video and re-posts pollRunnable 5000 ms later. Once the count reaches 3, it instead shows
 * a non-cancelable error dialog and removes pending pollRunnable posts. The dialog is created not
 * focusable and gets its focus back through ErrorDialogShowListener when shown.
 */
package com.mibenex.memberapp.activity

import android.app.AlertDialog
import android.view.View
import android.view.WindowManager

import androidx.camera.view.PreviewView

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.mibenex.memberapp.store.R

class LessonStartRunnable : Runnable {

    val activity: LessonActivity
    val useStaticPreview: Boolean

    constructor(activity: LessonActivity, useStaticPreview: Boolean) {
        this.activity = activity
        this.useStaticPreview = useStaticPreview
    }

    override fun run() {
        // Starting from 0, runs at counts 0, 1 and 2 pass and raise it to 3; the fourth run takes
        // the dialog branch.
        if (activity.pollCount < 3) {
            activity.pollCount += 1
            activity.isVideoOn = true

            activity.meetingService?.audioVideo?.start()

            if (useStaticPreview) {
                val rootView = activity.findViewById<View>(android.R.id.content).rootView
                rootView.findViewById<DefaultVideoRenderView>(R.id.video_own).visibility = View.INVISIBLE
                (rootView.findViewById<View>(R.id.video_own_static) as PreviewView).visibility = View.VISIBLE
                activity.videoHelper.bindPreview(rootView.findViewById(R.id.video_own_static), activity)
            }
            
            activity.meetingService?.audioVideo?.startRemoteVideo()
            
            activity.pollHandler.postDelayed(activity.pollRunnable!!, 5000)
        } else {
            val builder = AlertDialog.Builder(activity)
                .setCancelable(false)
                .setMessage(activity.getString(R.string.error_live_start))
                .setPositiveButton(R.string.error_back_ok, LessonDismissListener(activity))
            val dialog = builder.create()
            // Not focusable until shown, so the system UI visibility is kept.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            // Copies the activity's system UI visibility flags onto the dialog's window before it
            // is shown.
            activity.window?.decorView?.let { decorView ->
                dialog.window?.decorView?.systemUiVisibility = decorView.systemUiVisibility
            }
            dialog.setOnShowListener(ErrorDialogShowListener(dialog, activity))
            dialog.show()
            activity.pollHandler.removeCallbacks(activity.pollRunnable!!)
        }
    }
}
