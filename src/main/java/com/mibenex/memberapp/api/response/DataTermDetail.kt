package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * 利用規約
 */
data class DataTermDetail(
    val id: String = "",
    val detail: String = "",
    val name: String = "",
    val updatedAt: String = ""
) : Serializable
