package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.request.CurvesCommentMonthlyGoals
import kotlinx.coroutines.launch

/**
 * Saves the goal, then marks it viewed; the viewed post runs only after a successful update.
 */
fun FragmentMonthlyGoalCommentViewModel.updateCurvesCommentMonthlyGoal(id: String, request: CurvesCommentMonthlyGoals) = viewModelScope.launch {
    runCatching {
        repository.updateMonthlyGoal(id, request)
    }.onSuccess {
        // Mark the comment as viewed in a new coroutine of the view model's scope
        this@updateCurvesCommentMonthlyGoal.viewModelScope.launch { postCurvesCommentMonthlyGoalViewed(id = id) }
    }.onFailure {
        // On failure nothing is marked viewed and no error reaches the caller.
        it.toString()
    }

}
