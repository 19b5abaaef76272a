/*
 * Serializable lesson-time entry whose isUpdate flag can change after construction.
 */
package com.mibenex.memberapp.model.schedule

import java.io.Serializable

data class LessonScheduleItem(
    val lessonTime: String = "",
    var isUpdate: Boolean = false,
) : Serializable
