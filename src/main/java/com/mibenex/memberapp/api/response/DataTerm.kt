package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * 利用規約取得
 */
data class DataTerm(
    val term: DataTermDetail = DataTermDetail("", "", "", "")
) : Serializable
