/*
 * An abstract binding for a layout with one image view. It declares setters for number, drawable
 * and title, and keeps the first two in public fields that subclasses write and the getters read
 * back.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class ImageDrawableBinding extends androidx.databinding.ViewDataBinding {
    // bound data
    public android.graphics.drawable.Drawable drawable;
    public int number;

    public ImageDrawableBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
    }

    // views
    public final android.widget.ImageView imageView;

    // variable setters
    public abstract void setNumber(int arg);

    public abstract void setDrawable(android.graphics.drawable.Drawable arg);

    /**
     * No field backs title here, so each subclass decides whether the value is kept at all.
     */
    public abstract void setTitle(String arg);

    public int getNumber() {
        return number;
    }

    public android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }
}
