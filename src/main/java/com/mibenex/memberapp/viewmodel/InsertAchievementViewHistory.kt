/*
 * Saves an achievement view-history entity through the repository, catching any Throwable so a
 * failed insert is not passed to the caller.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity

/**
 * アチーブメント閲覧履歴の保存
 *
 * @param entity 保存エンティティ
 */
suspend fun FragmentHomeViewModel.insertAchievementViewHistory(entity: AchievementViewHistoryEntity) {
    try {
        achievementViewHistoryRepository.insert(entity)
    } catch (e: Throwable) {
        e.toString()
    }
}
