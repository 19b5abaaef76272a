package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding that keeps only the image view; the page title is taken in but not stored.
 */
public abstract class ImageTextBinding2 extends ViewDataBinding {

    public static final int DEFAULT_VALUE;
    @NonNull
    public final android.widget.ImageView image;

    static {
        DEFAULT_VALUE = 0;
    }

    public ImageTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView image
        , androidx.appcompat.widget.AppCompatTextView pageTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.image = image;
    }
}
