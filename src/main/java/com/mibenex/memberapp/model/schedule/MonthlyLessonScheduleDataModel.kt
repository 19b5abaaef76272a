/*
 * Serializable wrapper around a list of lesson schedule records, which is null by default rather
 * than empty.
 */
package com.mibenex.memberapp.model.schedule

import java.io.Serializable

data class MonthlyLessonScheduleDataModel(
    val lessonSchedules: List<LessonScheduleDataModel>? = null,
) : Serializable
