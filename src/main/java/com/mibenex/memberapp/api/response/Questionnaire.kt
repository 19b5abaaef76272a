/*
 * Serializable wrapper holding a list of surveys.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.survey.SurveyModel
import java.io.Serializable

/**
 * The list is nullable and defaults to null, not empty.
 */
data class Questionnaire (
    val surveys: List<SurveyModel>? = null
) : Serializable
