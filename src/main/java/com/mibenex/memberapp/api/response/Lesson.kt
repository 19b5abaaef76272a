package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.lesson.LessonDataModel

import java.io.Serializable

/**
 * レッスン
 * シングルのレッスンデータ
 */
data class Lesson(
    val lesson: LessonDataModel = LessonDataModel(
        0, null, null, LessonDataModel.CoachData("", "", "", null), null, "", "", "",
        "", null, "", 0, 0
    )
) : Serializable
