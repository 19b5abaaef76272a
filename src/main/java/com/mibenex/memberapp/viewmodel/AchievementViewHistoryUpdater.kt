package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity

/**
 * Writes one view history entity through the repository.
 */
class AchievementViewHistoryUpdater(
    private val viewModel: FragmentAchievementPostsViewModel,
    private val entity: AchievementViewHistoryEntity
) {
    suspend fun update() {
        try {
            viewModel.repository.update(
                entity = entity
            )
        } catch (e: Throwable) {
            // Failures are swallowed, so callers cannot tell whether the row was updated.
            e.toString()
        }
    }
}
