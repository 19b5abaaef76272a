package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.lesson.LessonDataModel
import java.io.Serializable

/**
 * レッスン種類
 */
data class DataLessons(
    val lessons: List<LessonDataModel> = listOf(),
    val customer: CustomerDataModel = CustomerDataModel()
) : Serializable
