/*
 * Inserts a SuspendedDataEntity through HomeViewModel's dataRepository on viewModelScope, dropping
 * any exception so a failed insert goes unreported.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import kotlinx.coroutines.launch

fun HomeViewModel.insert(entity: SuspendedDataEntity) = viewModelScope.launch {
    try {
        dataRepository.insert(entity)
    } catch (e: Throwable) {
        // failure is ignored
        e.toString()
    }
}
