package com.mibenex.memberapp.fragment.lesson

import android.view.View
import com.mibenex.memberapp.activity.LessonActivity

/**
 * Seeks ±10s in [LessonMainFragment].
 *
 * [direction] = 0 → rewind (−10s), any other → forward (+10s), starting from the current position
 * (0 when the player is not available).
 */
class SeekButtonClickListener(
    val fragment: LessonMainFragment,
    val direction: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // With no player the position falls back to 0, so rewinding gives −10000 and forwarding
        // gives 10000.
        val currentMs = fragment.playerClient?.playbackController?.currentMsPosition ?: 0L
        // Playback is flagged as stopped before the seek. The seek itself goes through the
        // activity's controller, not the fragment's.
        fragment.playerClient?.playing = false
        val activity = fragment.activity as? LessonActivity
        if (direction == 0) {
            // No clamp is applied here; at 4000 ms a rewind asks for −6000.
            activity?.playbackController?.seekTo(currentMs - 10_000)
        } else {
            activity?.playbackController?.seekTo(currentMs + 10_000)
        }
        fragment.scheduleHideControls()
    }
}
