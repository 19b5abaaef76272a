/*
 * Declares a binding type for a layout with a ConstraintLayout root and two text views, each
 * reachable under several field names. It also carries holder fields for an icon drawable, a title
 * and a subtitle, which are written through abstract setters that a subclass implements and read
 * back through the getters.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * The iconDrawable, titleText and subtitleText fields are only the last values set; subclasses write them to the
 * views.
 */
public abstract class TextDrawableBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final ConstraintLayout actionButton;
    public final ConstraintLayout button;
    public final ConstraintLayout buttonBackNext;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView labelText;
    public final AppCompatTextView subtitleTextView;
    public final AppCompatTextView detailText;
    public Drawable iconDrawable;
    public String titleText;
    public String subtitleText;

    public TextDrawableBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout rootLayout, AppCompatTextView titleTextView, Guideline guideline6
            , AppCompatTextView subtitleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // rootLayout, actionButton, button and buttonBackNext all point at the one root layout, so
        // a listener set through any of them lands on the root.
        this.actionButton = rootLayout;
        this.button = rootLayout;
        this.buttonBackNext = rootLayout;
        this.titleTextView = titleTextView;
        // labelText is the title view, and detailText is the subtitle view.
        this.labelText = titleTextView;
        this.subtitleTextView = subtitleTextView;
        this.detailText = subtitleTextView;
    }

    public abstract void setIconDrawable(Drawable Label);

    public abstract void setTitleText(String Title);

    public abstract void setSubtitleText(String Text);

    /**
     * Nothing in this class assigns the holder fields, so the getters return null until a subclass
     * setter or other code does.
     */
    public Drawable getIconDrawable() {
        return iconDrawable;
    }

    public String getTitleText() {
        return titleText;
    }

    public String getSubtitleText() {
        return subtitleText;
    }
}
