/*
 * Serializable result carrying one success flag.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * Success defaults to false when not set.
 */
data class S3Upload (
    val success: Boolean = false
) : Serializable
