/*
 * Requests the teaching materials of the start-up exercise type and publishes the one with the
 * highest id to startUpExercise.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.ExerciseMaterials
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

fun FragmentHomeViewModel.getStartUpExercise() = viewModelScope.launch {
    // A null response, an empty material list or a thrown error all leave startUpExercise
    // unchanged, because a value is assigned only when a maximum is found.
    runCatching<ExerciseMaterials?> {
        // The type's raw integer is sent to getRequestPath as a string path argument.
        val type: Int = ExerciseType.StartUp.rawValue
        ApiClient(exerciseRepository.activity).request(
            HttpMethod.GET,
            exerciseRepository.getRequestPath(
                R.string.request_path_customer_exercise_teaching_materials,
                type.toString()
            ),
            ExerciseMaterials::class.java
        )
    }.onSuccess { data ->
        if (data != null) {
            // The material with the highest id is the latest start-up exercise
            data.exerciseTeachingMaterials.maxByOrNull { it.id }?.let { startUpExercise.value = it }
        }
    }.onFailure { e ->
        e.toString()
    }
}
