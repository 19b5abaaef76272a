package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

/**
 * The label, title and text fields are only the last values set; subclasses write them to the
 * views.
 */
public abstract class TextDrawableBinding extends ViewDataBinding {

    public final ConstraintLayout labelContainer;
    public final AppCompatTextView labelTitle;
    public final AppCompatTextView labelText;
    public Drawable label;
    public String title;
    public String text;

    /**
     * The guideline fills an argument position only and is not stored.
     */
    public TextDrawableBinding(Object bindingComponent, View root, int localFieldCount
            , ConstraintLayout labelContainer, AppCompatTextView labelTitle, Guideline guideline6
            , AppCompatTextView labelText) {
        super(bindingComponent, root, localFieldCount);
        this.labelContainer = labelContainer;
        this.labelTitle = labelTitle;
        this.labelText = labelText;
    }

    public abstract void setLabel(Drawable Label);

    public abstract void setTitle(String Title);

    public abstract void setText(String Text);
}
