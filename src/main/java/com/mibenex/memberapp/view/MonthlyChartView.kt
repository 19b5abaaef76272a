/*
 * Frame layout that inflates MonthlyDataBaseBinding into itself as a child while it is
 * constructed; chartHeight keeps the passed height, and binding is a var that may later be set to
 * null.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mibenex.memberapp.databinding.MonthlyDataBaseBinding

/** One row of the measurement chart list (MeasurementAdapter), chartHeight pixels high. */
class MonthlyChartView(context: Context, height: Int) : FrameLayout(context) {
    val chartHeight: Int = height
    var binding: MonthlyDataBaseBinding? = MonthlyDataBaseBinding.inflate(LayoutInflater.from(context), this, true)
}
