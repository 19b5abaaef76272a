/*
 * Writes a stamp record to the local repository on viewModelScope and reports nothing back.
 * getStampedData calls it when a customer has no record yet.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import kotlinx.coroutines.launch

fun FragmentLessonAfterPraiseViewModel.insertStampedData(stampedData: StampedDataEntity) {
    val insertCustomerStampedData = suspend {
        localRepository.insert(stampedData)
    }
    viewModelScope.launch {
        runCatching {
            insertCustomerStampedData()
        }.onSuccess {

        }.onFailure {
            it.toString()
        }
    }
}
