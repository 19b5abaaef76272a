/*
 * Tags the Input and Confirm screen kinds with the string codes "1" and "2".
 */
package com.mibenex.memberapp.common

sealed class MonthlyGoalScreenType(val rawValue: String) : BaseSealedClass() {

    object Input  : MonthlyGoalScreenType("1")
    object Confirm: MonthlyGoalScreenType("2")

}
