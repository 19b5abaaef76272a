/*
 * Defines a closed set of singleton goal IDs, each holding its numeric string code in rawValue.
 * convert maps a code back to its object. For every listed object X, convert(X.rawValue) returns
 * X, so the two directions must be kept in step.
 */
package com.mibenex.memberapp.common

sealed class MonthlyGoalGirlId(val rawValue: String) : BaseSealedClass() {

    object GoalGirl301  : MonthlyGoalGirlId("301")
    object GoalGirl302  : MonthlyGoalGirlId("302")
    object GoalGirl303  : MonthlyGoalGirlId("303")
    object GoalGirl304  : MonthlyGoalGirlId("304")
    object GoalGirl305  : MonthlyGoalGirlId("305")
    object GoalGirl306  : MonthlyGoalGirlId("306")
    object GoalGirl307  : MonthlyGoalGirlId("307")
    object GoalGirl308  : MonthlyGoalGirlId("308")
    object GoalGirl309  : MonthlyGoalGirlId("309")
    object GoalGirl310  : MonthlyGoalGirlId("310")
    object GoalGirl1301 : MonthlyGoalGirlId("1301")
    object GoalGirl1302 : MonthlyGoalGirlId("1302")
    object GoalGirl1303 : MonthlyGoalGirlId("1303")
    object GoalGirl1304 : MonthlyGoalGirlId("1304")
    object GoalGirl1305 : MonthlyGoalGirlId("1305")
    object GoalGirl1501 : MonthlyGoalGirlId("1501")
    object GoalGirl1502 : MonthlyGoalGirlId("1502")
    object GoalGirl1503 : MonthlyGoalGirlId("1503")
    object GoalGirl1504 : MonthlyGoalGirlId("1504")
    /**
     * GoalCat and GoalPrincess use codes "9010" and "9020", apart from the 3xx, 13xx and 15xx
     * series above.
     */
    object GoalCat      : MonthlyGoalGirlId("9010")
    object GoalPrincess : MonthlyGoalGirlId("9020")

    companion object {
        /**
         * Matching is exact, so " 301" or "0301" is not matched. Any code that is not listed, such
         * as "" or "999", falls back to GoalGirl301, and a caller cannot tell it from a real
         * "301". A new object needs its own branch here, or it will convert to GoalGirl301.
         */
        fun convert(rawValue: String) = when (rawValue) {
            "301" -> GoalGirl301
            "302" -> GoalGirl302
            "303" -> GoalGirl303
            "304" -> GoalGirl304
            "305" -> GoalGirl305
            "306" -> GoalGirl306
            "307" -> GoalGirl307
            "308" -> GoalGirl308
            "309" -> GoalGirl309
            "310" -> GoalGirl310
            "1301" -> GoalGirl1301
            "1302" -> GoalGirl1302
            "1303" -> GoalGirl1303
            "1304" -> GoalGirl1304
            "1305" -> GoalGirl1305
            "1501" -> GoalGirl1501
            "1502" -> GoalGirl1502
            "1503" -> GoalGirl1503
            "1504" -> GoalGirl1504
            "9010" -> GoalCat
            "9020" -> GoalPrincess
            else -> GoalGirl301
        }
    }


}
