/*
 * Wraps an optional top comment requirement, which stays null when none is supplied.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement

import java.io.Serializable

data class DataTopComment(
    val topComment: CurvesCommentWorkoutRequirement? = null,
) : Serializable
