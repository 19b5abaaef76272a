package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 * Base holding one image view for image bindings.
 */
public abstract class ImageHolderBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final ImageView imageView;

    public ImageHolderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }
}
