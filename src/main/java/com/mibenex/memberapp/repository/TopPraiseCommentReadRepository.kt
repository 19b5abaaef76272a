/*
 * Looks up and stores top praise comment read records by customer id through the Room DAO,
 * switching each call to the IO dispatcher and running it inside a database transaction.
 */
package com.mibenex.memberapp.repository

import androidx.room.withTransaction
import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.entity.TopPraiseCommentReadEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TopPraiseCommentReadRepository(private val database: CurvesAppDatabase) {
    private val topPraiseCommentReadDao = database.topPraiseCommentReadDao

    /**
     * The DAO result is returned from the transaction block and then from withContext, so callers
     * get it unchanged.
     */
    suspend fun getByCustomerId(customerId: Int) = withContext(Dispatchers.IO) {
        database.withTransaction {
            topPraiseCommentReadDao.findByCustomerId(customerId)
        }
    }

    suspend fun insert(topPraiseCommentReadEntity: TopPraiseCommentReadEntity) {
        withContext(Dispatchers.IO) {
            database.withTransaction {
                topPraiseCommentReadDao.insert(topPraiseCommentReadEntity)
            }
        }
    }
}
