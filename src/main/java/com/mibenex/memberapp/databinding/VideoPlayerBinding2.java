/*
 * Gives typed access to a progress bar, the video container and an included controls binding from
 * one inflated layout; the TextureView passed to the constructor is not kept.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class VideoPlayerBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;
    public final android.widget.ProgressBar progress;
    public final jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout videoContainer;
    public final SpacerBinding controls;


    public VideoPlayerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ProgressBar progress
        , android.view.TextureView surface
        , jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout videoContainer
        , SpacerBinding controls
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.videoContainer = videoContainer;
        this.controls = controls;
    }

    public static VideoPlayerBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root is used
        // only for layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_greeting, root, attachToRoot, null);
    }

    public static VideoPlayerBinding2 inflate(android.view.LayoutInflater inflater) {
        // With a null parent the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }
}
