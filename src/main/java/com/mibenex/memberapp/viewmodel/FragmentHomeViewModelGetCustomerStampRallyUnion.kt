package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.response.DataCustomerCampaignStampRallyUnionAttendances
import kotlinx.coroutines.launch

/**
 * A null response clears stampRallyUnionAttendances, so attendances from an earlier call never
 * linger. On failure the previous value is kept.
 */
fun FragmentHomeViewModel.getCustomerStampRallyUnion(carriedCampaignId: Int, customerKey: String) = viewModelScope.launch {
    runCatching<DataCustomerCampaignStampRallyUnionAttendances?> {
        repository.getStampRallyUnionAttendances(carriedCampaignId, customerKey)
    }.onSuccess { data ->
        if (data != null) {
            stampRallyUnionAttendances.value = data
        } else {
            stampRallyUnionAttendances.value = null
        }
    }.onFailure { e ->
        e.toString()
    }
}
