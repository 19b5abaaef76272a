/*
 * Maps the monthly-goal comment kind to its integer code 9.
 */
package com.mibenex.memberapp.common

sealed class CurvesCommentType(val rawValue: Int): BaseSealedClass() {
    object MonthlyGoal: CurvesCommentType(9)
}
