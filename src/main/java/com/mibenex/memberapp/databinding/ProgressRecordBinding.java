/*
 * Abstract base binding for a layout with a stamp list, summary count texts, headers and two
 * included bindings. It keeps some of the constructor's views under its own field names and
 * inflates from fragment_stamp. One view, courseChangeBalloonLayout, is found by id on the root
 * instead of being passed in.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressRecordBinding extends ViewDataBinding {

    public static final int ZERO;

    public final ImageView stampMedal;

    public final ImageView close;

    public final ApngImageBinding headerInclude;
    public final ApngImageBinding stampAnimation;

    public final GuidelineLayoutBinding chartInclude;
    public final GuidelineLayoutBinding reword;

    public final AppCompatTextView yearMonth;

    public final AppCompatTextView stampMedalExplain;

    public final AppCompatTextView titleText;

    public final RecyclerView stamps;

    public final AppCompatTextView textGoalCount;

    public final AppCompatTextView textHouseWorkoutCount;

    public final AppCompatTextView textShopWorkoutCount;

    public final AppCompatTextView textTotalWorkoutCount;
    /**
     * This is not a constructor parameter. It is null when the root's view tree has no view with
     * that id, as findViewById returns.
     */
    public final ConstraintLayout courseChangeBalloonLayout;

    static {
        ZERO = 0;
    }

    /**
     * Fields come from differently named parameters. stampMedal comes from arrowIcon and close
     * from icon. headerInclude and stampAnimation both come from headerInclude0, not the
     * ConstraintLayout headerInclude. chartInclude and reword both come from chartInclude.
     * yearMonth comes from dateText0, stampMedalExplain from subtitleText and stamps from
     * recyclerView. summaryText1 to summaryText4 become the goal, house, shop and total counts.
     */
    public ProgressRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dateText, TextView measureBodyAgeLabel, TextView measureBodyAgeValue, TextView measureBodyAgeUnit, TextView measureBodyFatLabel, TextView measureBodyFatValue, TextView measureBodyFatUnit, ConstraintLayout chartHeader, ConstraintLayout graphContainer, ImageView icon, ConstraintLayout headerContent, AppCompatTextView titleText, ConstraintLayout headerInclude, ApngImageBinding headerInclude0, AppCompatTextView measureBodyAgeLabel0, LinearLayout measureBodyFatLayout, ImageView arrowIcon, AppCompatTextView subtitleText, ConstraintLayout headerContainer, GuidelineLayoutBinding chartInclude, RecyclerView recyclerView, AppCompatTextView dateText0, AppCompatTextView summaryText1, AppCompatTextView summaryText2, AppCompatTextView summaryText3, AppCompatTextView summaryText4, ConstraintLayout summaryLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.courseChangeBalloonLayout = _root.findViewById(com.mibenex.memberapp.store.R.id.course_change_balloon_layout);
        this.stampMedal = arrowIcon;
        this.close = icon;
        this.headerInclude = headerInclude0;
        this.stampAnimation = headerInclude0;
        this.chartInclude = chartInclude;
        this.reword = chartInclude;
        this.yearMonth = dateText0;
        this.stampMedalExplain = subtitleText;
        this.titleText = titleText;
        this.stamps = recyclerView;
        this.textGoalCount = summaryText1;
        this.textHouseWorkoutCount = summaryText2;
        this.textShopWorkoutCount = summaryText3;
        this.textTotalWorkoutCount = summaryText4;
    }

    /**
     * The layout must map to a ProgressRecordBinding subtype, or the cast of the result fails.
     */
    public static ProgressRecordBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_stamp, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and leaves the view detached.
     */
    public static ProgressRecordBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
