/*
 * Declares a binding that keeps a container and a label, with abstract count, title and enabled
 * setters and getters over the public count and title fields; the space and badge views it
 * receives are not kept.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SpaceTextBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatTextView label;
    /**
     * Starts at 0 and is changed by no code in this class.
     */
    public int count;
    public String title;


    public SpaceTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.Space space
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.ImageView badge
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }

    public abstract void setCount(int count);
    public abstract void setTitle(String title);
    public abstract void setEnabled(boolean enabled);

    public int getCount() {
        return count;
    }

    public String getTitle() {
        return title;
    }
}
