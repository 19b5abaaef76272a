/*
 * Abstract base binding for a player layout with a TextureView, a progress bar and a touch-event
 * view. It exposes some of those views and two included bindings as fields and leaves three
 * variable setters to subclasses. The static inflate methods build the binding from
 * fragment_lesson_main.
 */
package com.mibenex.memberapp.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.view.PlayerControlTouchEventView;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.FragmentLessonMainViewModel;

import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout;

public abstract class LessonMoviePlayerBinding extends ViewDataBinding {

    /**
     * Set in the static block, so it is not a compile-time constant.
     */
    public static final int ZERO;

    public final ImageView playButtonImage;
    public final ImageView unmuteButton;

    public final ConstraintLayout playerContainer;

    public final SpacerBinding playerControls;

    public final PlayerControlBinding2 playerHeader;

    public final PlayerControlTouchEventView touchEventView;

    public final ImageView thumbnailImage;
    public final ImageView muteButton;

    static {
        ZERO = 0;
    }

    /**
     * playButtonImage and unmuteButton hold the same image, as do thumbnailImage and muteButton,
     * so either name reaches the same view.
     */
    public LessonMoviePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount, Guideline centerGuideline, ImageView thumbnailImage, ImageView playButtonImage, PlayerControlBinding2 playerHeader, ProgressBar progressBar, ConstraintLayout playerContainer, SpacerBinding playerControls, PlayerControlTouchEventView touchEventView, TextureView playerView, StreaksAspectRatioFrameLayout videoContents) {
        super(_bindingComponent, _root, _localFieldCount);
        this.playButtonImage = playButtonImage;
        this.unmuteButton = playButtonImage;
        this.playerContainer = playerContainer;
        this.playerControls = playerControls;
        this.playerHeader = playerHeader;
        this.touchEventView = touchEventView;
        this.thumbnailImage = thumbnailImage;
        this.muteButton = thumbnailImage;
    }

    public abstract void setHighTouchViewModel(FeedbackViewModel highTouchViewModel);
    public abstract void setApplication(CurvesApplication application);
    public abstract void setLessonMainViewModel(FragmentLessonMainViewModel lessonMainViewModel);

    /**
     * The layout must map to a LessonMoviePlayerBinding subtype, or the cast of the result fails
     * with ClassCastException. No binding component is passed.
     */
    public static LessonMoviePlayerBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_main, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the root view itself.
     */
    public static LessonMoviePlayerBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
