/*
 * Wraps a list of basic comments, which defaults to empty.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.message.CurvesBasicComment
import java.io.Serializable

data class DataCurvesBasicComments(
    val curvesBasicComments: List<CurvesBasicComment> = listOf()
) : Serializable
