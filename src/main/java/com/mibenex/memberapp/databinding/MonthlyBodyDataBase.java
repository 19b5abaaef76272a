/*
 * Abstract binding for parts_measurement_chart_recently, a table of the same eight measures as the
 * admission table, with a recent-month column and a change column. It has no layout variables, so
 * its only job is to expose the views. inflate and bind return the concrete subclass for this
 * layout.
 */
package com.mibenex.memberapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.mibenex.memberapp.store.R;

/**
 * Base of the measurement table of the recent month and its change.
 */
public abstract class MonthlyBodyDataBase extends ViewDataBinding {
    /**
     * Container layouts and the two column header labels of the table.
     */
    public final ConstraintLayout header01;
    public final TextView headerRecentlyChangingMonth;
    public final TextView headerRecentlyMonth;
    public final ConstraintLayout line01;
    public final ConstraintLayout line02;
    /**
     * Change column: one TextView per measure, listed alphabetically from body age to weight,
     * matching the order of the recentlyMonth views.
     */
    public final TextView recentlyChangingMonthBodyAge;
    public final TextView recentlyChangingMonthFatPercentage;
    public final TextView recentlyChangingMonthHip;
    public final TextView recentlyChangingMonthSkeletalMuscle;
    public final TextView recentlyChangingMonthStomach;
    public final TextView recentlyChangingMonthThigh;
    public final TextView recentlyChangingMonthWaist;
    public final TextView recentlyChangingMonthWeight;
    /**
     * Recent-month column. recentlyMonthX and recentlyChangingMonthX form one row of the table.
     */
    public final TextView recentlyMonthBodyAge;
    public final TextView recentlyMonthFatPercentage;
    public final TextView recentlyMonthHip;
    public final TextView recentlyMonthSkeletalMuscle;
    public final TextView recentlyMonthStomach;
    public final TextView recentlyMonthThigh;
    public final TextView recentlyMonthWaist;
    public final TextView recentlyMonthWeight;

    /**
     * All twenty-one arguments are stored by position: three ConstraintLayouts and eighteen
     * TextViews. Because the TextViews share one type, passing recentlyMonthHip where
     * recentlyMonthWaist is expected compiles and shows the hip value in the waist cell.
     */
    protected MonthlyBodyDataBase(Object bindingComponent, View root, int localFieldCount, ConstraintLayout header01, TextView headerRecentlyChangingMonth, TextView headerRecentlyMonth, ConstraintLayout line01, ConstraintLayout line02, TextView recentlyChangingMonthBodyAge, TextView recentlyChangingMonthFatPercentage, TextView recentlyChangingMonthHip, TextView recentlyChangingMonthSkeletalMuscle, TextView recentlyChangingMonthStomach, TextView recentlyChangingMonthThigh, TextView recentlyChangingMonthWaist, TextView recentlyChangingMonthWeight, TextView recentlyMonthBodyAge, TextView recentlyMonthFatPercentage, TextView recentlyMonthHip, TextView recentlyMonthSkeletalMuscle, TextView recentlyMonthStomach, TextView recentlyMonthThigh, TextView recentlyMonthWaist, TextView recentlyMonthWeight) {
        super(bindingComponent, root, localFieldCount);
        this.header01 = header01;
        this.headerRecentlyChangingMonth = headerRecentlyChangingMonth;
        this.headerRecentlyMonth = headerRecentlyMonth;
        this.line01 = line01;
        this.line02 = line02;
        this.recentlyChangingMonthBodyAge = recentlyChangingMonthBodyAge;
        this.recentlyChangingMonthFatPercentage = recentlyChangingMonthFatPercentage;
        this.recentlyChangingMonthHip = recentlyChangingMonthHip;
        this.recentlyChangingMonthSkeletalMuscle = recentlyChangingMonthSkeletalMuscle;
        this.recentlyChangingMonthStomach = recentlyChangingMonthStomach;
        this.recentlyChangingMonthThigh = recentlyChangingMonthThigh;
        this.recentlyChangingMonthWaist = recentlyChangingMonthWaist;
        this.recentlyChangingMonthWeight = recentlyChangingMonthWeight;
        this.recentlyMonthBodyAge = recentlyMonthBodyAge;
        this.recentlyMonthFatPercentage = recentlyMonthFatPercentage;
        this.recentlyMonthHip = recentlyMonthHip;
        this.recentlyMonthSkeletalMuscle = recentlyMonthSkeletalMuscle;
        this.recentlyMonthStomach = recentlyMonthStomach;
        this.recentlyMonthThigh = recentlyMonthThigh;
        this.recentlyMonthWaist = recentlyMonthWaist;
        this.recentlyMonthWeight = recentlyMonthWeight;
    }

    public static MonthlyBodyDataBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the table is added to root; with false, root only supplies layout
        // parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_measurement_chart_recently, root, attachToRoot, null);
    }

    public static MonthlyBodyDataBase inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the table root's layout_ attributes are not applied until it
        // is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_measurement_chart_recently, null, false, null);
    }

    public static MonthlyBodyDataBase bind(View view) {
        // Binds an already inflated table. view should be this layout's root, and the result is
        // cast to this class.
        return (MonthlyBodyDataBase) ViewDataBinding.bind(null, view, R.layout.parts_measurement_chart_recently);
    }
}
