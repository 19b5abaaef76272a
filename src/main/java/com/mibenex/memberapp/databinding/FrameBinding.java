/*
 * Declares a binding type that only keeps the layout's FrameLayout as frameRoot; it has no bound
 * variables and no inflate helpers.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class FrameBinding extends ViewDataBinding {

    public final FrameLayout frameRoot;

    public FrameBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameRoot) {
        super(bindingComponent, root, localFieldCount);
        this.frameRoot = frameRoot;
    }

    public static final int bindingId = 0;
}
