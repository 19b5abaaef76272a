/*
 * Fetches Record15 exercise teaching materials, logs and publishes a non-null result to materials,
 * and only logs on failure.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.common.ExerciseType

suspend fun FragmentRecordedVideo15ListViewModel.loadVideos() {
    runCatching {
        apiRepository.getExerciseTeachingMaterials(ExerciseType.Record15)
    }.onFailure {
        it.toString().logDebug()
    }.onSuccess {
        it?.let {
            it.toString().logDebug()
            materials.setValue(it)
        }
    }
}
