/*
 * Abstract base that keeps the icon, two `ButtonTextBinding3` children and the root layout of a
 * share button layout as public fields.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ShareButtonBinding extends ViewDataBinding {
    public final com.mibenex.memberapp.databinding.ButtonTextBinding3 leftButton;
    public final ConstraintLayout rootLayout;
    public final com.mibenex.memberapp.databinding.ButtonTextBinding3 rightButton;
    public final ImageView icon;

    /**
     * The parameter order differs from the field order: the icon comes first, then the left and
     * right buttons, then the root. The `button` text view argument is not stored.
     */
    public ShareButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon, com.mibenex.memberapp.databinding.ButtonTextBinding3 leftButton,
            com.mibenex.memberapp.databinding.ButtonTextBinding3 rightButton,
            ConstraintLayout rootLayout, AppCompatTextView button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftButton = leftButton;
        this.rootLayout = rootLayout;
        this.rightButton = rightButton;
        this.icon = icon;
    }

    public static final int NO_ID = 0;
}
