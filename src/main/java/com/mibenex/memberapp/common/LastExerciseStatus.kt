/*
 * Three states for the last exercise: none, this month, or previous month.
 */
package com.mibenex.memberapp.common

sealed class LastExerciseStatus: BaseSealedClass() {
    object None: LastExerciseStatus()
    object ThisMonth: LastExerciseStatus()
    object PrevMonth: LastExerciseStatus()
}
