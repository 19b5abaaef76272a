/*
 * Closed set of seven graph line kinds, each with an integer rawValue from 1 to 7, with no
 * conversion back from integers defined here.
 */
package com.mibenex.memberapp.common

sealed class MeasurementGraphLineType(val rawValue: Int): BaseSealedClass() {
    /**
     * Numbering starts at 1 here but at 0 in MeasurementGraphType, so the two rawValue ranges are
     * not interchangeable.
     */
    object SkeletalMuscleRate : MeasurementGraphLineType(rawValue = 1)
    object BodyFatPercentage : MeasurementGraphLineType(rawValue = 2)
    object BeltSize : MeasurementGraphLineType(rawValue = 3)
    object WestSize : MeasurementGraphLineType(rawValue = 4)
    object HipSize : MeasurementGraphLineType(rawValue = 5)
    object ThighSize : MeasurementGraphLineType(rawValue = 6)
    object BodyWeight : MeasurementGraphLineType(rawValue = 7)

}
