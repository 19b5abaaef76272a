/*
 * Wraps a nullable comment list that is null by default; unlike the others, it is not
 * Serializable.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.message.CurvesComment

data class DataCurvesComments (
    val curvesComments: List<CurvesComment>? = null
)
