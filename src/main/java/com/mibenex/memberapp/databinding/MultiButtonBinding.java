/*
 * Abstract base binding that holds one ApngTextButtonBinding, three ImageDrawableBinding2 buttons
 * and the root layout, with each button under two field names. It inflates from
 * fragment_explanation_stomach.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MultiButtonBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is not a compile-time constant.
     */
    public static final int ZERO;

    public final ApngTextButtonBinding firstButton;
    public final ApngTextButtonBinding commonButton;

    public final ImageDrawableBinding2 fourthButton;
    public final ImageDrawableBinding2 explanationButtonStomach01;

    public final ImageDrawableBinding2 secondButton;
    public final ImageDrawableBinding2 explanationButtonStomach02;

    public final ImageDrawableBinding2 thirdButton;
    public final ImageDrawableBinding2 explanationButtonStomach03;

    public final ConstraintLayout root;

    static {
        ZERO = 0;
    }

    /**
     * commonButton is firstButton, explanationButtonStomach01 is fourthButton,
     * explanationButtonStomach02 is secondButton and explanationButtonStomach03 is thirdButton.
     * The numbered names therefore do not follow the ordinal names.
     */
    public MultiButtonBinding(Object _bindingComponent, View _root, int _localFieldCount, ApngTextButtonBinding firstButton, ImageDrawableBinding2 fourthButton, ImageDrawableBinding2 secondButton, ImageDrawableBinding2 thirdButton, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstButton = firstButton;
        this.commonButton = firstButton;
        this.fourthButton = fourthButton;
        this.explanationButtonStomach01 = fourthButton;
        this.secondButton = secondButton;
        this.explanationButtonStomach02 = secondButton;
        this.thirdButton = thirdButton;
        this.explanationButtonStomach03 = thirdButton;
        this.root = root;
    }

    /**
     * The layout must map to a MultiButtonBinding subtype, or the cast of the result fails.
     */
    public static MultiButtonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_explanation_stomach, root, attachToRoot, null);
    }

    /**
     * Uses no parent and does not attach the inflated view.
     */
    public static MultiButtonBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
