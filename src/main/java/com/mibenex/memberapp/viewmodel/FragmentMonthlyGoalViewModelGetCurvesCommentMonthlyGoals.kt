/*
 * Fetches the Input-screen monthly goal comment for commentKey, moves loadStatus to Loading, then
 * to Loaded, or to None on failure, and publishes a non-null result to curvesCommentMonthlyGoal.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.MonthlyGoalScreenType

fun MonthlyGoalStatusViewModel.getCurvesCommentMonthlyGoals(commentKey: String) = viewModelScope.launch {
    runCatching {
        loadStatus.setValue(LoadStatus.Loading)
        repository.getMonthlyGoalComment(
            MonthlyGoalScreenType.Input,
            commentKey,
            false
        )
    }.onSuccess {
        loadStatus.setValue(LoadStatus.Loaded)
        // A null result still counts as Loaded but keeps the previous comment.
        if (it != null) {
            curvesCommentMonthlyGoal.setValue(it.curvesCommentMonthlyGoal)
        }
    }.onFailure {
        loadStatus.setValue(LoadStatus.None)
        it.toString()
    }
}
