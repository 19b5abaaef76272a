/*
 * Saves an achievement view history entity through the posts view model's repository, catching and
 * discarding any error the update throws.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import kotlinx.coroutines.launch

class AchievementViewHistoryUpdater(
    private val viewModel: FragmentAchievementPostsViewModel,
    private val entity: AchievementViewHistoryEntity
) {
    suspend fun update() {
        try {
            viewModel.repository.update(
                entity
            )
        } catch (e: Throwable) {
            e.toString()
        }
    }
}

fun FragmentAchievementPostsViewModel.updateAchievementViewHistory(entity: AchievementViewHistoryEntity) {
    // Launched in viewModelScope, so the caller returns at once and the write is cancelled if the
    // view model is cleared.
    viewModelScope.launch { AchievementViewHistoryUpdater(this@updateAchievementViewHistory, entity).update() }
}
