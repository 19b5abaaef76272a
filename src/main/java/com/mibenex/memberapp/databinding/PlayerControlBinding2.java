/*
 * Abstract binding for a player control layout in which some fields appear under more than one
 * name. pauseButton is the same PlayerButtonBinding as stopButton, controllerLayout is rootLayout,
 * and touchArea and controllerTouchArea are the same touch-event view as touchView. Anything set
 * through one name applies to every name that points at the same object.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerControlBinding2 extends ViewDataBinding {

    public final PlayerButtonBinding playButton;
    public final PlayerButtonBinding rewindButton;
    public final PlayerButtonBinding forwardButton;
    public final PlayerButtonBinding stopButton;
    public final PlayerButtonBinding pauseButton;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout controllerLayout;
    public final com.mibenex.memberapp.view.PlayerControlTouchEventView touchView;
    public final com.mibenex.memberapp.view.PlayerControlTouchEventView touchArea;
    public final com.mibenex.memberapp.view.PlayerControlTouchEventView controllerTouchArea;

    public PlayerControlBinding2(Object bindingComponent, View root, int localFieldCount
            , PlayerButtonBinding playButton
            , Guideline guideline
            , PlayerButtonBinding rewindButton
            , PlayerButtonBinding forwardButton
            , PlayerButtonBinding stopButton
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , com.mibenex.memberapp.view.PlayerControlTouchEventView touchView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.playButton = playButton;
        this.rewindButton = rewindButton;
        this.forwardButton = forwardButton;
        this.stopButton = stopButton;
        // pauseButton and stopButton are one binding object, so changes made through either field
        // act on the same views.
        this.pauseButton = stopButton;
        this.rootLayout = rootLayout;
        // controllerLayout is the rootLayout argument, not a separate container.
        this.controllerLayout = rootLayout;
        this.touchView = touchView;
        // All three touch fields refer to the single touchView argument.
        this.touchArea = touchView;
        this.controllerTouchArea = touchView;
    }
}
