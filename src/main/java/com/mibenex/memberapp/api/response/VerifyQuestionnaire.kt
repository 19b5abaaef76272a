/*
 * Wraps one survey, by default built from zero, empty, null and false arguments.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.survey.SurveyModel
import java.io.Serializable

data class VerifyQuestionnaire(val survey: SurveyModel = SurveyModel(0, "", null, null, 0, false, listOf())) : Serializable
