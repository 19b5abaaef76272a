/*
 * Abstract base binding that exposes one icon and one label, each under two field names.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {

    public final ImageView suspendedAccountButton;
    public final ImageView supplementView;

    public final AppCompatTextView suspendedAccountText;
    public final AppCompatTextView messageText;

    /**
     * suspendedAccountButton and supplementView both hold icon, and suspendedAccountText and
     * messageText both hold label.
     */
    public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, AppCompatTextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.suspendedAccountButton = icon;
        this.supplementView = icon;
        this.suspendedAccountText = label;
        this.messageText = label;
    }

}
