/*
 * Abstract binding for a single text label inside a container. It holds a label string that
 * subclasses set and the getter returns.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding
        extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout redKeyButton;
    public final AppCompatTextView textView;
    public final AppCompatTextView redKeyLabel;
    public String label;

    public SingleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // redKeyButton and redKeyLabel point to the same objects as container and textView, so
        // both names reach one view each.
        this.redKeyButton = container;
        this.textView = textView;
        this.redKeyLabel = textView;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }
}
