/*
 * Fetches one page of HighTouch comment workouts from the repository and publishes them to
 * listComment. loadStatus is set to Loading before the request and reset to Loaded only when the
 * request throws.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.common.ScreenType

suspend fun FragmentAfterHighTouchCommentViewModel.getAfterHighTouchComments(page: Int) {
    runCatching {
        // ローディング表示を開始
        loadStatus.value = LoadStatus.Loading
        repository.getCurvesCommentWorkouts(ScreenType.HighTouch, page)
    }.onSuccess { workoutRequirementData ->
        workoutRequirementData?.let {
            // A null response leaves the previous listComment value in place.
            listComment.value = it.curvesCommentWorkoutRequirement
        }
    }.onFailure { e ->
        // エラー時はローディングを非表示に
        loadStatus.value = LoadStatus.Loaded
        e.toString()
    }
}
