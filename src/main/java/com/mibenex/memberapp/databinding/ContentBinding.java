/*
 * An abstract binding that exposes an image view, two row layouts and six included sub-bindings of
 * one layout as public final fields. A concrete subclass maps the inflated views and passes all
 * fifteen to the constructor, which keeps nine of them. inflate delegates to
 * ViewDataBinding.inflateInternal to create that subclass for the layout resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned in the static block, so it is a runtime constant with value 0, not a compile-time
     * one.
     */
    public static final int NO_ID;

    static {
        NO_ID = 0;
    }

    public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout footerLayout
        , android.widget.ImageView imageView
        , androidx.constraintlayout.widget.ConstraintLayout middleLayout
        , android.widget.TextView textBottom
        , androidx.constraintlayout.widget.ConstraintLayout topLayout
        , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
        , android.widget.TextView cardTextOne
        , android.widget.TextView cardTextTwo
        , androidx.constraintlayout.widget.ConstraintLayout linkLayout
        , com.mibenex.memberapp.databinding.DrawableBinding includedOne
        , com.mibenex.memberapp.databinding.DrawableBinding includedTwo
        , com.mibenex.memberapp.databinding.DrawableBinding includedThree
        , com.mibenex.memberapp.databinding.DrawableBinding includedFour
        , com.mibenex.memberapp.databinding.DrawableBinding includedFive
        , com.mibenex.memberapp.databinding.DrawableBinding includedSix) {
        // The base class records the binding component, the root and the local field count before
        // any field here is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        // Besides the footer, middleLayout, textBottom, cardTextOne, cardTextTwo and linkLayout
        // are also passed in and not stored, so callers cannot reach them through this binding.
        this.imageView = imageView;
        this.topLayout = topLayout;
        // The two rows of icons are topLayout and bottomLayout; the footer is not kept.
        this.bottomLayout = bottomLayout;
        // Each included binding is its own ViewDataBinding; this class only holds the references
        // and does not rebind them itself.
        this.includedOne = includedOne;
        this.includedTwo = includedTwo;
        this.includedThree = includedThree;
        this.includedFour = includedFour;
        this.includedFive = includedFive;
        this.includedSix = includedSix;
    }

    // views
    public final android.widget.ImageView imageView;
    public final com.mibenex.memberapp.databinding.DrawableBinding includedFive;
    public final com.mibenex.memberapp.databinding.DrawableBinding includedFour;
    public final com.mibenex.memberapp.databinding.DrawableBinding includedOne;
    public final com.mibenex.memberapp.databinding.DrawableBinding includedSix;
    public final com.mibenex.memberapp.databinding.DrawableBinding includedThree;
    public final com.mibenex.memberapp.databinding.DrawableBinding includedTwo;
    public final androidx.constraintlayout.widget.ConstraintLayout topLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;

    /**
     * When attachToRoot is false, the parent supplies only layout parameters and the caller
     * attaches the root view.
     */
    public static ContentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_achievement_icon_select, root, attachToRoot, null);
    }

    public static ContentBinding inflate(android.view.LayoutInflater inflater) {
        // A null parent with attachToRoot false leaves the root detached and without parent layout
        // parameters.
        return inflate(inflater, null, false);
    }
}
