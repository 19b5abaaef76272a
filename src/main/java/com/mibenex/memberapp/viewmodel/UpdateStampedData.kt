/*
 * Overwrites a customer's stamp record in the local repository on viewModelScope. getStampedData
 * calls it when the stored date differs from startDate, and nothing is reported back.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import kotlinx.coroutines.launch

fun FragmentLessonAfterPraiseViewModel.updateStampedData(stampedData: StampedDataEntity) {
    val updateCustomerStampedData = suspend {
        localRepository.update(stampedData)
    }
    viewModelScope.launch {
        runCatching {
            updateCustomerStampedData()
        }.onSuccess {

        }.onFailure {
            it.toString()
        }
    }
}
