package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * 利用規約等
 */
data class DataTerms(
    val terms: List<DataTermDetail> = listOf(),
) : Serializable
