package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.hightouch.HighTouchModel

import java.io.Serializable

/**
 * ハイタッチコール管理
 */
data class HighTouchHistories(
    val monthlyGoalDays: Int = 0,
    val monthlyGoalPlayCount: Int = 0,
    val monthlyTotalMinute: Int = 0,
    val monthlyAttendanceCount: Int = 0,
    val monthlyOuchiCount: Int = 0,
    val monthlyPlayDayCount: Int = 0,
    val customerKarte: List<HighTouchModel> = listOf(),
) : Serializable
