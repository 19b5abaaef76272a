package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base for an icon and a label.
 */
public abstract class IconTextBinding3 extends ViewDataBinding {

    public final ImageView iconImage;
    public final TextView labelText;

    /**
     * The constructor argument names differ from the field names: the first is the icon, the
     * second is the label.
     */
    public IconTextBinding3(Object bindingComponent, View root, int localFieldCount
            , ImageView backgroundImage, TextView baseText) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = backgroundImage;
        this.labelText = baseText;
    }

    public static final int bindingId = 0;
}
