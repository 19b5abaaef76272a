/*
 * Abstract base binding for a graph layout. It keeps value text views, labels, a
 * MeasurementGraphElementView, several layouts, and the included header and footer bindings, and
 * it inflates from fragment_measurement_graph_content. It also holds two untyped values, item and
 * summary, which are set and read through plain accessors with no dirty tracking.
 */
package com.mibenex.memberapp.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.mibenex.memberapp.view.MeasurementGraphElementView;

public abstract class MeasurementGraphBinding extends ViewDataBinding {

    /**
     * Assigned in the static block, so it is read at run time rather than being a compile-time
     * constant.
     */
    public static final int ZERO;

    public final TextView bmiValue;

    public final TextView bodyAgeValue;

    public final TextView bodyFatValue;

    public final TextView bodyWeightValue;

    public final TextView dateText;

    public final MeasurementGraphElementView graphElement;

    public final ConstraintLayout graphContainer;

    public final ImageView graphIcon;

    public final TextView graphTitle;

    public final ConstraintLayout graphRow;

    public final TextView hipValue;

    public final ImageButtonsBaseBinding footerInclude;

    public final ThreeImageButtonsBinding headerInclude;

    public final TextView label;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final LinearLayout legendLayout;

    public final TextView muscleValue;

    public final ConstraintLayout summaryLayout;

    public final TextView stomachValue;

    public final TextView thighValue;

    /**
     * Named divider, but filled from the constructor's textHolder parameter, which is a plain
     * View.
     */
    public final View divider;

    public final TextView unitText;

    public final TextView waistValue;

    static {
        ZERO = 0;
    }

    /**
     * The first two parameters are the header included binding, then the footer. Fields are
     * assigned by parameter position, so a subclass must pass each view in this exact order.
     */
    public MeasurementGraphBinding(Object _bindingComponent, View _root, int _localFieldCount, ThreeImageButtonsBinding headerInclude, ImageButtonsBaseBinding footerInclude, TextView textView1, TextView textView2, ConstraintLayout graphContainer, ImageView graphIcon, TextView graphTitle, ConstraintLayout constraintLayout5, ConstraintLayout graphRow, ImageView imageView, MeasurementGraphElementView graphElement, TextView bodyWeightValue, TextView bodyFatValue, TextView muscleValue, TextView bmiValue, TextView waistValue, TextView hipValue, TextView thighValue, TextView stomachValue, TextView bodyAgeValue, TextView label, TextView labelOne, TextView labelTwo, TextView labelThree, LinearLayout legendLayout, TextView dateText, TextView unitText, TextView textView3, ConstraintLayout summaryLayout, TextView textView4, View textHolder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bmiValue = bmiValue;
        this.bodyAgeValue = bodyAgeValue;
        this.bodyFatValue = bodyFatValue;
        this.bodyWeightValue = bodyWeightValue;
        this.dateText = dateText;
        this.graphElement = graphElement;
        this.graphContainer = graphContainer;
        this.graphIcon = graphIcon;
        this.graphTitle = graphTitle;
        this.graphRow = graphRow;
        this.hipValue = hipValue;
        this.footerInclude = footerInclude;
        this.headerInclude = headerInclude;
        this.label = label;
        this.labelOne = labelOne;
        this.labelThree = labelThree;
        this.labelTwo = labelTwo;
        this.legendLayout = legendLayout;
        this.muscleValue = muscleValue;
        this.summaryLayout = summaryLayout;
        this.stomachValue = stomachValue;
        this.thighValue = thighValue;
        this.divider = textHolder;
        this.unitText = unitText;
        this.waistValue = waistValue;
    }

    /**
     * The layout must map to a MeasurementGraphBinding subtype, or the cast of the result fails.
     * No binding component is given.
     */
    public static MeasurementGraphBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.mibenex.memberapp.store.R.layout.fragment_measurement_graph_content, root, attachToRoot, null);
    }

    /**
     * Inflates detached from any parent, so the caller attaches the root.
     */
    public static MeasurementGraphBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Setting item marks nothing dirty and requests no rebind. Views change only if other code
     * reads getItem and updates them.
     */
    protected Object mItem;
    public void setItem(Object item) { mItem = item; }
    public Object getItem() { return mItem; }
    /**
     * Stored the same plain way as item, so no rebind follows setSummary.
     */
    protected Object mSummary;
    public void setSummary(Object summary) { mSummary = summary; }
    public Object getSummary() { return mSummary; }
}
