/*
 * Takes the app database and reads its achievement count DAO once, when the repository is built.
 */
package com.mibenex.memberapp.repository

import com.mibenex.memberapp.model.database.CurvesAppDatabase

class AchievementCountRepository(private val database: CurvesAppDatabase) {
    private val achievementCountDao = database.achievementCountDao
}
