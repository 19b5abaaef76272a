package com.mibenex.memberapp.databinding;

import android.view.View;

/**
 * Base of a footer-style row with an icon, a divider and a title, plus label and flag variables.
 */
public abstract class ImageTextBinding extends androidx.databinding.ViewDataBinding {
    // bound data
    public String mLabel;
    /**
     * A boxed Boolean, so it may be null as well as true or false.
     */
    public Boolean mFlag;

    /**
     * The iconShare argument is not stored. iconBookmark becomes icon, lineOne becomes divider,
     * and tileOne becomes title.
     */
    public ImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView iconBookmark
        , android.widget.ImageView iconShare
        , android.view.View lineOne
        , androidx.appcompat.widget.AppCompatTextView tileOne) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = iconBookmark;
        this.divider = lineOne;
        this.titleText = tileOne;
    }

    // views
    public final android.view.View divider;
    public final android.widget.ImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    // variable setters
    public abstract void setFlag(Boolean arg);

    public abstract void setLabel(String arg);

    public Boolean getFlag() {
        return mFlag;
    }

    public String getLabel() {
        return mLabel;
    }
}
