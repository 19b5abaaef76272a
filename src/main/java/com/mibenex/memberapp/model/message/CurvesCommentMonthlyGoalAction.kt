/*
 * Serializable record of the monthly-goal play count and viewed state for one yyyymm month; only
 * updatedByCvcsAt is nullable.
 */
package com.mibenex.memberapp.model.message

import java.io.Serializable

data class CurvesCommentMonthlyGoalAction(
    val id: String = "",
    val yyyymm: String = "",  // 202305とか
    val monthlyGoalPlayCount: Int = 0,
    val viewed: Boolean = false,          // 表示済みフラグ
    val updatedByCvcsAt: String? = null
): Serializable
