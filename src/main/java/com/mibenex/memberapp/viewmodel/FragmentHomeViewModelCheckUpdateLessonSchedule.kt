/*
 * Asks the campaign repository, within the view model's coroutine scope, whether the lesson
 * schedule has been reflected and publishes the answer to lessonScheduleReflected.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.response.DataLessonScheduleReflect
import kotlinx.coroutines.launch

fun FragmentHomeViewModel.checkUpdateLessonSchedule() = viewModelScope.launch {
    runCatching<DataLessonScheduleReflect?> {
        campaignRepository.getLessonScheduleReflect()
    }.onSuccess { data ->
        if (data != null) {
            lessonScheduleReflected.value = data.hasReflected
        } else {
            // A null response counts as not reflected, while a thrown error assigns nothing and
            // keeps the earlier value.
            lessonScheduleReflected.value = false
        }
    }.onFailure { e ->
        e.toString()
    }
}
