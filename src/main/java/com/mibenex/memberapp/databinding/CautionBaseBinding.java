/*
 * Declares the shared binding type for the caution screen. The constructor keeps the included
 * back/next buttons and the red large button as public fields. The static inflate methods inflate
 * a fixed layout resource and return the binding created for it, typed as this class.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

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

    public static CautionBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_caution_pain, root, attachToRoot, null);
    }

    public static CautionBaseBinding inflate(android.view.LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return inflate(inflater, null, false);
    }
}
