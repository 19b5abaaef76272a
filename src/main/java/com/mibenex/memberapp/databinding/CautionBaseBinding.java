package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

/**
 * Abstract base for the caution layout. Only the two included button bindings are exposed as
 * fields.
 */
public abstract class CautionBaseBinding extends androidx.databinding.ViewDataBinding {
    public static final int LAYOUT_VERSION = 0;
    public CautionBaseBinding(Object _bindingComponent, View _root, int localFieldCount
        , androidx.appcompat.widget.AppCompatTextView cautionText
        , ApngTextButtonBinding backNextButtons
        , ImageView messageImage
        , TextLayoutBinding redLargeButton
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.backNextButtons = backNextButtons;
        this.redLargeButton = redLargeButton;
    }
    public final ApngTextButtonBinding backNextButtons;
    public final TextLayoutBinding redLargeButton;
}
