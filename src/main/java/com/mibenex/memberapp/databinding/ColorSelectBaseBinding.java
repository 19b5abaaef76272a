/*
 * Abstract binding for the lesson color-selection layout. It holds three toggle buttons, the
 * back/next button row and the title bar as nested bindings, plus the header and footer
 * containers. It declares setters for a FeedbackViewModel, a TabViewModel and the application
 * object. Callers get an instance through inflate, which lets the data-binding runtime build the
 * concrete subclass, and then supply the variables through the abstract setters.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ColorSelectBaseBinding extends ViewDataBinding {

    public ColorSelectBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mibenex.memberapp.databinding.ToggleTextBinding colorButtonOne,
        com.mibenex.memberapp.databinding.ToggleTextBinding colorButtonTwo,
        com.mibenex.memberapp.databinding.ToggleTextBinding colorButtonThree,
        com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons,
        androidx.constraintlayout.widget.ConstraintLayout footerLayout,
        com.mibenex.memberapp.databinding.ImageTextBinding titleBar,
        androidx.constraintlayout.widget.ConstraintLayout headerLayout) {
        // Every field is final and assigned only here, so each reference points at the same view
        // or nested binding for the binding's whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.colorButtonOne = colorButtonOne;
        this.colorButtonTwo = colorButtonTwo;
        this.colorButtonThree = colorButtonThree;
        this.backNextButtons = backNextButtons;
        this.footerLayout = footerLayout;
        this.titleBar = titleBar;
        this.headerLayout = headerLayout;
    }

    public final com.mibenex.memberapp.databinding.ToggleTextBinding colorButtonOne;
    public final com.mibenex.memberapp.databinding.ToggleTextBinding colorButtonTwo;
    public final com.mibenex.memberapp.databinding.ToggleTextBinding colorButtonThree;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons;
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    public final com.mibenex.memberapp.databinding.ImageTextBinding titleBar;
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;

    /**
     * The concrete subclass implements all three setters, and each accepts null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable com.mibenex.memberapp.viewmodel.FeedbackViewModel ViewModel);
    public abstract void setThemeViewModel(@androidx.annotation.Nullable com.mibenex.memberapp.viewmodel.TabViewModel ThemeViewModel);
    public abstract void setApplication(@androidx.annotation.Nullable com.mibenex.memberapp.CurvesApplication Application);
    public static final int sLayoutVersion = 0;

    /**
     * Inflates fragment_lesson_after_select_habit with no DataBindingComponent. When attachToRoot
     * is true the new view is added to root, and root, if given, supplies the layout parameters.
     */
    public static ColorSelectBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_after_select_habit, root, attachToRoot, null);
    }

    /**
     * Passes a null parent and false, so the returned root view is detached and the caller must
     * add it to a parent.
     */
    public static ColorSelectBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
