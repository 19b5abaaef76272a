package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.schedule.MonthlyLessonScheduleDataModel
import java.io.Serializable

/**
 * 月別予約
 */
data class DataMonthlyLessonSchedule(
    val monthlyLessonSchedule: MonthlyLessonScheduleDataModel = MonthlyLessonScheduleDataModel(
        null)
) : Serializable
