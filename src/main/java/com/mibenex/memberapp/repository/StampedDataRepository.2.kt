/*
 * Gives access to the database's stamped-data DAO and calls that DAO's findAll once while the
 * object is built.
 */
package com.mibenex.memberapp.repository

import androidx.camera.core.d

import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.StampedDataDao

/**
 * スタンプ済みデータのリポジトリ
 */
class StampedDataRepository(
    val database: CurvesAppDatabase,
) : d(4) {
    val stampedDataDao: StampedDataDao = database.stampedDataDao

    init {
        stampedDataDao.findAll()
    }
}
