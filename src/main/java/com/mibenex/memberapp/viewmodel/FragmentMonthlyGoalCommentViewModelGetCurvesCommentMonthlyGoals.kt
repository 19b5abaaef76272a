package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.common.MonthlyGoalScreenType

/**
 * Loads the comment for the confirm screen; addViewedDate is false, so fetching here does not
 * itself record a view.
 */
suspend fun FragmentMonthlyGoalCommentViewModel.getCurvesCommentMonthlyGoals(commentKey: String) {
    runCatching {
        repository.getMonthlyGoalComment(
            MonthlyGoalScreenType.Confirm,
            commentKey,
            false
        )
    }.onSuccess {
        // A null result leaves monthlyGoal unchanged.
        if (it != null) {
            monthlyGoal.setValue(it.curvesCommentMonthlyGoal)
        }
    }.onFailure {
        it.toString()
    }
}
