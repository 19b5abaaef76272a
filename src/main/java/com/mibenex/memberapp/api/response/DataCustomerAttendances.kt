/*
 * Holds a nullable list of attendance entries, each with an optional attendance time string.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataCustomerAttendances(
    val customerAttendances: List<CustomerAttendance>? = null
) : Serializable {

    data class CustomerAttendance(
        val attendedAt: String? = null
    ) : Serializable
}
