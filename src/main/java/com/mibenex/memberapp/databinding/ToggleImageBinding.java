/*
 * Base for a toggle made of an on image and an off image inside a ConstraintLayout. checked holds
 * the last value, and subclasses apply setChecked to the views.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToggleImageBinding extends ViewDataBinding
{

    public Boolean checked;

    public final ConstraintLayout container;
    public final ConstraintLayout button;
    public final ImageView offIcon;
    public final ImageView ivButtonImage;

    public ToggleImageBinding(Object bindingComponent, View root, int localFieldCount, ImageView onIcon, ConstraintLayout container, View view, ImageView offIcon)
    {
        super(bindingComponent, root, localFieldCount);
        // The on image is exposed as ivButtonImage, while container and button share one layout.
        this.ivButtonImage = onIcon;
        this.container = container;
        this.button = container;
        this.offIcon = offIcon;
    }


    public abstract void setChecked(Boolean checked);

    public Boolean getChecked() {
        return checked;
    }
}
