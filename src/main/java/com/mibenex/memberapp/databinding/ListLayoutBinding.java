/*
 * Abstract binding for the lesson theme selection layout. It keeps an included button binding,
 * three included space-text bindings, three LinearLayouts, an image-text include and the root
 * ConstraintLayout. A subclass receives the feedback state model, the application object and a
 * ThemeViewModel through three abstract setters. getViewModel() returns the public viewModel
 * field. inflate() resolves R.layout.fragment_lesson_select_theme and returns the concrete
 * subclass typed as this class.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListLayoutBinding extends ViewDataBinding {

    public final ApngTextButtonBinding titleButton;
    public final SpaceTextBinding firstText;
    public final SpaceTextBinding secondText;
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final SpaceTextBinding thirdText;
    public final ImageTextBinding imageText;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Read by getViewModel(); null until it is assigned.
     */
    public com.mibenex.memberapp.viewmodel.ThemeViewModel viewModel;

    public static final int NO_ID = 0;

    public ListLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ApngTextButtonBinding titleButton
            , SpaceTextBinding firstText
            , SpaceTextBinding secondText
            , LinearLayout firstLayout
            , LinearLayout secondLayout
            , LinearLayout thirdLayout
            , SpaceTextBinding thirdText
            , ImageTextBinding imageText
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
    ) {
        // Each argument is stored under its own name, so the fields match the parameter order one
        // to one.
        super(bindingComponent, root, localFieldCount);
        this.titleButton = titleButton;
        this.firstText = firstText;
        this.secondText = secondText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.thirdText = thirdText;
        this.imageText = imageText;
        this.rootLayout = rootLayout;
    }

    public abstract void setStateViewModel(com.mibenex.memberapp.viewmodel.FeedbackViewModel StateViewModel);

    public abstract void setApplication(com.mibenex.memberapp.CurvesApplication Application);

    public abstract void setViewModel(com.mibenex.memberapp.viewmodel.ThemeViewModel ViewModel);

    public static ListLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // The root view is attached only when a parent is given and attachToRoot is true;
        // otherwise the caller adds binding.getRoot().
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_select_theme, root, attachToRoot, null);
    }

    public static ListLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), which leaves the root detached and its layout
        // parameters unresolved.
        return inflate(inflater, null, false);
    }

    public com.mibenex.memberapp.viewmodel.ThemeViewModel getViewModel() {
        return viewModel;
    }
}
