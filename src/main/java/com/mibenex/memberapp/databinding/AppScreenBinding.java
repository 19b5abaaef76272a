/*
 * Abstract binding for fragment_lesson_after_select_theme. The three theme buttons and the
 * back/next bar are bindings of included layouts, not plain views, so their own views are reached
 * through those bindings. Three variables (a FeedbackViewModel as menuViewModel, the application
 * and a ToggleStateViewModel) are set through abstract setters that a concrete subclass
 * implements. The getters return what was last set, or null before that.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.CurvesApplication;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FeedbackViewModel;
import com.mibenex.memberapp.viewmodel.ToggleStateViewModel;

/**
 * Base of the after-lesson theme choice: three theme buttons, the speech bubble and the back/next bar.
 */
public abstract class AppScreenBinding extends ViewDataBinding {
    public final ButtonTextBinding3 mostThemeButton;
    public final ButtonTextBinding3 normalThemeButton;
    public final ButtonTextBinding3 leastThemeButton;
    public final ApngTextButtonBinding backNextButtons;
    public final ImageView imgGirl;
    public final ConstraintLayout contentLayout;
    public final ImageView speechBubble;
    public final AppCompatTextView textTitle;
    public final ConstraintLayout title;
    public final ConstraintLayout rootLayout;

    /**
     * These fields back the three layout variables and start out null.
     */
    protected FeedbackViewModel mMenuViewModel;

    protected CurvesApplication mApplication;

    protected ToggleStateViewModel mStateViewModel;

    public abstract void setMenuViewModel(FeedbackViewModel menuViewModel);

    public abstract void setApplication(CurvesApplication application);

    public abstract void setStateViewModel(ToggleStateViewModel stateViewModel);

    /**
     * Views are stored in argument order. The three ButtonTextBinding3 arguments share a type, as
     * do the three ConstraintLayouts, so swapping the most, normal and least theme buttons
     * compiles but rewires which button is which.
     */
    protected AppScreenBinding(Object bindingComponent, View root, int localFieldCount, ButtonTextBinding3 mostThemeButton, ButtonTextBinding3 normalThemeButton, ButtonTextBinding3 leastThemeButton, ApngTextButtonBinding backNextButtons, ImageView imgGirl, ConstraintLayout contentLayout, ImageView speechBubble, AppCompatTextView textTitle, ConstraintLayout title, ConstraintLayout rootLayout) {
        super(bindingComponent, root, localFieldCount);
        this.mostThemeButton = mostThemeButton;
        this.normalThemeButton = normalThemeButton;
        this.leastThemeButton = leastThemeButton;
        this.backNextButtons = backNextButtons;
        this.imgGirl = imgGirl;
        this.contentLayout = contentLayout;
        this.speechBubble = speechBubble;
        this.textTitle = textTitle;
        this.title = title;
        this.rootLayout = rootLayout;
    }

    public static AppScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the subclass registered for this layout. With attachToRoot false, root only
        // lends layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lesson_after_select_theme, root, attachToRoot, null);
    }

    public static AppScreenBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are dropped until the view
        // is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_lesson_after_select_theme, null, false, null);
    }

    public static AppScreenBinding bind(View view) {
        // view must be the root of this layout, and the cast assumes that the binding found is of
        // this type.
        return (AppScreenBinding) ViewDataBinding.bind(null, view, R.layout.fragment_lesson_after_select_theme);
    }

    public FeedbackViewModel getMenuViewModel() {
        return mMenuViewModel;
    }

    public CurvesApplication getApplication() {
        return mApplication;
    }

    public ToggleStateViewModel getStateViewModel() {
        return mStateViewModel;
    }
}
