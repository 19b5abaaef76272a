package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import kotlinx.coroutines.launch

/**
 * A null response clears stampRallyUnion, so attendances from an earlier call never
 * linger. On failure the previous value is kept.
 */
fun FragmentHomeViewModel.getCustomerStampRallyUnion(carriedCampaignId: Int, customerKey: String) = viewModelScope.launch {
    runCatching<DataCustomerCampaignStampRallyUnionAttendances?> {
        stampRallyRepository.getStampRallyUnionAttendances(carriedCampaignId, customerKey)
    }.onSuccess { data ->
        if (data != null) {
            stampRallyUnion.value = data
        } else {
            stampRallyUnion.value = null
        }
    }.onFailure { e ->
        e.toString()
    }
}
