/*
 * Closed set of twenty monthly goal background ids, each holding its integer rawValue, with
 * convert mapping a stored integer back to its object. Because convert has a default branch it
 * never throws, unlike MeasurementGraphType.convert, so any integer yields some background.
 */
package com.mibenex.memberapp.common

sealed class MonthlyGoalBackgroundId(val rawValue: Int): BaseSealedClass() {
    /**
     * Any new object also needs its own branch in convert, or its rawValue would convert to
     * MonthlyGoal1010 instead of to itself.
     */
    object MonthlyGoal1010 : MonthlyGoalBackgroundId(1010)
    object MonthlyGoal1020 : MonthlyGoalBackgroundId(1020)
    object MonthlyGoal1030 : MonthlyGoalBackgroundId(1030)
    object MonthlyGoal1040 : MonthlyGoalBackgroundId(1040)
    object MonthlyGoal1050 : MonthlyGoalBackgroundId(1050)
    object MonthlyGoal1060 : MonthlyGoalBackgroundId(1060)
    object MonthlyGoal1070 : MonthlyGoalBackgroundId(1070)
    object MonthlyGoal1080 : MonthlyGoalBackgroundId(1080)
    object MonthlyGoal1090 : MonthlyGoalBackgroundId(1090)
    object MonthlyGoal1100 : MonthlyGoalBackgroundId(1100)
    object MonthlyGoal1110 : MonthlyGoalBackgroundId(1110)
    object MonthlyGoal1120 : MonthlyGoalBackgroundId(1120)
    /**
     * The rawValue is the only link between an object and a stored integer, so no two objects may
     * share a value, since convert returns the first matching branch.
     */
    object MonthlyGoal2020 : MonthlyGoalBackgroundId(2020)
    /**
     * Values 501 to 507 are numerically lower than those declared above them, but because every
     * rawValue is distinct the declaration order does not affect matching.
     */
    object MonthlyGoal501 : MonthlyGoalBackgroundId(501)
    object MonthlyGoal502 : MonthlyGoalBackgroundId(502)
    object MonthlyGoal503 : MonthlyGoalBackgroundId(503)
    object MonthlyGoal504 : MonthlyGoalBackgroundId(504)
    object MonthlyGoal505 : MonthlyGoalBackgroundId(505)
    object MonthlyGoal506 : MonthlyGoalBackgroundId(506)
    object MonthlyGoal507 : MonthlyGoalBackgroundId(507)

    companion object {
        /**
         * Checks the input against each object's rawValue in turn, so 1050 returns MonthlyGoal1050
         * and 2020 returns MonthlyGoal2020, while 1130 or 0 match no branch.
         */
        fun convert(rawValue: Int): MonthlyGoalBackgroundId = when(rawValue) {
            MonthlyGoal1010.rawValue -> MonthlyGoal1010
            MonthlyGoal1020.rawValue -> MonthlyGoal1020
            MonthlyGoal1030.rawValue -> MonthlyGoal1030
            MonthlyGoal1040.rawValue -> MonthlyGoal1040
            MonthlyGoal1050.rawValue -> MonthlyGoal1050
            MonthlyGoal1060.rawValue -> MonthlyGoal1060
            MonthlyGoal1070.rawValue -> MonthlyGoal1070
            MonthlyGoal1080.rawValue -> MonthlyGoal1080
            MonthlyGoal1090.rawValue -> MonthlyGoal1090
            MonthlyGoal1100.rawValue -> MonthlyGoal1100
            MonthlyGoal1110.rawValue -> MonthlyGoal1110
            MonthlyGoal1120.rawValue -> MonthlyGoal1120
            MonthlyGoal2020.rawValue -> MonthlyGoal2020
            MonthlyGoal501.rawValue -> MonthlyGoal501
            MonthlyGoal502.rawValue -> MonthlyGoal502
            MonthlyGoal503.rawValue -> MonthlyGoal503
            MonthlyGoal504.rawValue -> MonthlyGoal504
            MonthlyGoal505.rawValue -> MonthlyGoal505
            MonthlyGoal506.rawValue -> MonthlyGoal506
            MonthlyGoal507.rawValue -> MonthlyGoal507
            // Unknown values fall back to the first background
            else -> MonthlyGoal1010
        }

    }
}
