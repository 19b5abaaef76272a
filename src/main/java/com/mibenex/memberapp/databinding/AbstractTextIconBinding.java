/*
 * Abstract base exposing four views of a dialog layout, three text views and an icon image, as
 * public final fields set once in the constructor, plus static inflate helpers that build the
 * binding from a layout resource. Of the views the constructor receives, only firstText,
 * secondText, thirdText and iconImage are stored.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractTextIconBinding extends ViewDataBinding {

    public static final int DEFAULT_VALUE;

    // views
    public final TextView achievementSearchAge;
    public final TextView achievementSearchHistory;
    public final TextView achievementSearchResult;
    public final ImageView buttonClose;

    static {
        DEFAULT_VALUE = 0;
    }

    public AbstractTextIconBinding(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout container
        , ConstraintLayout extra
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , Space iconSpace
        , ImageView iconImage
        , TextView label
        ) {
        super(bindingComponent, root, localFieldCount);
        this.achievementSearchAge = firstText;
        this.achievementSearchHistory = secondText;
        this.achievementSearchResult = thirdText;
        this.buttonClose = iconImage;
    }

    /**
     * Delegates to ViewDataBinding.inflateInternal with the
     * fragment_dialog_achievement_introduction_search layout and a null binding component; with
     * attachToRoot true the inflated view is added to root, otherwise root only supplies layout
     * parameters.
     */
    public static AbstractTextIconBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_dialog_achievement_introduction_search, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching, so the caller must add the returned binding's
     * root to a view hierarchy itself.
     */
    public static AbstractTextIconBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
