/*
 * Abstract binding for parts_measurement_chart_admission, a table of eight measures (body age, fat
 * percentage, hip, skeletal muscle, stomach, thigh, waist and weight) in two columns: the
 * admission month value and the change since. It declares no layout variables, so nothing here
 * supplies the cells' text. Holders reach the cells through the final fields after inflate or
 * bind.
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
 * Base of the measurement table comparing the admission month with the change since.
 */
public abstract class BaseAdmissionBinding extends ViewDataBinding {
    /**
     * Change column: one TextView per measure, in the same alphabetical measure order as the
     * admissionMonth views below.
     */
    public final TextView admissionChangingMonthBodyAge;
    public final TextView admissionChangingMonthFatPercentage;
    public final TextView admissionChangingMonthHip;
    public final TextView admissionChangingMonthSkeletalMuscle;
    public final TextView admissionChangingMonthStomach;
    public final TextView admissionChangingMonthThigh;
    public final TextView admissionChangingMonthWaist;
    public final TextView admissionChangingMonthWeight;
    /**
     * Admission-month column. admissionMonthX and admissionChangingMonthX together make one row of
     * the table.
     */
    public final TextView admissionMonthBodyAge;
    public final TextView admissionMonthFatPercentage;
    public final TextView admissionMonthHip;
    public final TextView admissionMonthSkeletalMuscle;
    public final TextView admissionMonthStomach;
    public final TextView admissionMonthThigh;
    public final TextView admissionMonthWaist;
    public final TextView admissionMonthWeight;
    /**
     * Container layouts of the table. headerTop, headerAdmissionMonth and
     * headerAdmissionChangingMonth are its header labels.
     */
    public final ConstraintLayout header01;
    public final ConstraintLayout header02;
    public final TextView headerAdmissionChangingMonth;
    public final TextView headerAdmissionMonth;
    public final TextView headerTop;
    public final ConstraintLayout line01;
    public final ConstraintLayout line02;

    /**
     * Nineteen TextViews and four ConstraintLayouts are assigned by position, so a subclass must
     * pass them in exactly this order. Two swapped TextView arguments compile silently and put a
     * value, for example weight, in the hip cell.
     */
    protected BaseAdmissionBinding(Object bindingComponent, View root, int localFieldCount, TextView admissionChangingMonthBodyAge, TextView admissionChangingMonthFatPercentage, TextView admissionChangingMonthHip, TextView admissionChangingMonthSkeletalMuscle, TextView admissionChangingMonthStomach, TextView admissionChangingMonthThigh, TextView admissionChangingMonthWaist, TextView admissionChangingMonthWeight, TextView admissionMonthBodyAge, TextView admissionMonthFatPercentage, TextView admissionMonthHip, TextView admissionMonthSkeletalMuscle, TextView admissionMonthStomach, TextView admissionMonthThigh, TextView admissionMonthWaist, TextView admissionMonthWeight, ConstraintLayout header01, ConstraintLayout header02, TextView headerAdmissionChangingMonth, TextView headerAdmissionMonth, TextView headerTop, ConstraintLayout line01, ConstraintLayout line02) {
        super(bindingComponent, root, localFieldCount);
        this.admissionChangingMonthBodyAge = admissionChangingMonthBodyAge;
        this.admissionChangingMonthFatPercentage = admissionChangingMonthFatPercentage;
        this.admissionChangingMonthHip = admissionChangingMonthHip;
        this.admissionChangingMonthSkeletalMuscle = admissionChangingMonthSkeletalMuscle;
        this.admissionChangingMonthStomach = admissionChangingMonthStomach;
        this.admissionChangingMonthThigh = admissionChangingMonthThigh;
        this.admissionChangingMonthWaist = admissionChangingMonthWaist;
        this.admissionChangingMonthWeight = admissionChangingMonthWeight;
        this.admissionMonthBodyAge = admissionMonthBodyAge;
        this.admissionMonthFatPercentage = admissionMonthFatPercentage;
        this.admissionMonthHip = admissionMonthHip;
        this.admissionMonthSkeletalMuscle = admissionMonthSkeletalMuscle;
        this.admissionMonthStomach = admissionMonthStomach;
        this.admissionMonthThigh = admissionMonthThigh;
        this.admissionMonthWaist = admissionMonthWaist;
        this.admissionMonthWeight = admissionMonthWeight;
        this.header01 = header01;
        this.header02 = header02;
        this.headerAdmissionChangingMonth = headerAdmissionChangingMonth;
        this.headerAdmissionMonth = headerAdmissionMonth;
        this.headerTop = headerTop;
        this.line01 = line01;
        this.line02 = line02;
    }

    public static BaseAdmissionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Returns the concrete subclass for this layout. root is the parent when attachToRoot is
        // true; otherwise it only supplies layout parameters.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_measurement_chart_admission, root, attachToRoot, null);
    }

    public static BaseAdmissionBinding inflate(LayoutInflater inflater) {
        // Parentless inflation: the root's layout_ attributes are ignored until the table is added
        // to a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.parts_measurement_chart_admission, null, false, null);
    }

    public static BaseAdmissionBinding bind(View view) {
        // Binds a table that is already inflated. view is expected to be that layout's root, and
        // the result is cast to this type.
        return (BaseAdmissionBinding) ViewDataBinding.bind(null, view, R.layout.parts_measurement_chart_admission);
    }
}
