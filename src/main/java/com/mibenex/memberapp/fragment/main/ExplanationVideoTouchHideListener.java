/*
 * Touch handler that, when the finger lifts, hides the player controls and cancels the fragment's
 * pending hide runnable, which the show listener posts on the same handler.
 */
package com.mibenex.memberapp.fragment.main;

import android.view.MotionEvent;
import android.view.View;

import com.mibenex.memberapp.databinding.PlayerControlBinding;

public final class ExplanationVideoTouchHideListener implements View.OnTouchListener {
    public final PlayerControlBinding binding;
    public final ExplanationVideoFragment fragment;

    public ExplanationVideoTouchHideListener(PlayerControlBinding playerControlBinding, ExplanationVideoFragment explanationVideoFragment) {
        this.binding = playerControlBinding;
        this.fragment = explanationVideoFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        PlayerControlBinding controls = this.binding;
        ExplanationVideoFragment videoFragment = this.fragment;
        // Action 1 is MotionEvent.ACTION_UP and visibility 8 is View.GONE. Removing the runnable
        // stops a queued hide from firing after the controls are already gone.
        if (event.getAction() == 1) {
            controls.controller.controllerLayout.setVisibility(8);
            videoFragment.handler.removeCallbacks(videoFragment.hideControlsRunnable);
        }
        // performClick runs for every event, not just ACTION_UP, and returning true consumes the
        // whole gesture.
        view.performClick();
        return true;
    }
}
