/*
 * Declares a binding around a container and an icon, with abstract image and count setters for
 * subclasses and a public image field read back by getImage.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ImageDrawableBinding2 extends ViewDataBinding {

    public Drawable image;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout button;
    public final android.widget.ImageView icon;


    public ImageDrawableBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // button is the same view as container, so either field reaches it.
        this.button = container;
        this.icon = icon;
    }

    public abstract void setImage(Drawable Image);
    public abstract void setCount(int count);

    public Drawable getImage() {
        return image;
    }
}
