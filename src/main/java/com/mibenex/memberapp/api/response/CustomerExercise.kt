/*
 * Wraps one customer exercise model, and uses a model of zeros and nulls when none is given.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.customer.CustomerExerciseDataModel
import java.io.Serializable

data class CustomerExercise(

    val customerExercise: CustomerExerciseDataModel = CustomerExerciseDataModel(0, 0, null, null, null),
): Serializable
