/*
 * Response flag telling whether a workout is allowed; it defaults to false.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class CanWorkOut(
    val canWorkout: Boolean = false,
) : Serializable
