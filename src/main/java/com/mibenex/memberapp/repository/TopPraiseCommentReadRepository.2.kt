/*
 * Holds the database's top-praise-comment read DAO, and construction also calls that DAO's findAll
 * once.
 */
package com.mibenex.memberapp.repository

import androidx.camera.core.d

import com.mibenex.memberapp.model.database.CurvesAppDatabase
import com.mibenex.memberapp.model.database.dao.TopPraiseCommentReadDao

/**
 * トップの称賛コメント既読データのリポジトリ
 */
class TopPraiseCommentReadRepository(
    val database: CurvesAppDatabase,
) : d(4) {
    /**
     * This must stay above the init block, which reads it, because Kotlin initializes in source
     * order.
     */
    val topPraiseCommentReadDao: TopPraiseCommentReadDao = database.topPraiseCommentReadDao

    /** 既読リストを取得 */
    init {
        topPraiseCommentReadDao.findAll()
    }
}
