/*
 * Routes achievement-count reads, increments and inserts to the DAO, wrapping each call in its own
 * Room transaction; all three are suspending, so callers need a coroutine.
 */
package com.mibenex.memberapp.repository

import androidx.room.withTransaction
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.AchievementCountDao
import com.mibenex.memberapp.model.database.entity.AchievementCountEntity

class AchievementCountRepository(
    private val database: CurvesAppDatabase,
) {
    /**
     * Fetched once from the same database that opens the transactions, so each DAO call runs
     * inside them.
     */
    private val achievementCountDao: AchievementCountDao = database.achievementCountDao
    suspend fun getByCustomerId(customerId: Int) =
        database.withTransaction {
            achievementCountDao.findByCustomerId(customerId)
        }

    suspend fun incrementCount(countId: Int){
        database.withTransaction {
            achievementCountDao.incrementCount(countId)
        }
    }

    suspend fun insert(achievementCount: AchievementCountEntity){
        database.withTransaction {
            achievementCountDao. insert(achievementCount)
        }
    }
}
