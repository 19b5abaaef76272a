/*
 * Holds a customer code and password that Gson writes as the customer_code and password fields.
 */
package com.mibenex.memberapp.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Login(
    @SerializedName("customer_code")
    private val customerCode: String,
    @SerializedName("password")
    private val password: String
) : Serializable
