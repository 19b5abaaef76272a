/*
 * Holds one questionnaire record with timestamps, a raw integer type code, eight Boolean button
 * flags and a mutable colorId. Every field has a default, and the class is Serializable so the
 * record can be passed whole.
 */
package com.mibenex.memberapp.model.achievement

import com.mibenex.memberapp.common.WorkoutQuestionnaireType
import java.io.Serializable

data class CustomerWorkoutQuestionnaire(
    val createdAt: String = "",
    val answeredAt: String = "",
    val workoutQuestionnaireType: Int = 0,
    val button1Id: Boolean = false,
    val button2Id: Boolean = false,
    val button3Id: Boolean = false,
    val button4Id: Boolean = false,
    val button5Id: Boolean = false,
    val button6Id: Boolean = false,
    val button7Id: Boolean = false,
    val button8Id: Boolean = false,
    var colorId: Int = 0
) : Serializable {
    /**
     * Runs the stored Int through WorkoutQuestionnaireType.convert on every call, so the raw Int
     * stays the stored form.
     */
    fun workoutQuestionnaireType(): WorkoutQuestionnaireType {
        return WorkoutQuestionnaireType.convert(this.workoutQuestionnaireType)
    }
}
