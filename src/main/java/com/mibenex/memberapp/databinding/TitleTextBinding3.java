/*
 * Declares a binding with a container and a label, abstract title and count setters, and a title
 * field read back by getTitle.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class TitleTextBinding3 extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.constraintlayout.widget.ConstraintLayout button;
    public final androidx.appcompat.widget.AppCompatTextView label;
    /**
     * Never written here, so getTitle returns null until a subclass or caller sets it.
     */
    public String title;


    public TitleTextBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.appcompat.widget.AppCompatTextView label
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        // button and container name the same view.
        this.button = container;
        this.label = label;
    }

    public abstract void setTitle(String Title);
    public abstract void setCount(int count);

    public String getTitle() {
        return title;
    }
}
