/*
 * Holds the single VideoView of the fragment_lesson_start layout. The protected constructor stores
 * it for a subclass. inflate builds the layout with or without a parent, and bind wraps a view
 * already inflated from it; all go through ViewDataBinding. No variables are declared, so playback
 * is driven by whoever holds videoView.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.store.R;

/**
 * Base of the lesson start screen, a single video view.
 */
public abstract class VideoBinding extends ViewDataBinding {
    public final VideoView videoView;

    protected VideoBinding(Object bindingComponent, View root, int localFieldCount, VideoView videoView) {
        super(bindingComponent, root, localFieldCount);
        this.videoView = videoView;
    }

    public static VideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lesson_start, root, attachToRoot, null);
    }

    public static VideoBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lesson_start, null, false, null);
    }

    public static VideoBinding bind(View view) {
        return (VideoBinding) ViewDataBinding.bind(null, view, R.layout.fragment_lesson_start);
    }
}
