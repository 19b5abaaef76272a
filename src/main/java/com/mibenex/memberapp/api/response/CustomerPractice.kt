/*
 * Wraps one customer practice model, and defaults to one built from zeros and nulls.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.customer.CustomerPracticeDataModel
import java.io.Serializable

data class CustomerPractice (
    val customerPractice: CustomerPracticeDataModel = CustomerPracticeDataModel(0, null, null, null, null, 0, null, null, null)
): Serializable
