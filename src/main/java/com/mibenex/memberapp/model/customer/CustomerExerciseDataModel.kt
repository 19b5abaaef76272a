/*
 * Serializable record joining an optional customer, exercise teaching material and karte to an id
 * and an integer status, with every field defaulted.
 */
package com.mibenex.memberapp.model.customer

import com.mibenex.memberapp.model.exercise.ExerciseTeachingMaterialModel
import java.io.Serializable

data class CustomerExerciseDataModel(
    val id: Int = 0,
    val status: Int = 0,
    val customer: CustomerDataModel? = null,
    val exerciseTeachingMaterial: ExerciseTeachingMaterialModel? = null,
    val customerKarte: CustomerKarteDataModel? = null
) : Serializable
