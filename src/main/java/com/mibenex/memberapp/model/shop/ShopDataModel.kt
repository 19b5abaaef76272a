/*
 * Holds a shop's id, name and code with zero or empty defaults; Java-serializable.
 */
package com.mibenex.memberapp.model.shop

import java.io.Serializable

data class ShopDataModel(
    val id: Int = 0,
    val name: String = "",
    val shopCode: String = ""
) : Serializable
