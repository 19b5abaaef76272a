/*
 * Switches the body composition graph between three tabs. The third image shows skeletal muscle
 * rate, the second shows body fat percentage, and the first shows all lines together; any type
 * other than 0 and 1 picks the first. Each branch marks exactly one tab selected and styles the
 * content area. It then has the content view model redraw from the main view model's measurement,
 * and last records the chosen content type in the graph view model.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.common.MeasurementGraphContentType
import com.mibenex.memberapp.common.MeasurementGraphLineType
import com.mibenex.memberapp.common.MeasurementGraphType
import com.mibenex.memberapp.databinding.MeasurementGraphBinding
import com.mibenex.memberapp.databinding.ThreeImageButtonsBinding
import com.mibenex.memberapp.store.R

class MeasurementGraphToggleClickListener(private val tabsBinding:ThreeImageButtonsBinding,private val contentBinding:MeasurementGraphBinding,private val fragment:MeasurementGraphContentFragment,private val type:Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when(type) {
            0 -> {
                tabsBinding.thirdImage.isSelected = true
                tabsBinding.secondImage.isSelected = false
                tabsBinding.firstImage.isSelected = false
                // The divider takes the start color of the single line shown. The all-lines branch
                // never sets it, so it keeps the color of the last single-line tab.
                contentBinding.divider.setBackgroundColor(fragment.requireContext().getColor(R.color.skeletalMuscleRateStartColor))
                // The summary shows for a single line and is hidden in the all-lines view.
                contentBinding.summaryLayout.visibility = View.VISIBLE
                fragment.contentViewModel.showLineGraph(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.BodyComposition,
                    MeasurementGraphLineType.SkeletalMuscleRate
                )
                // Written only after the redraw call, in every branch.
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.SkeletalMuscleRate
            }
            1 -> {
                tabsBinding.thirdImage.isSelected = false
                tabsBinding.secondImage.isSelected = true
                tabsBinding.firstImage.isSelected = false
                contentBinding.divider.setBackgroundColor(fragment.requireContext().getColor(R.color.bodyFatPercentageStartColor))
                contentBinding.summaryLayout.visibility = View.VISIBLE
                fragment.contentViewModel.showLineGraph(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.BodyComposition,
                    MeasurementGraphLineType.BodyFatPercentage
                )
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.BodyFatPercentage
            }
            else -> {
                tabsBinding.thirdImage.isSelected = false
                tabsBinding.secondImage.isSelected = false
                tabsBinding.firstImage.isSelected = true
                contentBinding.summaryLayout.visibility = View.GONE
                fragment.contentViewModel.showAllLines(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.BodyComposition
                )
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.BodyCompositionAll
            }
        }
    }
}
