/*
 * Describes one calendar day: its day string, and a weekday that stays null until set. Mutable
 * Boolean flags, all false by default, mark today, the workout kinds, planning, attendance and
 * keisokuPeriod.
 */
package com.mibenex.memberapp.model.calendar

import java.io.Serializable

data class CalendarItem(
    val day: String = "",
    var dayOfWeek: Int? = null,
    var isToday: Boolean = false,// 本日か
    var workoutLive: Boolean = false,
    var workoutVideo: Boolean = false,// 動画
    var workoutTimeSaving: Boolean = false,// タイムセービング
    var workoutStartUpProgram: Boolean = false,
    var workoutStretch: Boolean = false,
    var planningWorkout: Boolean = false,// プランニング
    var attendance: Boolean = false,
    var keisokuPeriod: Boolean = false,
    var workoutVideo15: Boolean = false// 動画15
): Serializable
