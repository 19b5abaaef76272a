/*
 * Base binding for a layout with a progress bar, three outline-card includes and a back/next
 * button include; the static inflate methods inflate a fixed layout resource. The included button
 * binding is exposed under two names, backNextButtons and commonButton, which always refer to the
 * same object, so code may use either.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class ProgressStepsBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public ProgressStepsBinding(Object _bindingComponent, View _root, int localFieldCount
        , androidx.constraintlayout.widget.Guideline row1
        , androidx.constraintlayout.widget.Guideline row2
        , ApngTextButtonBinding backNextButtons
        , androidx.constraintlayout.widget.ConstraintLayout contentLayout
        , android.widget.ProgressBar progressBar
        , OutlineCardBinding stepOne
        , OutlineCardBinding stepTwo
        , OutlineCardBinding stepThree
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.backNextButtons = backNextButtons;
        this.commonButton = backNextButtons;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.stepOne = stepOne;
        this.stepTwo = stepTwo;
        this.stepThree = stepThree;
    }
    public final ApngTextButtonBinding backNextButtons;
    public final ApngTextButtonBinding commonButton;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    public final android.widget.ProgressBar progressBar;
    /**
     * The three step cards are separate included binding objects of the same type.
     */
    public final OutlineCardBinding stepOne;
    public final OutlineCardBinding stepTwo;
    public final OutlineCardBinding stepThree;

    public static ProgressStepsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_recorded_video_15_list, root, attachToRoot, null);
    }

    public static ProgressStepsBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, null, false);
    }
}
