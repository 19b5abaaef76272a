/*
 * Wraps one password string, serialized by Gson under the password key.
 */
package com.mibenex.memberapp.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdatePassword(
    @SerializedName("password")
    private val password: String,
) : Serializable
