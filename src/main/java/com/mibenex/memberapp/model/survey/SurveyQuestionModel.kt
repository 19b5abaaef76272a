/*
 * Describes a single survey question: its number, its wording and exactly five answer-option
 * strings, each empty by default.
 */
package com.mibenex.memberapp.model.survey

import java.io.Serializable

data class SurveyQuestionModel(
    val questionNumber: Int = 0,
    val sentence: String = "",
    val option1: String = "",
    val option2: String = "",
    val option3: String = "",
    val option4: String = "",
    val option5: String = "",
) : Serializable
