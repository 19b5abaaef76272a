package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoal

/**
 * 月別の目標コメント
 */
data class DataMonthlyGoalComment(
    val curvesCommentMonthlyGoal: CurvesCommentMonthlyGoal = CurvesCommentMonthlyGoal("", "", "", 0, "", "", false ,"")
)
