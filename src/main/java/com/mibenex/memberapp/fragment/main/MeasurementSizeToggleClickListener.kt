/*
 * Switches the size graph between five tabs, in the same pattern as the body composition toggle
 * plus an icon refresh step. Type 0 is the third image and belt size, and 1 is the fifth image and
 * west size. Type 2 is the second image and hip size, and 3 is the fourth image and thigh size.
 * Type 4, or any other value, is the first image with all size lines together. Each branch first
 * calls updateSizeTabIcons, then sets all five selection flags so exactly one is true, styles the
 * content area, redraws and stores the content type.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.common.MeasurementGraphContentType
import com.mibenex.memberapp.common.MeasurementGraphLineType
import com.mibenex.memberapp.common.MeasurementGraphType
import com.mibenex.memberapp.databinding.ImageButtonsBaseBinding
import com.mibenex.memberapp.databinding.MeasurementGraphBinding
import com.mibenex.memberapp.store.R

/**
 * The type given here fixes which tab this listener drives for its whole life.
 */
class MeasurementSizeToggleClickListener(private val fragment:MeasurementGraphContentFragment,private val sizeTabsBinding:ImageButtonsBaseBinding,private val contentBinding:MeasurementGraphBinding,private val type:Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when(type){
            0 -> {
                // false is passed for every single-line tab, and true only in the all-lines case.
                fragment.updateSizeTabIcons(false)
                sizeTabsBinding.thirdImage.isSelected = true
                sizeTabsBinding.fifthImage.isSelected = false
                sizeTabsBinding.secondImage.isSelected = false
                sizeTabsBinding.fourthImage.isSelected = false
                sizeTabsBinding.firstImage.isSelected = false
                // Each single-line tab colors the divider with its line's start color. The
                // all-lines branch skips this, so the divider keeps the color of the last single
                // tab.
                contentBinding.divider.setBackgroundColor(fragment.requireContext().getColor(R.color.beltSizeStartColor))
                // Visible for a single line, hidden when all lines are drawn together.
                contentBinding.summaryLayout.visibility = View.VISIBLE
                // Draws only the chosen line from the measurement held by the main view model; the
                // graph type is Size in every branch.
                fragment.contentViewModel.showLineGraph(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.Size,
                    MeasurementGraphLineType.BeltSize
                )
                // Set only after the redraw call, the same order every branch follows.
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.BeltSize
            }
            1 -> {
                fragment.updateSizeTabIcons(false)
                sizeTabsBinding.thirdImage.isSelected = false
                sizeTabsBinding.fifthImage.isSelected = true
                sizeTabsBinding.secondImage.isSelected = false
                sizeTabsBinding.fourthImage.isSelected = false
                sizeTabsBinding.firstImage.isSelected = false
                contentBinding.divider.setBackgroundColor(fragment.requireContext().getColor(R.color.westSizeStartColor))
                contentBinding.summaryLayout.visibility = View.VISIBLE
                fragment.contentViewModel.showLineGraph(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.Size,
                    MeasurementGraphLineType.WestSize
                )
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.WestSize
            }
            2 -> {
                fragment.updateSizeTabIcons(false)
                sizeTabsBinding.thirdImage.isSelected = false
                sizeTabsBinding.fifthImage.isSelected = false
                sizeTabsBinding.secondImage.isSelected = true
                sizeTabsBinding.fourthImage.isSelected = false
                sizeTabsBinding.firstImage.isSelected = false
                contentBinding.divider.setBackgroundColor(fragment.requireContext().getColor(R.color.hipSizeStartColor))
                contentBinding.summaryLayout.visibility = View.VISIBLE
                fragment.contentViewModel.showLineGraph(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.Size,
                    MeasurementGraphLineType.HipSize
                )
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.HipSize
            }
            3 -> {
                fragment.updateSizeTabIcons(false)
                sizeTabsBinding.thirdImage.isSelected = false
                sizeTabsBinding.fifthImage.isSelected = false
                sizeTabsBinding.secondImage.isSelected = false
                sizeTabsBinding.fourthImage.isSelected = true
                sizeTabsBinding.firstImage.isSelected = false
                contentBinding.divider.setBackgroundColor(fragment.requireContext().getColor(R.color.thighSizeStartColor))
                contentBinding.summaryLayout.visibility = View.VISIBLE
                fragment.contentViewModel.showLineGraph(
                    fragment.mainViewModel.measurement,
                    MeasurementGraphType.Size,
                    MeasurementGraphLineType.ThighSize
                )
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.ThighSize
            }
            else -> {
                // Catches 4 and any unmapped value, so an unexpected type falls back to the
                // all-lines view rather than failing.
                fragment.updateSizeTabIcons(true)
                sizeTabsBinding.thirdImage.isSelected = false
                sizeTabsBinding.fifthImage.isSelected = false
                sizeTabsBinding.secondImage.isSelected = false
                sizeTabsBinding.fourthImage.isSelected = false
                sizeTabsBinding.firstImage.isSelected = true
                contentBinding.summaryLayout.visibility = View.GONE
                // Draws every size line at once from the same measurement.
                fragment.contentViewModel.showAllLines(fragment.mainViewModel.measurement, MeasurementGraphType.Size)
                fragment.graphViewModel.contentType.value = MeasurementGraphContentType.SizeAll
            }
        }
    }
}
