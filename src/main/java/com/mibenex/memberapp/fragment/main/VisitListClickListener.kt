/*
 * Moves the visit list one month back (mode 0) or forward (any other mode), then loads that month.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View

class VisitListClickListener(val fragment: VisitListFragment, val mode: Int)
    : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {

                // Before loadMonth runs, the arrows are hidden and the tapped direction's
                // clickable flag is set to false. The month is then shifted and stored in
                // currentMonth.
                fragment.setArrowsVisible(false)
                fragment.visitListViewModel.iconFirstClickable.setValue(false)
                fragment.currentMonth = fragment.currentMonth.minusMonths(1)
                fragment.loadMonth(fragment.currentMonth)
            }

            else -> {
                fragment.setArrowsVisible(false)
                fragment.visitListViewModel.iconSecondClickable.setValue(false)
                fragment.currentMonth = fragment.currentMonth.plusMonths(1)
                fragment.loadMonth(fragment.currentMonth)
            }
        }
    }

}
