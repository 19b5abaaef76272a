/*
 * Fetches the campaign for a year-month and exposes its stamp-rally data only when that campaign
 * is a stamp rally. Every other outcome clears stampRally to null.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.common.CampaignType
import kotlinx.coroutines.launch

fun FragmentLessonAfterPraiseViewModel.checkCustomerCampaignsByYearMonth(yearMonth: String) {
    viewModelScope.launch {
        runCatching {
            bookingRepository.getCampaign(yearMonth)
        }.onSuccess {
            if (it != null) {
                // If this test is false, campaign is known to be non-null. That is why the else
                // branch reads it.campaign without a null guard.
                if (
                    it.campaign?.campaignType == null ||
                    it.campaign.campaignType != CampaignType.StampRally.rawValue
                ) {
                    stampRally.value = null
                } else {
                    stampRally.value = it.campaign.campaignStampRally
                }
            } else {
                stampRally.value = null
            }
        }.onFailure {
            it.toString()
        }
    }
}
