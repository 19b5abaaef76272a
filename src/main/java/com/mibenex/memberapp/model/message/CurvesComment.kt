package com.mibenex.memberapp.model.message

import java.io.Serializable

/**
 * A comment shown as a popup on home; id and comment may be missing from the response.
 */
data class CurvesComment(
    val id: String? = null,
    val comment: String? = null
) : Serializable
