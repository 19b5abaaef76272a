/*
 * Base for a player button binding that holds a label and an icon, leaving it to subclasses to
 * decide how setIcon and setLabel update the view.
 */
package com.mibenex.memberapp.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerButtonBinding extends ViewDataBinding
{
    public Drawable icon;
    public String label;
    /**
     * container and button refer to the same ConstraintLayout passed to the constructor.
     */
    public final ConstraintLayout container;
    public final ConstraintLayout button;
    public PlayerButtonBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout container)
    {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.button = container;
    }


    public abstract void setIcon(Drawable icon);

    public abstract void setLabel(String label);

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }
}
