/*
 * Abstract binding for a detail screen with six image items, a back/next button row, a title bar,
 * a linear container and a root constraint layout. It declares setters for an item of type
 * FeedbackViewModel and for a ToggleViewModel. It also exposes the public viewModel field through
 * getViewModel, while concrete subclasses supply the setter bodies.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DetailBaseBinding extends ViewDataBinding {

    public DetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons,
        android.widget.LinearLayout container,
        com.mibenex.memberapp.databinding.ImageDrawableBinding itemOne,
        com.mibenex.memberapp.databinding.ImageDrawableBinding itemTwo,
        com.mibenex.memberapp.databinding.ImageDrawableBinding itemThree,
        com.mibenex.memberapp.databinding.ImageDrawableBinding itemFour,
        com.mibenex.memberapp.databinding.ImageDrawableBinding itemFive,
        com.mibenex.memberapp.databinding.ImageDrawableBinding itemSix,
        android.widget.ImageView starIcon,
        android.widget.TextView starText,
        android.widget.TextView subtitle,
        com.mibenex.memberapp.databinding.ImageTextBinding titleBar,
        androidx.constraintlayout.widget.ConstraintLayout rootLayout) {
        // Each stored reference is final and fixed at construction by the subclass that maps the
        // views.
        super(_bindingComponent, _root, _localFieldCount);
        this.backNextButtons = backNextButtons;
        this.container = container;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.itemFive = itemFive;
        this.itemSix = itemSix;
        this.titleBar = titleBar;
        this.rootLayout = rootLayout;
    }

    /**
     * Public and non-final, unlike the view fields. It stays null until something assigns it, and
     * getViewModel returns whatever it currently holds.
     */
    public com.mibenex.memberapp.viewmodel.ToggleViewModel viewModel;
    public final com.mibenex.memberapp.databinding.ApngTextButtonBinding backNextButtons;
    public final android.widget.LinearLayout container;
    /**
     * The six item slots are separate nested bindings of the same type, so each item can be bound
     * independently of the others.
     */
    public final com.mibenex.memberapp.databinding.ImageDrawableBinding itemOne;
    public final com.mibenex.memberapp.databinding.ImageDrawableBinding itemTwo;
    public final com.mibenex.memberapp.databinding.ImageDrawableBinding itemThree;
    public final com.mibenex.memberapp.databinding.ImageDrawableBinding itemFour;
    public final com.mibenex.memberapp.databinding.ImageDrawableBinding itemFive;
    public final com.mibenex.memberapp.databinding.ImageDrawableBinding itemSix;
    public final com.mibenex.memberapp.databinding.ImageTextBinding titleBar;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Both setters accept null, and the subclass decides how a value reaches the views.
     */
    public abstract void setItem(@androidx.annotation.Nullable com.mibenex.memberapp.viewmodel.FeedbackViewModel Item);
    public abstract void setViewModel(@androidx.annotation.Nullable com.mibenex.memberapp.viewmodel.ToggleViewModel ViewModel);
    public static final int sLayoutVersion = 0;

    /**
     * Returns the field directly, so a value passed to setViewModel shows up here only if the
     * subclass stores it in viewModel.
     */
    public com.mibenex.memberapp.viewmodel.ToggleViewModel getViewModel() {
        return viewModel;
    }
}
