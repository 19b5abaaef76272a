/*
 * Abstract binding base that keeps one bound text view in mboundView and accepts either a
 * CheckedTextView or a plain TextView.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextHolderBinding extends ViewDataBinding {
    /**
     * Declared as Object so both constructors can share it; callers must cast it back to the view
     * type they expect.
     */
    public final Object mboundView;

    public TextHolderBinding(Object bindingComponent, View root, int localFieldCount
        , CheckedTextView view
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView = view;
    }
    public TextHolderBinding(Object bindingComponent, View root, int localFieldCount
        , TextView view
    ) {
        super(bindingComponent, root, localFieldCount);
        this.mboundView = view;
    }
}
