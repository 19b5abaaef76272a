package com.mibenex.memberapp.databinding;

import android.view.View;

/**
 * Base holding a character-by-character title view, a subtitle, the buttons and two included
 * bindings: the header and the stop button.
 */
public abstract class CharByCharBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;

    static {
        // Constant 0 exposed as NO_ID.
        NO_ID = 0;
    }

    /**
     * Not every parameter is stored. The CharByCharTextView is kept as titleText and the subtitle
     * as subtitleText.
     */
    public CharByCharBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView
        , com.mibenex.memberapp.databinding.ApngTextButtonBinding includedHeader
        , com.mibenex.memberapp.view.CharByCharTextView charByCharTextView
        , androidx.constraintlayout.widget.ConstraintLayout charByCharLayout
        , android.widget.ImageView closeButton
        , androidx.appcompat.widget.AppCompatTextView charByCharSubtitle
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView footerImage
        , androidx.appcompat.widget.AppCompatTextView footerTextButton
        , android.widget.ImageView shareButton
        , android.widget.ImageView optionButton
        , com.mibenex.memberapp.databinding.SpacerBinding includedStop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.includedHeader = includedHeader;
        this.titleText = charByCharTextView;
        this.closeButton = closeButton;
        this.subtitleText = charByCharSubtitle;
        this.container = container;
        this.shareButton = shareButton;
        this.optionButton = optionButton;
        this.includedStop = includedStop;
    }

    // views
    public final android.widget.ImageView imageView;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding includedHeader;
    public final com.mibenex.memberapp.view.CharByCharTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView subtitleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageView closeButton;
    public final android.widget.ImageView shareButton;
    public final android.widget.ImageView optionButton;
    public final com.mibenex.memberapp.databinding.SpacerBinding includedStop;

    public static CharByCharBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_curves_comment_before, root, attachToRoot, null);
    }

    public static CharByCharBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    protected Object mView;
    public void setView(Object view) { mView = view; }
    public Object getView() { return mView; }
    protected Object mWorkoutRequirement;
    public void setWorkoutRequirement(Object workoutRequirement) { mWorkoutRequirement = workoutRequirement; }
    public Object getWorkoutRequirement() { return mWorkoutRequirement; }
}
