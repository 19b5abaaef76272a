/*
 * Singleton workout kinds with fixed raw integers; the values are not contiguous, because 6 is
 * unused and Video15 is 7.
 */
package com.mibenex.memberapp.common

sealed class WorkoutType(val rawValue: Int) : BaseSealedClass() {
    object Live : WorkoutType(1)
    object Video : WorkoutType(2)
    object TimeSaving : WorkoutType(3)
    object StartUpProgram : WorkoutType(4)
    object Stretch : WorkoutType(5)
    object Video15 : WorkoutType(7)
}
