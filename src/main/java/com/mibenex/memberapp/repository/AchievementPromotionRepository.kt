/*
 * Wraps the achievement promotion DAO so that coroutine callers can insert a row or read the rows
 * for one customer. Each call first switches to the IO dispatcher, then runs one DAO call inside
 * its own Room transaction.
 */
package com.mibenex.memberapp.repository

import androidx.room.withTransaction
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.AchievementPromotionDao
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AchievementPromotionRepository(private val database: CurvesAppDatabase) {

    private val achievementPromotionDao: AchievementPromotionDao = database.achievementPromotionDao

    init {
        achievementPromotionDao.findAll()
    }

    suspend fun insert(achievementPromotionEntity: AchievementPromotionEntity) =
        withContext(Dispatchers.IO) {
            database.withTransaction {
                achievementPromotionDao.insert(achievementPromotionEntity)
            }
        }

    /**
     * The customer id goes to the DAO unchanged, and whatever the DAO lookup returns is passed
     * back as is.
     */
    suspend fun getByCustomerId(customerId: Int) = withContext(Dispatchers.IO) {
        database.withTransaction {
            achievementPromotionDao.findByCustomerId(customerId)
        }
    }
}
