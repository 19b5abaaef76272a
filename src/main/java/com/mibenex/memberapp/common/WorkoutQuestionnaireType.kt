/*
 * Seven singleton cases with raw integers 0 to 6, where None (0) marks the absence of a type;
 * convert turns a raw integer back into its case.
 */
package com.mibenex.memberapp.common

sealed class WorkoutQuestionnaireType(val rawValue: Int) : BaseSealedClass() {
    object None : WorkoutQuestionnaireType(0)
    object Type1 : WorkoutQuestionnaireType(1)
    object Type2 : WorkoutQuestionnaireType(2)
    object Type3 : WorkoutQuestionnaireType(3)
    object Type4 : WorkoutQuestionnaireType(4)
    object Type5 : WorkoutQuestionnaireType(5)
    object Type6 : WorkoutQuestionnaireType(6)

    companion object {
        fun convert(rawValue: Int): WorkoutQuestionnaireType {
            // Any value outside 1 to 6, such as 0, -1 or 7, yields None instead of throwing.
            return when (rawValue) {
                Type1.rawValue -> Type1
                Type2.rawValue -> Type2
                Type3.rawValue -> Type3
                Type4.rawValue -> Type4
                Type5.rawValue -> Type5
                Type6.rawValue -> Type6
                else -> None
            }
        }
    }
}
