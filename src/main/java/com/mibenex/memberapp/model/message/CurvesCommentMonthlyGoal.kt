/*
 * Serializable record of a monthly-goal comment; every field has a default (empty string, zero or
 * false), so a no-argument constructor exists.
 */
package com.mibenex.memberapp.model.message

import java.io.Serializable

data class CurvesCommentMonthlyGoal(
    val id: String = "",
    val screenType: String = "",          // コメントを表示する画面の種別
    val comment: String = "",             // 表示するコメント
    val backgroundId: Int = 0,
    val imageId: String = "",
    val iconId: String = "",
    val firstTime: Boolean = false,
    val yyyymm: String = ""
): Serializable
