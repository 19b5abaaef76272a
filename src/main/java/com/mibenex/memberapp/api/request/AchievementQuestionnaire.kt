package com.mibenex.memberapp.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request body of the achievement questionnaire: the type and whether each of the eight answers
 * is selected.
 */
data class AchievementQuestionnaire(
    @SerializedName("last_index")
    private val lastIndex: Int,
    @SerializedName("workout_questionnaire_type")
    private val workoutQuestionnaireType: Int,
    @SerializedName("answer1")
    private val answer1: Boolean,
    @SerializedName("answer2")
    private val answer2: Boolean,
    @SerializedName("answer3")
    private val answer3: Boolean,
    @SerializedName("answer4")
    private val answer4: Boolean,
    @SerializedName("answer5")
    private val answer5: Boolean,
    @SerializedName("answer6")
    private val answer6: Boolean,
    @SerializedName("answer7")
    private val answer7: Boolean,
    @SerializedName("answer8")
    private val answer8: Boolean
) : Serializable
