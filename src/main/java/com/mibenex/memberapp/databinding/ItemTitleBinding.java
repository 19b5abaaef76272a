/*
 * Abstract binding for the update-password layout, created through inflate(). Several public
 * fields share one object: submitButton, updateButton and actionButton all hold the iconView
 * argument, and titleButton and commonButton hold the same included button binding. A change made
 * through one name therefore shows through the others.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTitleBinding extends ViewDataBinding {

    public static final int NO_ID = 0;
    public final android.widget.ImageView submitButton;
    public final android.widget.ImageView updateButton;
    public final android.widget.ImageView actionButton;
    public final ApngTextButtonBinding titleButton;
    public final ApngTextButtonBinding commonButton;
    public final android.widget.EditText passwordEditText;
    public final ImageTextBinding imageText;

    public ItemTitleBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView iconView
            , ApngTextButtonBinding titleButton
            , android.widget.EditText inputText
            , AppCompatTextView titleText
            , AppCompatTextView subtitleText
            , ImageTextBinding imageText
    ) {
        super(bindingComponent, root, localFieldCount);
        // These three assignments store the same ImageView, so a listener set through one field
        // replaces one set through another.
        this.submitButton = iconView;
        this.updateButton = iconView;
        this.actionButton = iconView;
        this.titleButton = titleButton;
        this.commonButton = titleButton;
        // passwordEditText is the inputText argument.
        this.passwordEditText = inputText;
        this.imageText = imageText;
    }

    public static ItemTitleBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Resolves R.layout.fragment_update_password; the concrete subclass is returned typed as
        // this class through inflateInternal's generic result.
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_update_password, root, attachToRoot, null);
    }

    public static ItemTitleBinding inflate(android.view.LayoutInflater inflater) {
        // No parent and no attaching; the caller adds the returned root view.
        return inflate(inflater, null, false);
    }
}
