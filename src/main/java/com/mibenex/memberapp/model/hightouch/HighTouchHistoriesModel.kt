/*
 * Holds a Serializable list of HighTouchModel entries, empty by default.
 */
package com.mibenex.memberapp.model.hightouch

import java.io.Serializable

data class HighTouchHistoriesModel(
    val customerKarte: List<HighTouchModel> = listOf(),
) : Serializable
