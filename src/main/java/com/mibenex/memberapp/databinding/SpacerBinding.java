/*
 * Base binding for a single-view layout whose one view is exposed under two names, spacer and
 * button, both referring to the same object.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class SpacerBinding extends androidx.databinding.ViewDataBinding {
    public SpacerBinding(Object _bindingComponent, View _root, int localFieldCount
        , android.view.View spacer
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.spacer = spacer;
        this.button = spacer;
    }
    public final android.view.View spacer;
    public final android.view.View button;
}
