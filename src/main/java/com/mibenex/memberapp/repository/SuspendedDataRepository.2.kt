/*
 * Exposes the suspended-data DAO and a LiveData list of its entries, both taken from the database
 * once at construction.
 */
package com.mibenex.memberapp.repository

import androidx.camera.core.d
import androidx.lifecycle.LiveData

import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.SuspendedDataDao
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity

/**
 * 休会データのリポジトリ
 */
class SuspendedDataRepository(
    val database: CurvesAppDatabase,
) : d(4) {
    val suspendedDataDao: SuspendedDataDao = database.suspendedDataDao
    /**
     * findAll runs only once here, so every reader of this property shares one LiveData instance.
     */
    val suspendedData: LiveData<List<SuspendedDataEntity>> = suspendedDataDao.findAll()
}
