/*
 * Abstract binding that keeps two image views from its layout: buttonCancel is the iconAlert view
 * and buttonLogout is the buttonIcon view, for a concrete layout binding to supply.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TwoIconBinding extends ViewDataBinding {
    public final ImageView buttonCancel;
    public final ImageView buttonLogout;
    public TwoIconBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconAlert
        , ImageView buttonIcon
        , ConstraintLayout containerLayout
        , AppCompatTextView labelText
        , AppCompatTextView noAlert
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonCancel = iconAlert;
        this.buttonLogout = buttonIcon;
    }
    public static final int defaultIndex = 0;
    
}
