/*
 * A Serializable pair of a source type and its src string, both empty by default.
 */
package com.mibenex.memberapp.model.streaks

import java.io.Serializable

data class StreaksSourceModel (
    val type: String = "",
    val src: String = ""
): Serializable
