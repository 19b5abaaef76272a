/*
 * Frame layout whose constructor inflates MonthlyBodyDataBase into itself as a child; chartHeight
 * stores the height given by the caller.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mibenex.memberapp.databinding.MonthlyBodyDataBase

/** One row of the measurement chart list (MeasurementAdapter), chartHeight pixels high. */
class RecentlyChartView(context: Context, height: Int) : FrameLayout(context) {
    val chartHeight: Int = height
    var binding: MonthlyBodyDataBase? = MonthlyBodyDataBase.inflate(LayoutInflater.from(context), this, true)
}
