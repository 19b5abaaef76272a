/*
 * Abstract binding for a text item layout, holding its root and label views and an integer
 * position that subclasses set through setPosition.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TextItemBinding extends ViewDataBinding {

    /**
     * Public and mutable. getPosition returns it directly, so it reflects setPosition only if the
     * subclass writes this field.
     */
    public int position;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatTextView label;
    public TextItemBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.ConstraintLayout rootLayout,
        androidx.appcompat.widget.AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.label = label;
    }

    public abstract void setPosition(int Position);

    public int getPosition() {
        return position;
    }
}
