/*
 * Sends a comment message through the repository's patchWorkoutCommentAction; the EmptyData reply
 * is not used and any thrown error is swallowed.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.response.EmptyData

class CurvesMessageUpdater(
    private val viewModel: FragmentAchievementPraiseCommentViewModel,
    private val message: String
) {
    suspend fun update() {
        try {
            @Suppress("UNUSED_VARIABLE")
            val data: EmptyData? = viewModel.repository.patchWorkoutCommentAction(message)
        } catch (e: Throwable) {
            e.toString()
        }
    }
}
