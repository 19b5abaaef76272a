/*
 * Serializable id and comment pair, both defaulting to empty strings.
 */
package com.mibenex.memberapp.model.message

import java.io.Serializable

data class CurvesBasicComment(
    val id: String = "",
    val comment: String = ""
) : Serializable
