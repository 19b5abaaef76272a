/*
 * Observes campaign and keisokuCalendar data for the visit list, chosen by the type given at
 * construction. Type 0 hides the arrows when there is no stamp rally campaign id. Other types set
 * calendarVisibility and may set isCalendarDisplayed, which this observer only ever sets to true.
 */
package com.mibenex.memberapp.fragment.main

import androidx.lifecycle.Observer
import com.mibenex.memberapp.api.response.DataCampaign
import com.mibenex.memberapp.api.response.DataKeisokuCalendar

class VisitListObserver(val fragment: VisitListFragment, val type: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {

        when (type) {
            0 -> {
                val data = t as DataCampaign.Campaign?
                val campaignId = data?.campaignStampRally?.campaignId
                // A present campaign id leaves the arrows as they are; this code never makes them
                // visible.
                if (campaignId == null) {
                    fragment.setArrowsVisible(false)
                }
            }
            else -> {
                val data = t as DataKeisokuCalendar?
                val calendar = data?.keisokuCalendar
                if (calendar != null && !calendar.startAt.isNullOrEmpty() && !calendar.endAt.isNullOrEmpty()) {
                    fragment.visitListViewModel.calendarVisibility.setValue(0)
                    fragment.visitListViewModel.isCalendarDisplayed.setValue(true)
                    return
                }

                // Without a measuring period the customer's planned workout date decides
                val planningWorkoutAt = fragment.ownCustomer?.planningWorkoutAt
                // No planned date, or one earlier than a month after initialDate, gives 4; a
                // planned date exactly one month later compares equal and so shows the calendar.
                if (planningWorkoutAt.isNullOrEmpty() ||
                    com.google.crypto.tink.c.toLocalDate(planningWorkoutAt).compareTo(fragment.initialDate.plusMonths(1L)) < 0
                ) {
                    fragment.visitListViewModel.calendarVisibility.setValue(4)
                } else {
                    fragment.visitListViewModel.calendarVisibility.setValue(0)
                    fragment.visitListViewModel.isCalendarDisplayed.setValue(true)
                }
            }
        }
    }
}
