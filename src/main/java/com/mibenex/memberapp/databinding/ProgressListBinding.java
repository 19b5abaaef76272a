package com.mibenex.memberapp.databinding;

import android.view.View;

/**
 * Base with a loading ProgressBar, a container, a header include and three OutlineCard includes.
 */
public abstract class ProgressListBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;

    static {
        // Constant 0 exposed as NO_ID.
        NO_ID = 0;
    }

    /**
     * The guideline parameters are not stored in fields.
     */
    public ProgressListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.Guideline guidelineStart
        , androidx.constraintlayout.widget.Guideline guidelineTop
        , com.mibenex.memberapp.databinding.ApngTextButtonBinding includedHeader
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ProgressBar loadingIcon
        , com.mibenex.memberapp.databinding.OutlineCardBinding includedOne
        , com.mibenex.memberapp.databinding.OutlineCardBinding includedTwo
        , com.mibenex.memberapp.databinding.OutlineCardBinding includedThree) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includedHeader = includedHeader;
        this.commonButton = includedHeader;
        this.container = container;
        this.itemContainer = container;
        // The loadingIcon argument is exposed through the field progressBar.
        this.progressBar = loadingIcon;
        this.loadingView = loadingIcon;
        this.includedOne = includedOne;
        this.includedTwo = includedTwo;
        this.includedThree = includedThree;
    }

    // views
    public final com.mibenex.memberapp.databinding.OutlineCardBinding includedOne;
    public final com.mibenex.memberapp.databinding.OutlineCardBinding includedThree;
    public final com.mibenex.memberapp.databinding.OutlineCardBinding includedTwo;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding includedHeader;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding commonButton;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout itemContainer;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ProgressBar loadingView;

    public static ProgressListBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_recorded_video_list, root, attachToRoot, null);
    }

    public static ProgressListBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
