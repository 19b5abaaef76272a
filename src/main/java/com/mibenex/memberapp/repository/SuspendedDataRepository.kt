/*
 * Gives callers a shared live list of all suspended-data rows, plus insert, update, delete and
 * lookup by workout streaks code; every one of these four suspend calls runs its DAO call on the
 * IO dispatcher inside a Room transaction.
 */
package com.mibenex.memberapp.repository

import androidx.lifecycle.LiveData
import androidx.room.withTransaction
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.SuspendedDataDao
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SuspendedDataRepository(
    private val database: CurvesAppDatabase,
) {
    private val suspendedDataDao: SuspendedDataDao = database.suspendedDataDao
    /**
     * Built once when the repository is created, so all observers share this one LiveData rather
     * than each querying the DAO.
     */
    val suspendedData: LiveData<List<SuspendedDataEntity>> = suspendedDataDao.findAll()
    suspend fun insert(entity: SuspendedDataEntity) {
        // Moving to Dispatchers.IO keeps the DAO call off the caller's thread; if the DAO throws,
        // withTransaction rolls back and rethrows to the caller.
        withContext(Dispatchers.IO) {
            database.withTransaction {
                suspendedDataDao.insert(entity)
            }
        }
    }

    suspend fun update(entity: SuspendedDataEntity) {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                suspendedDataDao.update(entity)
            }
        }
    }

    suspend fun delete(entity: SuspendedDataEntity) {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                suspendedDataDao.delete(entity)
            }
        }
    }

    /**
     * Returns the DAO's result as is, null included, so callers must handle a missing row.
     */
    suspend fun getByWorkoutStreaksCode(workoutStreaksCode: String): SuspendedDataEntity? {
        return withContext(Dispatchers.IO) {
            database.withTransaction {
                suspendedDataDao.findByWorkoutStreaksCode(workoutStreaksCode)
            }
        }
    }
}
