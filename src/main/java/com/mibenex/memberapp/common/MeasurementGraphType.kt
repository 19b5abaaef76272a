/*
 * Closed set of three graph kinds numbered 0 to 2, with convert turning a stored integer back into
 * its object.
 */
package com.mibenex.memberapp.common

sealed class MeasurementGraphType(val rawValue: Int): BaseSealedClass() {
    object BodyComposition : MeasurementGraphType(rawValue = 0)
    object Size : MeasurementGraphType(rawValue = 1)
    object Weight : MeasurementGraphType(rawValue = 2)

    companion object {
        /**
         * Compares the input with each object's rawValue, so 0, 1 and 2 map to their objects,
         * while any other value, for example 3, throws IllegalArgumentException instead of falling
         * back.
         */
        fun convert(rawValue: Int):MeasurementGraphType {
            return when(rawValue) {
                BodyComposition.rawValue -> BodyComposition
                Size.rawValue -> Size
                Weight.rawValue -> Weight
                else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
            }
        }
    }
}
