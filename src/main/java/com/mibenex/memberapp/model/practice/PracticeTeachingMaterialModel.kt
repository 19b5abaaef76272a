/*
 * Describes one practice teaching material with its text, status, type, display position and
 * workout minutes, and is Serializable.
 */
package com.mibenex.memberapp.model.practice

import java.io.Serializable

data class PracticeTeachingMaterialModel(
    val id: Int = 0,
    val name: String = "",
    val description: String = "",
    val status: String = "",
    val workoutStreaksCode: String= "",
    val thumbnailUrl: String? =null,
    val teachingMaterialType:Int = 0,
    val displayPosition: Int = 0,
    val updatedAt: String = "",
    val surveyId: String? = null,
    val workoutMinutes: Int = 0,
    ): Serializable
