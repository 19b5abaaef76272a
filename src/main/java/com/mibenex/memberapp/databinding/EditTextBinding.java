/*
 * Abstract holder for the views of a text input row: optional left and right icons, the input
 * field, an error text and a container, which subclasses supply through the constructor.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding
        extends ViewDataBinding {
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final EditText inputField;
    public final TextView errorText;
    public final ConstraintLayout container;
    public static final int sIncludesItem0;

    static {
        sIncludesItem0 = 0;
    }

    public EditTextBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout headerLayout, ImageView leftIcon, ImageView rightIcon
            , ConstraintLayout bottomLayout, EditText inputField, TextView bottomLine
            , TextView errorText, ConstraintLayout container, TextView label, TextView divider
            , ConstraintLayout footerLayout) {
        // Of the eleven views passed in, only these five are kept as fields; the other six
        // arguments are not stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.inputField = inputField;
        this.errorText = errorText;
        this.container = container;
    }

}
