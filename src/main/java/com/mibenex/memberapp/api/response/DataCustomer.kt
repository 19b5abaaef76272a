/*
 * Carries one customer record, a date string and an optional first stamped month, with defaults
 * for every field.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.customer.CustomerDataModel
import java.io.Serializable

data class DataCustomer(
    val customer: CustomerDataModel = CustomerDataModel(
        0, "", "", null, null, null, null, null, null, null, 0, 0, "", null, null, 0,
        null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, "", 0, null, "",
        0, true, null, null, null, 0
    ),
    val thisDateAt: String = "",
    val stampedFirstYyyymm: String? = null
) : Serializable {
    /**
     * An ordinary method with an empty body, not a constructor.
     */
    fun DataCustomer() {}
}
