/*
 * Assigns each exercise kind a fixed integer code from 1 to 4.
 */
package com.mibenex.memberapp.common

sealed class ExerciseType(val rawValue: Int): BaseSealedClass() {
    object TimeSaving: ExerciseType(1)
    object StartUp: ExerciseType(2)
    object Stretch: ExerciseType(3)
    object Record15: ExerciseType(4)
}
