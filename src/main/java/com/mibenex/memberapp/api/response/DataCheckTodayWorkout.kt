/*
 * Holds today's workout status as strings and turns the two flags into booleans; only "true", in
 * any letter case, reads as true.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataCheckTodayWorkout(
    val didWorkout: String = "",
    val workoutAt: String = "",
    val hasNextAttendance: String? = null,

) : Serializable {
    fun didWorkout(): Boolean {
        return didWorkout.toBoolean()
    }

    fun hasNextAttendance(): Boolean {
        // A missing (null) value counts as false.
        return hasNextAttendance?.toBoolean() ?: false
    }


}
