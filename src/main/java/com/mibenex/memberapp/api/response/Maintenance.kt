/*
 * Describes a maintenance notice whose start and end times stay null when not supplied.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class Maintenance(
    val title: String = "",
    val startedAt: String? = null,
    val endedAt: String? = null,
    val remarks: String = ""
) : Serializable
