/*
 * Declares the binding type for the fragment_dialog_achievement_validate_error layout, exposing an
 * image view as buttonClose and a text view as labelText; the inflate overloads load the layout
 * through inflateInternal.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding3 extends ViewDataBinding {

    public final ImageView buttonClose;
    public final TextView labelText;

    public IconTextBinding3(Object bindingComponent, View root, int localFieldCount
            , ImageView backgroundImage, TextView baseText) {
        super(bindingComponent, root, localFieldCount);
        // The backgroundImage argument becomes buttonClose, and baseText becomes labelText.
        this.buttonClose = backgroundImage;
        this.labelText = baseText;
    }

    public static final int bindingId = 0;

    public static IconTextBinding3 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_achievement_validate_error, root, attachToRoot, null);
    }

    public static IconTextBinding3 inflate(android.view.LayoutInflater inflater) {
        // Inflates without a parent and without attaching.
        return inflate(inflater, null, false);
    }
}
