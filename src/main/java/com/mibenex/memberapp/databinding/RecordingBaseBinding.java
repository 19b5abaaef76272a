/*
 * Abstract binding for the time-saving layout, with three outline-card video items, a back/next
 * row, an image view, a root layout and an upload progress bar. The constructor stores several
 * arguments under different field names, and commonButton is a second name for backNextButtons.
 * Instances come from inflate, and no variables are declared.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecordingBaseBinding extends ViewDataBinding {

    public RecordingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout bottomWrapper,
        androidx.constraintlayout.widget.Guideline leftGuide,
        androidx.constraintlayout.widget.Guideline rightGuide,
        com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons,
        android.widget.ImageView imageView,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        android.widget.ProgressBar uploadVideoProgress,
        com.mibenex.memberapp.databinding.OutlineCardBinding videoItemOne,
        com.mibenex.memberapp.databinding.OutlineCardBinding videoItemTwo,
        com.mibenex.memberapp.databinding.OutlineCardBinding videoItemThree) {
        super(_bindingComponent, _root, _localFieldCount);
        // commonButton holds the same object as backNextButtons, so both names reach one nested
        // binding.
        this.backNextButtons = backNextButtons;
        this.commonButton = backNextButtons;
        // Argument and field names differ: imageView is kept as dailyRandom, rootLayout as
        // timeSavingItems and uploadVideoProgress as loadingView. Code reading these views must
        // use the field names.
        this.dailyRandom = imageView;
        this.timeSavingItems = rootLayout;
        this.loadingView = uploadVideoProgress;
        this.videoItemOne = videoItemOne;
        this.videoItemTwo = videoItemTwo;
        this.videoItemThree = videoItemThree;
    }

    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding commonButton;
    public final android.widget.ImageView dailyRandom;
    public final androidx.constraintlayout.widget.ConstraintLayout timeSavingItems;
    public final android.widget.ProgressBar loadingView;
    public final com.mibenex.memberapp.databinding.OutlineCardBinding videoItemOne;
    public final com.mibenex.memberapp.databinding.OutlineCardBinding videoItemTwo;
    public final com.mibenex.memberapp.databinding.OutlineCardBinding videoItemThree;
    public static final int sLayoutVersion = 0;

    /**
     * Inflates fragment_time_saving with no DataBindingComponent. attachToRoot decides whether the
     * view is added to root.
     */
    public static RecordingBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_time_saving, root, attachToRoot, null);
    }

    /**
     * Null parent and false, so the caller must attach the returned view.
     */
    public static RecordingBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
