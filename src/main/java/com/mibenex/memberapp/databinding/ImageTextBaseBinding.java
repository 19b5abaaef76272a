/*
 * Abstract binding base for a layout with an icon and a text view; its constructor forwards the
 * component, root view and observed-field count to ViewDataBinding.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBaseBinding extends ViewDataBinding {

    public ImageTextBaseBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView icon
        , TextView text
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
