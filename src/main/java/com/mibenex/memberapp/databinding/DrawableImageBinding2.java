/*
 * Abstract base for a binding with one image inside a ConstraintLayout, exposing a drawable and a
 * count that subclasses set through the two abstract setters. The getters return the public fields
 * directly, so reads see whatever value was last assigned.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DrawableImageBinding2 extends ViewDataBinding {

    public Drawable drawable;
    public int count;
    public final ConstraintLayout root;
    public final ConstraintLayout button;
    public final ImageView image;

    public DrawableImageBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, ImageView image) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        // button and root are the same ConstraintLayout object.
        this.button = root;
        this.image = image;
    }

    public abstract void setDrawable(Drawable Drawable);

    public abstract void setCount(int Count);

    public Drawable getDrawable() {
        return drawable;
    }

    public int getCount() {
        return count;
    }
}
