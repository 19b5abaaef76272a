/*
 * Abstract base that holds views of a player control layout; its constructor arguments include
 * camera preview, video render and touch views. Only some arguments are kept, and each is stored
 * under two field names that point to the same object, such as `leftControl` and `controller`. The
 * two tutorial views are not passed in. They are looked up by id under the root during
 * construction, so they are null when the root contains no such ids.
 */
package com.mibenex.memberapp.databinding;

import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView;
import com.mibenex.memberapp.view.PlayerControlTouchEventView;

import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout;

public abstract class PlayerControlBinding extends ViewDataBinding {
    public final ImageView bottomImage;
    public final ImageView centerView;
    public final com.mibenex.memberapp.databinding.PlayerControlBinding2 leftControl;
    public final com.mibenex.memberapp.databinding.PlayerControlBinding2 controller;
    public final com.mibenex.memberapp.databinding.SpacerBinding spacer;
    public final com.mibenex.memberapp.databinding.SpacerBinding suspendButton;
    public final PlayerControlTouchEventView touchView;
    public final PlayerControlTouchEventView videoTouchArea;
    public final PreviewView previewView;
    public final PreviewView cameraPreview;
    public final View tutorialSkipButton;
    public final View tutorialSkipText;

    /**
     * Guidelines, side image, video render views, texture view, aspect ratio frame, progress bar
     * and content layout are accepted here but not stored in fields.
     */
    public PlayerControlBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline bottomGuideline, ImageView bottomImage, ImageView centerView, ImageView sideImage,
            com.mibenex.memberapp.databinding.PlayerControlBinding2 leftControl,
            com.mibenex.memberapp.databinding.SpacerBinding spacer,
            PlayerControlTouchEventView touchView,
            DefaultVideoRenderView videoRenderView,
            Guideline guideline, DefaultVideoRenderView secondVideoRenderView, PreviewView previewView,
            TextureView textureView,
            StreaksAspectRatioFrameLayout streaksAspectRatioFrameLayout,
            ProgressBar streaksProgressBar, ConstraintLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomImage = bottomImage;
        this.centerView = centerView;
        this.leftControl = leftControl;
        // `controller` is a second name for `leftControl`; both refer to one
        // `PlayerControlBinding2`.
        this.controller = leftControl;
        this.spacer = spacer;
        this.suspendButton = spacer;
        this.touchView = touchView;
        // `videoTouchArea` and `touchView` share one touch view, so listeners set through either
        // name land on the same object.
        this.videoTouchArea = touchView;
        this.previewView = previewView;
        this.cameraPreview = previewView;
        // `findViewById` searches `_root` and its descendants, so these views must already be
        // inflated under the root when this constructor runs; `findViewById` returns null if the
        // id is absent.
        this.tutorialSkipButton = _root.findViewById(com.mibenex.memberapp.store.R.id.tutorial_skip_button);
        this.tutorialSkipText = _root.findViewById(com.mibenex.memberapp.store.R.id.tutorial_skip_text);
    }
}
