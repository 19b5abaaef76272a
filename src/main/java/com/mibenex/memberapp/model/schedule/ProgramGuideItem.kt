/*
 * Serializable per-day guide entry, where every field except day can be reassigned after creation.
 */
package com.mibenex.memberapp.model.schedule

import java.io.Serializable

data class ProgramGuideItem(
    val day: String = "",
    var dayOfWeek: Int? = null,
    var lessonTimeList: List<LessonScheduleItem> = emptyList(),
    var isToday: Boolean = false,
    var keisokuPeriod: Boolean = false,
) : Serializable
