package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.store.R;

/**
 * Base of the screen shown after an own achievement is submitted.
 */
public abstract class AbstractAchievementFinishBinding extends ViewDataBinding {
    public final ConstraintLayout achievementFooter;
    public final ImageView buttonReturnEveryone;
    public final ImageView buttonReturnMypage;
    public final ImageView finishGirl;
    public final AppCompatTextView finishText;
    public final AppCompatTextView finishTitle;
    public final ImageView kirakira1;
    public final ImageView kirakira2;
    public final ImageView paperAirplane;

    protected AbstractAchievementFinishBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout achievementFooter, ImageView buttonReturnEveryone, ImageView buttonReturnMypage, ImageView finishGirl, AppCompatTextView finishText, AppCompatTextView finishTitle, ImageView kirakira1, ImageView kirakira2, ImageView paperAirplane) {
        super(bindingComponent, root, localFieldCount);
        this.achievementFooter = achievementFooter;
        this.buttonReturnEveryone = buttonReturnEveryone;
        this.buttonReturnMypage = buttonReturnMypage;
        this.finishGirl = finishGirl;
        this.finishText = finishText;
        this.finishTitle = finishTitle;
        this.kirakira1 = kirakira1;
        this.kirakira2 = kirakira2;
        this.paperAirplane = paperAirplane;
    }

    public static AbstractAchievementFinishBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_achievement_own_submit_finish, root, attachToRoot, null);
    }

    public static AbstractAchievementFinishBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_achievement_own_submit_finish, null, false, null);
    }

    public static AbstractAchievementFinishBinding bind(View view) {
        return (AbstractAchievementFinishBinding) ViewDataBinding.bind(null, view, R.layout.fragment_achievement_own_submit_finish);
    }
}
