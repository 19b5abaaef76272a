/*
 * Holds typed references to the fragment_inquiry layout's root, a back/next button include, two
 * button includes and a title include, all fixed by the constructor. The static inflate methods
 * build the binding from that layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LessonStepBinding extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final ApngTextButtonBinding buttonBackNext;
    public final ApngTextButtonBinding commonButton;
    public final TextLabelBinding firstButton;
    public final TextLabelBinding inquiryButtonFaq;
    public final TextLabelBinding secondButton;
    public final TextLabelBinding inquiryButtonInquiry;
    public final ImageTextBinding titleBar;
    public LessonStepBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , ApngTextButtonBinding buttonBackNext
        , TextLabelBinding firstButton
        , TextLabelBinding secondButton
        , ImageTextBinding titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.buttonBackNext = buttonBackNext;
        // Each of the three button includes is stored under two names. buttonBackNext and
        // commonButton, firstButton and inquiryButtonFaq, and secondButton and
        // inquiryButtonInquiry each refer to the same object, so calls through either name act on
        // one binding.
        this.commonButton = buttonBackNext;
        this.firstButton = firstButton;
        this.inquiryButtonFaq = firstButton;
        this.secondButton = secondButton;
        this.inquiryButtonInquiry = secondButton;
        this.titleBar = titleBar;
    }
    public static final int defaultIndex = 0;
    

    public static LessonStepBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_inquiry, root, attachToRoot, null);
    }

    /**
     * Passes no parent, so the caller must attach the returned root view itself.
     */
    public static LessonStepBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
