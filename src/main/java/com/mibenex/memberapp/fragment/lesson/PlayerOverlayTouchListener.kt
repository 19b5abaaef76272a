package com.mibenex.memberapp.fragment.lesson

import android.view.MotionEvent
import android.view.View

/**
 * Overlay touch listener for [LessonMainFragment].
 * [eventKind] = 0 → on ACTION_UP shows the overlay and posts the hide runnable after 5s;
 * else          → on ACTION_UP hides the overlay and removes the pending hide runnable.
 */
class PlayerOverlayTouchListener(
    val fragment: LessonMainFragment,
    val eventKind: Int,
) : View.OnTouchListener {
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (eventKind == 0) {
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.binding?.playerHeader?.rootLayout?.visibility = View.VISIBLE
                // Each ACTION_UP posts another hide runnable without removing earlier ones, so
                // several can be pending at once.
                fragment.handler.postDelayed(fragment.hideControlsRunnable, 5_000)
            }
            // performClick keeps accessibility click handling working; returning true consumes
            // every event, not just ACTION_UP.
            view.performClick()
            return true
        } else {
            if (event.action == MotionEvent.ACTION_UP) {
                fragment.binding?.playerHeader?.rootLayout?.visibility = View.GONE
                // Removing the pending runnable stops a later hide from firing after the overlay
                // is already gone.
                fragment.handler.removeCallbacks(fragment.hideControlsRunnable)
            }
            view.performClick()
            return true
        }
    }
}
