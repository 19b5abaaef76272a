/*
 * Abstract binding for parts_measurement_chart_monthly, a single-column table of the eight
 * measures for one month under a header label. It has no layout variables. It exposes the views,
 * and inflate and bind return the concrete subclass for this layout.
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
 * Base of the measurement table of one month.
 */
public abstract class MonthlyDataBaseBinding extends ViewDataBinding {
    public final TextView headerMonthlyData;
    public final ConstraintLayout line01;
    /**
     * One TextView per measure, in alphabetical order from body age to weight, as in the admission
     * and recent tables.
     */
    public final TextView monthlyDataBodyAge;
    public final TextView monthlyDataFatPercentage;
    public final TextView monthlyDataHip;
    public final TextView monthlyDataSkeletalMuscle;
    public final TextView monthlyDataStomach;
    public final TextView monthlyDataThigh;
    public final TextView monthlyDataWaist;
    public final TextView monthlyDataWeight;

    /**
     * The header and the eight measure TextViews are assigned by position, so two swapped TextView
     * arguments compile and show a value under the wrong measure.
     */
    protected MonthlyDataBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView headerMonthlyData, ConstraintLayout line01, TextView monthlyDataBodyAge, TextView monthlyDataFatPercentage, TextView monthlyDataHip, TextView monthlyDataSkeletalMuscle, TextView monthlyDataStomach, TextView monthlyDataThigh, TextView monthlyDataWaist, TextView monthlyDataWeight) {
        super(bindingComponent, root, localFieldCount);
        this.headerMonthlyData = headerMonthlyData;
        this.line01 = line01;
        this.monthlyDataBodyAge = monthlyDataBodyAge;
        this.monthlyDataFatPercentage = monthlyDataFatPercentage;
        this.monthlyDataHip = monthlyDataHip;
        this.monthlyDataSkeletalMuscle = monthlyDataSkeletalMuscle;
        this.monthlyDataStomach = monthlyDataStomach;
        this.monthlyDataThigh = monthlyDataThigh;
        this.monthlyDataWaist = monthlyDataWaist;
        this.monthlyDataWeight = monthlyDataWeight;
    }

    public static MonthlyDataBaseBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // root becomes the parent only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_measurement_chart_monthly, root, attachToRoot, null);
    }

    public static MonthlyDataBaseBinding inflate(LayoutInflater inflater) {
        // No parent: the root's layout_ attributes wait until the table is attached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_measurement_chart_monthly, null, false, null);
    }

    public static MonthlyDataBaseBinding bind(View view) {
        // view should be the root of this layout, and the result is cast to this class.
        return (MonthlyDataBaseBinding) ViewDataBinding.bind(null, view, R.layout.parts_measurement_chart_monthly);
    }
}
