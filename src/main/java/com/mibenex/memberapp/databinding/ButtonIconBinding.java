/*
 * Base binding for an icon-and-label button: it keeps the container, label and icon views, plus
 * text and icon values whose setters a generated subclass implements and whose getters return the
 * stored fields.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonIconBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final AppCompatTextView label;
    public final ImageView iconView;

    public String text;

    public Drawable icon;

    public abstract void setIcon(Drawable icon);

    public abstract void setText(String text);

    public abstract void setTextColor(int textColor);

    /**
     * The Space and the second ImageView are accepted but not stored, so they cannot be reached
     * through this binding.
     */
    public ButtonIconBinding(Object obj, View view, int localFieldCount, Space buttonSpace, ConstraintLayout constraintLayout, AppCompatTextView appCompatTextView, ImageView imageView, ImageView imageView2) {
        super(obj, view, localFieldCount);
        this.container = constraintLayout;
        this.label = appCompatTextView;
        this.iconView = imageView;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }
}
