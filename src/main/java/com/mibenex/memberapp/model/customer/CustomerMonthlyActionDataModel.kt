/*
 * Holds one customer's activity totals for a month, all zero by default, and derives a combined
 * workout count and a combined minutes figure from them.
 */
package com.mibenex.memberapp.model.customer

import java.io.Serializable

data class CustomerMonthlyActionDataModel(
    val practiceMinutes: Int = 0,
    val startupExerciseMinutes: Int = 0,
    val shortExerciseMinutes: Int = 0,
    val stretchExerciseMinutes: Int = 0,
    val playDayCount: Int = 0,
    val lessonPlayCount: Int = 0,
    val practicePlayCount: Int = 0,
    val exercisePlayCount: Int = 0,
    val startupExercisePlayCount: Int = 0,
    val shortExercisePlayCount: Int = 0,
    val stretchExercisePlayCount: Int = 0,
    val attendanceCount: Int = 0
) : Serializable {
    /**
     * Counts only lesson, practice and exercise plays; the startup, short and stretch play counts
     * are left out, e.g. 2 + 3 + 1 gives 6.
     */
    fun monthlyTotalWorkoutCount(): Int {
        return lessonPlayCount + practicePlayCount + exercisePlayCount
    }

    /**
     * Adds practice minutes to the three exercise-minute fields, e.g. 10 + 5 + 5 + 20 gives 40.
     */
    fun monthlyTotalWorkoutTime(): Int {
        return practiceMinutes + startupExerciseMinutes + shortExerciseMinutes + stretchExerciseMinutes
    }
}
