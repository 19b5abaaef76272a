/*
 * Wraps one workout requirement whose default passes null in three positions and zero in every
 * other.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import java.io.Serializable

data class DataCurvesCommentWorkouts(
    val curvesCommentWorkoutRequirement: CurvesCommentWorkoutRequirement = CurvesCommentWorkoutRequirement(
        null, 0, 0, 0, 0, 0, 0, 0, null, null, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0
    )
) : Serializable
