/*
 * Updates an achievement view-history entity through the repository; as with the insert, any
 * Throwable is caught and not rethrown.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity

/**
 * アチーブメント閲覧済みレコードの更新
 *
 * @param entity 更新対象エンティティ
 */
suspend fun FragmentHomeViewModel.updateAchievementViewHistory(entity: AchievementViewHistoryEntity) {
    try {
        achievementViewHistoryRepository.update(entity)
    } catch (e: Throwable) {
        e.toString()
    }
}
