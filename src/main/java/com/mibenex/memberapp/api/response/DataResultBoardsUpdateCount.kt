package com.mibenex.memberapp.api.response

/**
 * 更新件数
 */
data class DataResultBoardsUpdateCount(
    val count: Int = 0
)
