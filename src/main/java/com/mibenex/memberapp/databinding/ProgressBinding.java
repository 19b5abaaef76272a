/*
 * Declares the binding type for the fragment_stretch layout: an included back/next button
 * reachable under two names, the root ConstraintLayout, a progress bar and three included
 * OutlineCardBinding step cards. The fields are set once in the constructor, and the inflate
 * overloads load the layout through inflateInternal.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

    public final ApngTextButtonBinding buttonBackNext;
    public final ApngTextButtonBinding commonButton;
    public final ConstraintLayout rootLayout;
    public final ProgressBar progressBar;
    public final OutlineCardBinding stepFirst;
    public final OutlineCardBinding stepSecond;
    public final OutlineCardBinding stepThird;

    public ProgressBinding(Object bindingComponent, View root, int localFieldCount
            , Guideline card1End, Guideline card3Start, ApngTextButtonBinding buttonBackNext, ConstraintLayout constraintLayout
            , ProgressBar progressBar, OutlineCardBinding stepFirst, OutlineCardBinding stepSecond, OutlineCardBinding stepThird) {
        super(bindingComponent, root, localFieldCount);
        this.buttonBackNext = buttonBackNext;
        // buttonBackNext and commonButton are the same included binding, so either name reaches
        // the same views.
        this.commonButton = buttonBackNext;
        // The constraintLayout argument is exposed as rootLayout.
        this.rootLayout = constraintLayout;
        this.progressBar = progressBar;
        this.stepFirst = stepFirst;
        this.stepSecond = stepSecond;
        this.stepThird = stepThird;
    }

    public static final int bindingId = 0;

    public static ProgressBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_stretch, root, attachToRoot, null);
    }

    public static ProgressBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
}
