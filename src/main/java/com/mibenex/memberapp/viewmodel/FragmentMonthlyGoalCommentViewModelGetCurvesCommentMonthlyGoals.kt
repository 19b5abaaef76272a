/*
 * Fetches the Confirm-screen monthly goal comment for commentKey in the view model's scope and
 * publishes it to monthlyGoal when it is non-null.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mibenex.memberapp.common.MonthlyGoalScreenType

fun FragmentMonthlyGoalCommentViewModel.getCurvesCommentMonthlyGoals(commentKey: String) = viewModelScope.launch {
    runCatching {
        repository.getMonthlyGoalComment(
            MonthlyGoalScreenType.Confirm,
            commentKey,
            false
        )
    }.onSuccess {
        if (it != null) {
            monthlyGoal.setValue(it.curvesCommentMonthlyGoal)
        }
    }.onFailure {
        // Errors are swallowed, so monthlyGoal keeps its previous value.
        it.toString()
    }
}
