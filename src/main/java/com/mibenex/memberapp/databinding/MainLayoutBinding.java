/*
 * Abstract binding for the layout fragment_lesson_after_select_quality. It keeps three included
 * ButtonTextBinding3 children, one ApngTextButtonBinding, an ImageTextBinding include and two
 * ConstraintLayouts. A subclass receives the feedback state model, the application object and a
 * ProgressViewModel through abstract setters. There is no getter for the view model.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class MainLayoutBinding extends ViewDataBinding {

    /**
     * Each include is itself a binding, so its views are reached through that binding's fields
     * rather than directly.
     */
    public final ButtonTextBinding3 firstInclude;
    public final ButtonTextBinding3 secondInclude;
    public final ButtonTextBinding3 thirdInclude;
    public final ApngTextButtonBinding fourthInclude;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final ImageTextBinding footerInclude;
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    public static final int NO_ID = 0;

    public MainLayoutBinding(Object bindingComponent, View root, int localFieldCount
            , ButtonTextBinding3 firstInclude
            , ButtonTextBinding3 secondInclude
            , ButtonTextBinding3 thirdInclude
            , ApngTextButtonBinding fourthInclude
            , androidx.constraintlayout.widget.ConstraintLayout rootLayout
            , ImageTextBinding footerInclude
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
    ) {
        // Every argument is stored under its own name, in parameter order.
        super(bindingComponent, root, localFieldCount);
        this.firstInclude = firstInclude;
        this.secondInclude = secondInclude;
        this.thirdInclude = thirdInclude;
        this.fourthInclude = fourthInclude;
        this.rootLayout = rootLayout;
        this.footerInclude = footerInclude;
        this.contentLayout = contentLayout;
    }

    public abstract void setStateViewModel(com.mibenex.memberapp.viewmodel.FeedbackViewModel StateViewModel);

    public abstract void setApplication(com.mibenex.memberapp.CurvesApplication Application);

    public abstract void setViewModel(com.mibenex.memberapp.viewmodel.ProgressViewModel ViewModel);

    public static MainLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves R.layout.fragment_lesson_after_select_quality; the concrete subclass comes back
        // typed as this class.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_after_select_quality, root, attachToRoot, null);
    }

    public static MainLayoutBinding inflate(android.view.LayoutInflater inflater) {
        // Without a parent the root is not attached, and the caller must add it.
        return inflate(inflater, null, false);
    }
}
