/*
 * Looks up the record by streaks code on viewModelScope and publishes it to suspendedData,
 * including null when nothing matches; a thrown error is swallowed and keeps the previous value.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FragmentLessonMainViewModel.getSuspendedDataByWorkoutStreaksCode(workoutStreaksCode: String) = viewModelScope.launch {
    try {
        repository.getByWorkoutStreaksCode(workoutStreaksCode).apply {
            val workoutId = this?.workoutId
            val workoutStreaksCode = this?.workoutStreaksCode
            suspendedData.value = this
        }
    } catch (e : Throwable) {
        // failure is ignored
        e.toString()
    }
}
