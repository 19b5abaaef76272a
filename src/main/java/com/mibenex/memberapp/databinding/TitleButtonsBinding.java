/*
 * Declares the binding type for the fragment_lesson_after_select_fun layout: three included
 * ButtonTextBinding3 buttons, an included back/next button, an included title and two layouts. It
 * also declares abstract setters for the application object, a FeedbackViewModel and a
 * StepViewModel. Each field is assigned straight from the matching constructor argument, so a
 * subclass decides which mapped view fills which field.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.StepViewModel;

public abstract class TitleButtonsBinding extends ViewDataBinding {

    public final ButtonTextBinding3 yellowButtonOne;
    public final ButtonTextBinding3 yellowButtonTwo;
    public final ButtonTextBinding3 yellowButtonThree;
    public final ApngTextButtonBinding buttonBackNext;
    /**
     * Filled by whichever layout the subclass passes; LessonAfterSelectBinding3 passes the layout
     * that holds the three yellow buttons.
     */
    public final ConstraintLayout rootTitleLayout;
    public final ImageTextBinding titleInclude;
    public final ConstraintLayout rootLayout;

    public TitleButtonsBinding(Object bindingComponent, View root, int localFieldCount
            , ButtonTextBinding3 yellowButtonOne, ButtonTextBinding3 yellowButtonTwo, ButtonTextBinding3 yellowButtonThree, ApngTextButtonBinding buttonBackNext
            , ConstraintLayout rootTitleLayout, ImageTextBinding titleInclude, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.yellowButtonOne = yellowButtonOne;
        this.yellowButtonTwo = yellowButtonTwo;
        this.yellowButtonThree = yellowButtonThree;
        this.buttonBackNext = buttonBackNext;
        this.rootTitleLayout = rootTitleLayout;
        this.titleInclude = titleInclude;
        this.rootLayout = rootLayout;
    }

    public abstract void setApplication(CurvesApplication Application);

    public abstract void setLessonViewModel(FeedbackViewModel LessonViewModel);

    public abstract void setStateViewModel(StepViewModel StateViewModel);

    public static final int bindingId = 0;

    public static TitleButtonsBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // A true attachToRoot adds the inflated view to root; the one-argument overload below
        // passes null and false.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_after_select_fun, root, attachToRoot, null);
    }

    public static TitleButtonsBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
