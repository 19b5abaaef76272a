/*
 * Abstract base binding that keeps an included text-layout binding and a root ConstraintLayout,
 * each under two field names.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

    public final TextLayoutBinding buttonInclude;
    public final TextLayoutBinding nextTutorialButton;

    public final ConstraintLayout root;
    public final ConstraintLayout inviteTutorialLayout;

    /**
     * buttonInclude and nextTutorialButton hold the same object, as do root and
     * inviteTutorialLayout. Either name reaches the same binding or view.
     */
    public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonBackground, TextLayoutBinding buttonInclude, AppCompatTextView textView, ConstraintLayout root) {
        super(_bindingComponent, _root, _localFieldCount);
        this.buttonInclude = buttonInclude;
        this.nextTutorialButton = buttonInclude;
        this.root = root;
        this.inviteTutorialLayout = root;
    }

}
