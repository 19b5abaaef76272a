/*
 * Serializable lesson slot with a string id, a start-time string and an optional target id.
 */
package com.mibenex.memberapp.model.schedule

import java.io.Serializable

data class LessonSchedule(
    val id: String = "",
    val startAt: String = "", // 開始時間
    val deliveryProgramTargetId: String? = null
) : Serializable
