/*
 * Declares the typed references for the fragment_lesson_after_select_visit_fun layout. These are
 * five included bindings (titleBar, pinkButtonLeft, pinkButtonRight, pinkButtonCenter and
 * backNextButtons) and two ConstraintLayouts, plus abstract setters for three variables.
 * LessonAfterSelectBinding is a subclass that supplies these fields, and the static inflate
 * methods build a binding from the layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ScoreViewModel;

public abstract class SelectLessonBinding extends ViewDataBinding {
    public final ToggleTextBinding titleBar;
    public final ToggleTextBinding pinkButtonLeft;
    public final ToggleTextBinding pinkButtonRight;
    public final ApngTextButtonBinding backNextButtons;
    public final ConstraintLayout contentLayout;
    public final ImageTextBinding pinkButtonCenter;
    public final ConstraintLayout rootLayout;
    public SelectLessonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ToggleTextBinding titleBar
        , ToggleTextBinding pinkButtonLeft
        , ToggleTextBinding pinkButtonRight
        , ApngTextButtonBinding backNextButtons
        , ConstraintLayout contentLayout
        , ImageTextBinding pinkButtonCenter
        , ConstraintLayout rootLayout
    ) {
        // The references are final, so each field keeps the object passed here for the binding's
        // whole life.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.pinkButtonLeft = pinkButtonLeft;
        this.pinkButtonRight = pinkButtonRight;
        this.backNextButtons = backNextButtons;
        this.contentLayout = contentLayout;
        this.pinkButtonCenter = pinkButtonCenter;
        this.rootLayout = rootLayout;
    }
    public abstract void setVideoChatViewModel(FeedbackViewModel videoChatViewModel);
    public abstract void setApplication(CurvesApplication application);
    public abstract void setLessonSelectViewModel(ScoreViewModel lessonSelectViewModel);
    public static final int defaultIndex = 0;
    

    public static SelectLessonBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Inflates fragment_lesson_after_select_visit_fun with no DataBindingComponent and returns
        // its binding as this type.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_after_select_visit_fun, root, attachToRoot, null);
    }

    public static SelectLessonBinding inflate(android.view.LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return inflate(inflater, null, false);
    }
}
