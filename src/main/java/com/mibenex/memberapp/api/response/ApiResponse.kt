/*
 * Generic response envelope with a status code, optional error code, optional message and an
 * untyped data map.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class ApiResponse(
    val status: Int = 0,
    val errorCode: String? = null,
    val message: String? = null,
    val data: Map<String, Any>? = null
) : Serializable
