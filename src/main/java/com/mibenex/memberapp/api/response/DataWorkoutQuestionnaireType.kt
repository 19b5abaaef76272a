/*
 * Carries a questionnaire type as a plain Int, which defaults to zero and can also be read as a
 * typed value.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.common.WorkoutQuestionnaireType

import java.io.Serializable

data class DataWorkoutQuestionnaireType(
    //運動前質問票タイプ
    val workoutQuestionnaireType: Int = 0
): Serializable{
    //運動質問票タイプ
    fun workoutQuestionnaireType(): WorkoutQuestionnaireType {
        // Each call converts the stored number again, and nothing is cached.
        return WorkoutQuestionnaireType.convert(workoutQuestionnaireType)
    }
}
