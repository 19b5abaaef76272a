/*
 * Serializable lesson record with an integer id, a start-time string and a reflected-at string.
 */
package com.mibenex.memberapp.model.schedule

import java.io.Serializable

data class LessonScheduleDataModel(
    val id: Int = 0,
    val startAt: String = "", // 開始時間
    val reflectedAt: String = ""
) : Serializable
