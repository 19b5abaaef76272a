/*
 * An abstract binding with one text variable and two views. setText is left to subclasses, and
 * getText returns the field they write.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

public abstract class TextLayoutBinding extends androidx.databinding.ViewDataBinding {
    // bound data
    public String text;

    public TextLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout layout
        , androidx.appcompat.widget.AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        // The same layout view is stored under three names, so layout, buttonLayout and
        // redLargeButton are one object, and a change made through any of them shows through the
        // others.
        this.buttonLayout = layout;
        this.redLargeButton = layout;
        this.textView = textView;
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout layout;
    public final androidx.constraintlayout.widget.ConstraintLayout buttonLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout redLargeButton;
    public final androidx.appcompat.widget.AppCompatTextView textView;

    // variable setters
    public abstract void setText(String arg);

    public String getText() {
        return text;
    }
}
