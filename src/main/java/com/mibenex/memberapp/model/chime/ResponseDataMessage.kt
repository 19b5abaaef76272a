/*
 * Serializable message pairing a customer id with a hash, published under its own topic constant.
 */
package com.mibenex.memberapp.model.chime

import java.io.Serializable

data class ResponseDataMessage(
    val customerId: Int = 0,
    val hash: String = ""
) : Serializable {
    companion object {
        const val topic = "received"
    }
}
