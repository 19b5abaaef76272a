/*
 * Lets coroutine callers insert, update and look up achievement view history rows for a customer
 * through its DAO. Every method moves to the IO dispatcher and then opens a Room transaction
 * around a single DAO call, so separate calls never share a transaction.
 */
package com.mibenex.memberapp.repository

import androidx.room.withTransaction
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.AchievementViewHistoryDao
import com.mibenex.memberapp.model.database.entity.AchievementViewHistoryEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AchievementViewHistoryRepository(private val database: CurvesAppDatabase) {

    private val achievementViewHistoryDao: AchievementViewHistoryDao = database.achievementViewHistoryDao

    init {
        achievementViewHistoryDao.findAll()
    }

    /**
     * The caller chooses between this and insert, since this method only hands the entity to the
     * DAO's update.
     */
    suspend fun update(achievementViewHistoryEntity: AchievementViewHistoryEntity) =
        withContext(Dispatchers.IO) {
            database.withTransaction {
                achievementViewHistoryDao.update(achievementViewHistoryEntity)
            }
        }

    suspend fun insert(achievementViewHistoryEntity: AchievementViewHistoryEntity) =
        withContext(Dispatchers.IO) {
            database.withTransaction {
                achievementViewHistoryDao.insert(achievementViewHistoryEntity)
            }
        }

    /**
     * The id goes to the DAO unchanged, and the DAO's result is returned as is.
     */
    suspend fun getByCustomerId(customerId: Int) = withContext(Dispatchers.IO) {
        database.withTransaction {
            achievementViewHistoryDao.findByCustomerId(customerId)
        }
    }
}
