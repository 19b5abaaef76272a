/*
 * Abstract binding for the parts_achievement_everyone_list row layout. It exposes the row's views
 * as final fields and declares the title, subtitle, description and view model variables, whose
 * setters a concrete subclass implements. inflate and bind return that subclass through
 * ViewDataBinding, which picks it by layout, and the getters read back whatever was last set.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.store.R;
import com.mibenex.memberapp.viewmodel.FragmentAchievementTabEveryoneViewModel;

/**
 * Base of one row of the everyone-achievements list: title, subtitle, description and the user icons.
 */
public abstract class AchievementEveryoneItemBinding extends ViewDataBinding {
    public final View anchor;
    public final ImageView newIcon;
    public final TextView descriptionText;
    public final ImageView userHeartIcon;
    public final ImageView userIcon;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * These fields back the layout variables and stay null until the matching setter runs.
     */
    protected String title;

    protected String subtitle;

    protected String description;

    protected FragmentAchievementTabEveryoneViewModel mViewModel;

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);

    public abstract void setDescription(String description);

    public abstract void setViewModel(FragmentAchievementTabEveryoneViewModel viewModel);

    /**
     * Each view argument is stored by position. The ImageViews share a type, as do the TextViews,
     * so a swapped argument still compiles but lands in the wrong field.
     */
    protected AchievementEveryoneItemBinding(Object bindingComponent, View root, int localFieldCount, View anchor, ImageView newIcon, TextView descriptionText, ImageView userHeartIcon, ImageView userIcon, TextView titleText, TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.anchor = anchor;
        this.newIcon = newIcon;
        this.descriptionText = descriptionText;
        this.userHeartIcon = userHeartIcon;
        this.userIcon = userIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public static AchievementEveryoneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Adds the row to root when attachToRoot is true; otherwise root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_achievement_everyone_list, root, attachToRoot, null);
    }

    public static AchievementEveryoneItemBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not applied until the row is added to
        // one.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_achievement_everyone_list, null, false, null);
    }

    public static AchievementEveryoneItemBinding bind(View view) {
        return (AchievementEveryoneItemBinding) ViewDataBinding.bind(null, view, R.layout.parts_achievement_everyone_list);
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getDescription() {
        return description;
    }

    public FragmentAchievementTabEveryoneViewModel getViewModel() {
        return mViewModel;
    }
}
