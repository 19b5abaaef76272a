/*
 * Holds the database's tutorial-data DAO and calls that DAO's findAll once during construction.
 */
package com.mibenex.memberapp.repository

import androidx.camera.core.d

import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.TutorialDataDao

/**
 * チュートリアルデータのリポジトリ
 */
class TutorialDataRepository(
    val database: CurvesAppDatabase,
) : d(4) {
    val tutorialDataDao: TutorialDataDao = database.tutorialDataDao

    /**
     * This runs after tutorialDataDao is assigned, because Kotlin follows source order.
     */
    init {
        tutorialDataDao.findAll()
    }
}
