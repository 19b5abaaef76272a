/*
 * Exposes three views of an inflated layout, leftIcon, rightIcon and text, as typed fields; the
 * other views passed to the constructor are accepted but not kept. The inflate method builds the
 * binding from its layout resource through the data binding library.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonGridBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;
    public final android.widget.ImageView leftIcon;
    public final android.widget.ImageView rightIcon;
    public final androidx.appcompat.widget.AppCompatTextView text;


    public ButtonGridBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout buttonLayout
        , android.widget.ImageView leftIcon
        , android.widget.ImageView rightIcon
        , android.widget.ImageView background
        , androidx.appcompat.widget.AppCompatTextView subText
        , androidx.appcompat.widget.AppCompatTextView text
        , android.widget.ImageView badge
        , android.widget.ImageView limited
        , android.widget.ImageView overlay
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.text = text;
    }

    public static ButtonGridBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_achievement_own_submit_finish, root, attachToRoot, null);
    }
}
