/*
 * Declares the binding type for the fragment_monthly_goal_comment layout: start and end images, a
 * back-button text view, the content layout, a character-by-character text view and one included
 * TextLayoutBinding. The fields are final and set once in the constructor, and the inflate
 * overloads load the layout through inflateInternal.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;

public abstract class CharTextBinding2 extends ViewDataBinding {

    public final ImageView imageStart;
    public final AppCompatTextView commonButtonBack;
    public final ConstraintLayout contentLayout;
    public final CharByCharTextView charByCharText;
    public final ImageView imageEnd;
    public final TextLayoutBinding titleBar;
    public final TextLayoutBinding nextButton;

    public CharTextBinding2(Object bindingComponent, View root, int localFieldCount
            , ImageView imageStart, AppCompatTextView titleText, ConstraintLayout contentLayout, Guideline barrier
            , CharByCharTextView charByCharText, ImageView imageEnd, TextLayoutBinding titleBar) {
        super(bindingComponent, root, localFieldCount);
        this.imageStart = imageStart;
        // The titleText argument is exposed as commonButtonBack.
        this.commonButtonBack = titleText;
        this.contentLayout = contentLayout;
        this.charByCharText = charByCharText;
        this.imageEnd = imageEnd;
        this.titleBar = titleBar;
        // titleBar and nextButton are one and the same included binding.
        this.nextButton = titleBar;
    }

    public static final int bindingId = 0;

    public static CharTextBinding2 inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_monthly_goal_comment, root, attachToRoot, null);
    }

    public static CharTextBinding2 inflate(android.view.LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the view is returned unattached for the
        // caller to add.
        return inflate(inflater, null, false);
    }
}
