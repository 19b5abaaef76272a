/*
 * Maps icon code strings of the form "I_" plus four digits to singleton icon IDs. None stands for
 * both the empty code and any code that is not recognized.
 */
package com.mibenex.memberapp.common

sealed class MonthlyGoalIconId(val rawValue: String) : BaseSealedClass() {

    /**
     * The empty rawValue is also what convert falls back to, so None is the single result for a
     * missing icon and for an unknown one.
     */
    object None  : MonthlyGoalIconId("")
    object One   : MonthlyGoalIconId("I_1010")
    object Two   : MonthlyGoalIconId("I_1020")
    object Three : MonthlyGoalIconId("I_1030")
    object Four  : MonthlyGoalIconId("I_1040")
    object Five  : MonthlyGoalIconId("I_1050")
    object Six   : MonthlyGoalIconId("I_1060")
    object Seven : MonthlyGoalIconId("I_1070")
    object Eight : MonthlyGoalIconId("I_1080")
    object Nine  : MonthlyGoalIconId("I_1090")
    /**
     * There is no object for "I_1100", so convert("I_1100") returns None.
     */
    object Eleven: MonthlyGoalIconId("I_1110")
    object Twelve: MonthlyGoalIconId("I_1120")

    companion object {
        /**
         * Matching is exact and case-sensitive: "i_1010" gives None, while "I_1010" gives One.
         */
        fun convert(rawValue: String): MonthlyGoalIconId {
            return when (rawValue) {
                ""         -> None
                "I_1010"   -> One
                "I_1020"   -> Two
                "I_1030"   -> Three
                "I_1040"   -> Four
                "I_1050"   -> Five
                "I_1060"   -> Six
                "I_1070"   -> Seven
                "I_1080"   -> Eight
                "I_1090"   -> Nine
                "I_1110"   -> Eleven
                "I_1120"   -> Twelve
                else -> None
            }
        }
    }



}
