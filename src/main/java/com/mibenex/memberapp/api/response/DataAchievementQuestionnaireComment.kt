/*
 * Holds questionnaire comment messages as an empty list, not null, when none are given.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataAchievementQuestionnaireComment(
    val messages: List<String> = emptyList(),
): Serializable
