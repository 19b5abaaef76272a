/*
 * Reads the stored stamp record for a customer and makes sure it holds startDate. A missing record
 * is inserted and a record with another date is updated. isLoading reports whether a write was
 * started.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

fun FragmentLessonAfterPraiseViewModel.getStampedData(customerId: Int) {
    val getStampedDataByCustomerId = suspend {
        localRepository.getByCustomerId(customerId)
    }
    viewModelScope.launch {
        runCatching {
            getStampedDataByCustomerId()
        }.onSuccess {
            if (it != null) {
                // A stored stamp date other than the current one gets replaced
                endDate = LocalDate.ofEpochDay(it.stampedAt)
                // Dates are stored as epoch days. Example: a stored 19000 against a startDate of
                // day 19001 differs, so the row is rewritten with 19001 and false.
                if (endDate != startDate) {
                    updateStampedData(StampedDataEntity(it.customerId, startDate.toEpochDay(), false))
                    // updateStampedData launches its own coroutine, so isLoading turns true before
                    // the write finishes.
                    isLoading.value = true
                } else {
                    isLoading.value = false
                }
            } else {
                insertStampedData(StampedDataEntity(customerId, startDate.toEpochDay(), false))
                isLoading.value = true
            }
        }.onFailure {
            it.toString()
        }
    }
}
