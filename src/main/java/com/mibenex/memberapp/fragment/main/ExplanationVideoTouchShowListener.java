/*
 * Touch handler that, when the finger lifts, shows the player controls and queues the fragment's
 * hide runnable to run 5000 ms later on the fragment's handler.
 */
package com.mibenex.memberapp.fragment.main;

import android.view.MotionEvent;
import android.view.View;

import com.mibenex.memberapp.databinding.PlayerControlBinding;

public final class ExplanationVideoTouchShowListener implements View.OnTouchListener {
    public final PlayerControlBinding binding;
    public final ExplanationVideoFragment fragment;

    public ExplanationVideoTouchShowListener(PlayerControlBinding playerControlBinding, ExplanationVideoFragment explanationVideoFragment) {
        this.binding = playerControlBinding;
        this.fragment = explanationVideoFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PlayerControlBinding controls = this.binding;
        ExplanationVideoFragment videoFragment = this.fragment;
        // Action 1 is MotionEvent.ACTION_UP and visibility 0 is View.VISIBLE. The same handler and
        // runnable are what the hide listener cancels.
        if (event.getAction() == 1) {
            controls.controller.controllerLayout.setVisibility(0);
            videoFragment.handler.postDelayed(videoFragment.hideControlsRunnable, 5000L);
        }
        // performClick is called for every event, and returning true keeps the view receiving the
        // rest of the gesture.
        view.performClick();
        return true;
    }
}
