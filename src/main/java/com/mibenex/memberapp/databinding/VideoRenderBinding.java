/*
 * Base binding for a lesson video layout that keeps three of the views it is given and holds a
 * FeedbackViewModel returned by getViewModel. The application and view model setters are left to a
 * generated subclass. The static inflate methods create the binding from the lesson activity
 * layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView;
import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.view.OutlineTextView;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;

/**
 * Base for the video render layout; the image, one outline text view and the static camera preview
 * are kept as fields.
 */
public abstract class VideoRenderBinding extends ViewDataBinding {

    public final ImageView image;

    public final OutlineTextView outlineText;

    public final PreviewView videoOwnStatic;

    public FeedbackViewModel viewModel;

    public static final int DEFAULT_VALUE = 0;

    public abstract void setApplication(CurvesApplication curvesApplication);

    public abstract void setViewModel(FeedbackViewModel feedbackViewModel);

    /**
     * Most views passed here are dropped; only the image view, the second outline text view and the
     * preview view are stored.
     */
    public VideoRenderBinding(Object obj, View view, int localFieldCount, SeekBar bar1, ImageView imageView,
                              TextView textView, TextView textView2, SeekBar bar2, OutlineTextView outlineTextView,
                              OutlineTextView outlineText, ConstraintLayout constraintLayout, DefaultVideoRenderView videoRenderView,
                              Guideline guideline1, Guideline guideline2, DefaultVideoRenderView videoRenderView2,
                              PreviewView previewView) {
        super(obj, view, localFieldCount);
        this.image = imageView;
        this.outlineText = outlineText;
        this.videoOwnStatic = previewView;
    }

    public static VideoRenderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal picks the binding class registered for this layout and returns it
        // through a generic type, so no cast is written here.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.activity_lesson, root, attachToRoot, null);
    }

    public static VideoRenderBinding inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is created unattached and without
        // parent layout params, so the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    public FeedbackViewModel getViewModel() {
        return viewModel;
    }
}
