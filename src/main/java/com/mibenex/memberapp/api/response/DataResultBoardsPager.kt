package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * ページャー
 */
data class DataResultBoardsPager(
    val totalRecord: Int = 0,
    val totalPage: Int = 0,
    val page: Int = 0,
    val prevPage: Int = 0,
    val nextPage: Int = 0,
    val limit: Int = 0,
    val offset: Int = 0
) : Serializable
