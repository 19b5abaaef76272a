package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.schedule.LessonSchedule
import java.io.Serializable

/**
 * 予約詳細
 */
data class DataLessonSchedule(
    val lessonSchedule: LessonSchedule? = null
) : Serializable
