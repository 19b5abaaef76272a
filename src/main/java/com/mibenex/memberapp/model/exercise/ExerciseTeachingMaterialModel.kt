/*
 * Holds immutable record values, compared by content and writable through Java serialization.
 */
package com.mibenex.memberapp.model.exercise

import java.io.Serializable

/**
 * Every field has a default, so a no-argument call works; nullable fields start null.
 */
data class ExerciseTeachingMaterialModel(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val status: String = "",
    val workoutStreaksCode: String = "",
    val thumbnailUrl: String? = null,
    val teachingMaterialType: Int = 0,
    val displayPosition: Int = 0,
    val updatedAt: String = "",
    val surveyId: String? = null,
    val workoutMinutes: Int = 0
): Serializable
