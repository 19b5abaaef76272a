/*
 * Serializable wrapper around a list of practice teaching materials.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.practice.PracticeTeachingMaterialModel
import java.io.Serializable

/**
 * The list defaults to empty when none is given.
 */
data class PracticeMaterials (
    val practiceTeachingMaterials: List<PracticeTeachingMaterialModel> = emptyList() // 実践教材
) : Serializable
