/*
 * Wraps questionnaire answers in a list, empty by default, without implementing Serializable.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.achievement.CustomerWorkoutQuestionnaire

data class DataCustomerWorkoutQuestionnaire (val customerQuestionnaireAnswers: List<CustomerWorkoutQuestionnaire> = emptyList())
