/*
 * Lists thirteen explained workout items as singletons with integer codes 1 to 13. convert maps a
 * stored code back to its item.
 */
package com.mibenex.memberapp.common

sealed class ExplanationWorkoutType(val rawValue: Int): BaseSealedClass() {
    object PecDeck: ExplanationWorkoutType(1)
    object ShoulderPress: ExplanationWorkoutType(2)
    object ChestBag: ExplanationWorkoutType(3)
    object BicepsTriceps: ExplanationWorkoutType(4)
    object Groot: ExplanationWorkoutType(5)
    object HipAbductor: ExplanationWorkoutType(6)
    object Squat: ExplanationWorkoutType(7)
    object LegExtension: ExplanationWorkoutType(8)
    object LegPress: ExplanationWorkoutType(9)
    object Oblique: ExplanationWorkoutType(10)
    object AbBack: ExplanationWorkoutType(11)
    object LateralLift: ExplanationWorkoutType(12)
    object Pain: ExplanationWorkoutType(13)

    companion object {
        /**
         * Checks the code against every item's rawValue. The branch order differs from the
         * declaration order, but each code is distinct, so convert(10) returns Oblique and
         * convert(5) returns Groot.
         */
        fun convert(rawValue: Int): ExplanationWorkoutType {
            return when (rawValue) {
                PecDeck.rawValue -> PecDeck
                ShoulderPress.rawValue -> ShoulderPress
                ChestBag.rawValue -> ChestBag
                BicepsTriceps.rawValue -> BicepsTriceps
                Oblique.rawValue -> Oblique
                AbBack.rawValue -> AbBack
                LateralLift.rawValue -> LateralLift
                Groot.rawValue -> Groot
                HipAbductor.rawValue -> HipAbductor
                Squat.rawValue -> Squat
                LegExtension.rawValue -> LegExtension
                LegPress.rawValue -> LegPress
                // Any code not listed, such as 0 or 14, reaches else and throws
                // IllegalArgumentException naming the value.
                Pain.rawValue -> Pain
                else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
            }
        }
    }
}
