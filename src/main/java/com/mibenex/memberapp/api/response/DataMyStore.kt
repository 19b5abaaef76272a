/*
 * Response data whose single field, myStore, is null unless given.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

// 行きつけ店
data class DataMyStore(
    val myStore: MyStore? = null
) : Serializable {
    class MyStore : Serializable
}
