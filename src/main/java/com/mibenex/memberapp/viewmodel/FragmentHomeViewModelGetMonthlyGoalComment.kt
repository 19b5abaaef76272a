/*
 * Loads the monthly goal comment for the input screen and publishes it to monthlyGoalComment,
 * after first marking monthlyGoalLoadStatus as Loading.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.response.DataMonthlyGoalComment
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.MonthlyGoalScreenType
import kotlinx.coroutines.launch

fun FragmentHomeViewModel.getMonthlyGoalComment(carriedType: String?) = viewModelScope.launch {
    runCatching<DataMonthlyGoalComment?> {
        // Set inside runCatching before the request, so the status reads Loading even when the
        // repository call then throws.
        monthlyGoalLoadStatus.value = LoadStatus.Loading
        curvesCommentRepository.getMonthlyGoalComment(
            MonthlyGoalScreenType.Input,
            carriedType,
            true
        )
    }.onSuccess { data ->
        if (data != null) {
            monthlyGoalComment.value = data.curvesCommentMonthlyGoal
        } else {
            // A null response and a failure both clear the comment, so one from an earlier call
            // does not remain.
            monthlyGoalComment.value = null
        }
    }.onFailure { e ->
        monthlyGoalComment.value = null
        e.toString()
    }
}
