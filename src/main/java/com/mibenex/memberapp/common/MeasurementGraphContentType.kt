/*
 * Closed set of nine graph content kinds that carry no data, so callers can tell them apart only
 * by identity or a when over the objects.
 */
package com.mibenex.memberapp.common

sealed class MeasurementGraphContentType: BaseSealedClass() {
    object SkeletalMuscleRate : MeasurementGraphContentType()
    object BodyFatPercentage : MeasurementGraphContentType()
    /**
     * BodyCompositionAll and SizeAll have no counterpart in MeasurementGraphLineType, unlike the
     * other seven kinds here.
     */
    object BodyCompositionAll : MeasurementGraphContentType()
    object BeltSize : MeasurementGraphContentType()
    object WestSize : MeasurementGraphContentType()
    object HipSize : MeasurementGraphContentType()
    object ThighSize : MeasurementGraphContentType()
    object SizeAll : MeasurementGraphContentType()
    object BodyWeight : MeasurementGraphContentType()
}
