/*
 * Abstract binding that keeps references to an icon image view, a container ConstraintLayout and a
 * label text view for a concrete layout binding. It has no inflate helpers and no bindable
 * variables.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconLabelBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ConstraintLayout containerLayout;
    public final AppCompatTextView labelText;
    public IconLabelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , ImageView noImg
        , ImageView iconFirstScope
        , ConstraintLayout containerLayout
        , AppCompatTextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.containerLayout = containerLayout;
        this.labelText = labelText;
    }
    public static final int defaultIndex = 0;
    
}
