/*
 * Looks up and stores tutorial data for a customer through the Room DAO; each call switches to the
 * IO dispatcher and runs inside a database transaction.
 */
package com.mibenex.memberapp.repository

import androidx.room.withTransaction
import com.mibenex.memberapp.common.TutorialType
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.TutorialDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TutorialDataRepository constructor(private val database: CurvesAppDatabase) {
    private val tutorialDataDao = database.tutorialDataDao

    /**
     * The DAO is given tutorialType.rawValue rather than the enum, so the lookup matches on that
     * raw value; the DAO result is passed back unchanged.
     */
    suspend fun getByCustomerIdAndTutorialType(customerId: Int, tutorialType: TutorialType) = withContext(Dispatchers.IO) {
        database.withTransaction {
            tutorialDataDao.findByCustomerIdAndTutorialType(customerId, tutorialType.rawValue)
        }
    }

    suspend fun insert(tutorialData: TutorialDataEntity) {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                tutorialDataDao.insert(tutorialData)
            }
        }
    }
}
