/*
 * Abstract binding for a row that shows an icon and a text label with a count. It keeps the
 * container, icon view and text view, plus the label, icon and count values that its getters
 * return.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.common.PainPart;

public abstract class PainPartBinding
        extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ImageView iconView;
    public final AppCompatTextView textView;
    public String label;
    public Drawable icon;
    public int count;

    public PainPartBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ConstraintLayout container, ImageView leftView, ImageView iconView
            , AppCompatTextView textView) {
        // The leftView argument is not kept in any field.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.iconView = iconView;
        this.textView = textView;
    }

    /**
     * The setters are left to subclasses, while the getters below read the public fields directly.
     */
    public abstract void setIcon(Drawable icon);

    public abstract void setCount(int count);

    public abstract void setPainPart(PainPart painPart);

    public abstract void setLabel(String label);

    public Drawable getIcon() {
        return icon;
    }

    public int getCount() {
        return count;
    }

    public String getLabel() {
        return label;
    }
}
