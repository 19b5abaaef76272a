/*
 * Holds the binding for a dialog layout with an icon and a label, exposing the icon view as
 * buttonClose; the static inflate methods inflate a fixed layout resource.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class IconLabelBinding2 extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public IconLabelBinding2(Object _bindingComponent, View _root, int localFieldCount
        , android.widget.ImageView icon
        , androidx.appcompat.widget.AppCompatTextView label
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.buttonClose = icon;
    }
    public final android.widget.ImageView buttonClose;

    public static IconLabelBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_password_login_error, root, attachToRoot, null);
    }

    public static IconLabelBinding2 inflate(android.view.LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is not attached to any view group.
        return inflate(inflater, null, false);
    }
}
