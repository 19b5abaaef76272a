/*
 * Holds typed references to the views of one inflated layout, so callers reach them as fields
 * instead of looking them up. The constructor receives most views ready-made from a subclass,
 * while progressbar is the only one it finds itself by id under the root. The static inflate
 * methods build the binding from the layout resource through the data binding library.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.CharByCharTextView;

public abstract class AchievementGoalBinding extends ViewDataBinding {

    public static final int DEFAULT_VARIANT = 0;
    public final CharByCharTextView text;
    public final android.widget.ImageView icon;
    public final android.widget.ImageView badge;
    public final android.widget.ImageView arrow;
    public final TextLayoutBinding comment;
    public final android.widget.ProgressBar progressbar;


    public AchievementGoalBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CharByCharTextView text
        , androidx.constraintlayout.widget.ConstraintLayout background
        , android.widget.ImageView icon
        , android.widget.ImageView badge
        , android.widget.ImageView arrow
        , TextLayoutBinding comment
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Found under the root rather than passed in, so it is null if the inflated layout has no
        // view with this id.
        this.progressbar = _root.findViewById(com.mibenex.memberapp.store.R.id.progressbar);
        this.text = text;
        this.icon = icon;
        this.badge = badge;
        this.arrow = arrow;
        this.comment = comment;
    }

    public static AchievementGoalBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_lesson_achievement_promotion, root, attachToRoot, null);
    }

    public static AchievementGoalBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
