/*
 * Declares the final view and included-layout references for the fragment_lesson_theme layout,
 * plus an abstract view-model setter for a concrete binding to implement. The static inflate
 * methods build the binding from that layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.viewmodel.ZeroIndexViewModel;

public abstract class ButtonTextBinding extends ViewDataBinding {
    public final ApngTextButtonBinding header;
    public final TextLayoutBinding outlineButton;
    public final AppCompatTextView titleText;
    public final AppCompatTextView descriptionText;
    public final ImageTextBinding buttonBar;
    public final ConstraintLayout rootLayout;
    public ButtonTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ApngTextButtonBinding header
        , TextLayoutBinding outlineButton
        , AppCompatTextView titleText
        , AppCompatTextView descriptionText
        , ConstraintLayout buttonContainer
        , ImageTextBinding buttonBar
        , ConstraintLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.outlineButton = outlineButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.buttonBar = buttonBar;
        this.rootLayout = rootLayout;
    }
    public abstract void setLessonStepViewModel(ZeroIndexViewModel lessonStepViewModel);
    public static final int defaultIndex = 0;
    

    public static ButtonTextBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // inflateInternal inflates fragment_lesson_theme into root with no DataBindingComponent
        // and returns its binding as this type. attachToRoot decides whether the view is added to
        // root.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_theme, root, attachToRoot, null);
    }

    public static ButtonTextBinding inflate(android.view.LayoutInflater inflater) {
        // With no parent and attachToRoot false, the caller must add the returned binding's root
        // view to a hierarchy itself.
        return inflate(inflater, null, false);
    }
}
