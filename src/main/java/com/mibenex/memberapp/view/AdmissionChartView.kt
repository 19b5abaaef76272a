/*
 * Frame layout that inflates BaseAdmissionBinding into itself during construction, attached as its
 * child; chartHeight only records the height passed in.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mibenex.memberapp.databinding.BaseAdmissionBinding

/** One row of the measurement chart list (MeasurementAdapter), chartHeight pixels high. */
class AdmissionChartView(context: Context, height: Int) : FrameLayout(context) {
    val chartHeight: Int = height
    var binding: BaseAdmissionBinding? = BaseAdmissionBinding.inflate(LayoutInflater.from(context), this, true)
}
