/*
 * Runs each stamped-data read, insert and update for a customer inside a Room transaction on the
 * IO dispatcher, so coroutine callers never block their own thread.
 */
package com.mibenex.memberapp.repository

import androidx.room.withTransaction
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.StampedDataDao
import com.mibenex.memberapp.model.database.entity.StampedDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StampedDataRepository(
    private val database: CurvesAppDatabase,
) {
    /**
     * Taken from the same database that opens the transactions, so each DAO call runs inside them.
     */
    private val stampedDataDao: StampedDataDao = database.stampedDataDao

    /**
     * The result type is inferred from the DAO's findByCustomerId.
     */
    suspend fun getByCustomerId(customerId: Int) = withContext(Dispatchers.IO) {
        database.withTransaction { stampedDataDao.findByCustomerId(customerId) }
    }

    suspend fun insert(entity: StampedDataEntity) {
        withContext(Dispatchers.IO) {
            database.withTransaction { stampedDataDao.insert(entity) }
        }
    }

    suspend fun update(entity: StampedDataEntity) {
        withContext(Dispatchers.IO) {
            database.withTransaction { stampedDataDao.update(entity) }
        }
    }
}
