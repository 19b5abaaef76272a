/*
 * Carries a monthly play-count goal and its year-month string, serialized by Gson under snake_case
 * keys.
 */
package com.mibenex.memberapp.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CurvesCommentMonthlyGoals(
   @SerializedName("monthly_goal_play_count")
   private val monthlyGoalPlayCount: Int,
   @SerializedName("yyyymm")
   private val targetYm: String
) : Serializable
