/*
 * Models Monday through Sunday as singletons, each pairing an integer code from 1 to 7 with a
 * one-character Japanese weekday label. convert turns a stored code back into its day.
 */
package com.mibenex.memberapp.common

sealed class CurvesDayOfWeek(val rawValue: Int, val dayOfWeekName: String): BaseSealedClass() {
    object Monday: CurvesDayOfWeek(1, "月")
    object Tuesday: CurvesDayOfWeek(2, "火")
    object Wednesday: CurvesDayOfWeek(3, "水")
    object Thursday: CurvesDayOfWeek(4, "木")
    object Friday: CurvesDayOfWeek(5, "金")
    object Saturday: CurvesDayOfWeek(6, "土")
    object Sunday: CurvesDayOfWeek(7, "日")

    companion object {
        /**
         * Matches the code against each day's rawValue, so convert(3) returns Wednesday; any value
         * outside 1 to 7, such as 0, throws IllegalArgumentException.
         */
        fun convert(rawValue: Int): CurvesDayOfWeek {
            return when (rawValue) {
                Monday.rawValue -> Monday
                Tuesday.rawValue -> Tuesday
                Wednesday.rawValue -> Wednesday
                Thursday.rawValue -> Thursday
                Friday.rawValue -> Friday
                Saturday.rawValue -> Saturday
                Sunday.rawValue -> Sunday
                else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
            }
        }
    }
}
