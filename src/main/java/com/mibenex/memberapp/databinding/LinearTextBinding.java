/*
 * Abstract base binding that keeps a LinearLayout container, plus a TextView taken from the label
 * parameter and stored as titleText.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, not at declaration, so it is not a compile-time constant.
     */
    public static final int ZERO;

    public final LinearLayout container;

    public final TextView titleText;

    static {
        ZERO = 0;
    }

    public LinearTextBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label, View weightHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = label;
    }

}
