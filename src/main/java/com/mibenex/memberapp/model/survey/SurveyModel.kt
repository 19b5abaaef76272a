/*
 * Holds one survey's metadata and its list of questions; every field has a default, so any
 * property can be omitted.
 */
package com.mibenex.memberapp.model.survey

import java.io.Serializable

data class SurveyModel(
    val id: Int = 0,
    val name: String = "",
    val startAt: String? = null,
    val endAt: String? = null,
    val questionCount: Int = 0,
    val active: Boolean = false,
    val surveyQuestions: List<SurveyQuestionModel> = emptyList()
) : Serializable
