/*
 * Immutable, content-compared record values with defaults for every field, serializable through
 * Java object serialization.
 */
package com.mibenex.memberapp.model.explanation

import java.io.Serializable

data class ExplainerVideoModel(
    val id: Int = 0,
    val partType: Int = 0,
    val workoutType: Int = 0,
    val streaksCode: String? = null,
    val name: String = "",
    val thumbnailUrl: String? = null
): Serializable
