/*
 * Abstract binding base that keeps one ImageView and inflates the parts_walk_through layout
 * through the data binding runtime, with no binding component.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageHolderBinding extends ViewDataBinding {
    public static final int defaultValue = 0;
    public final ImageView imageView;

    public ImageHolderBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
    }

    /**
     * The inflated binding is cast to ImageHolderBinding at runtime. The binding class for
     * parts_walk_through must extend this class, or a ClassCastException is thrown.
     */
    public static ImageHolderBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.parts_walk_through, root, attachToRoot, null);
    }

    public static ImageHolderBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
