package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * 予約反映
 */
data class DataLessonScheduleReflect(
    val hasReflected: Boolean = false
) : Serializable
