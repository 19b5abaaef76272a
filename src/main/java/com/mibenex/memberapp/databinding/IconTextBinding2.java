package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds an icon and its label text view.
 */
public abstract class IconTextBinding2 extends ViewDataBinding {

    public final ImageView icon;

    public final AppCompatTextView label;

    public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
    }

}
