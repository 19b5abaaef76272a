package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel

import java.io.Serializable

/**
 *  種目資料
 */
data class ExerciseMaterials(
    val exerciseTeachingMaterials: List<ExerciseTeachingMaterialModel> = emptyList()
) : Serializable
