/*
 * Serializable entry with text timestamps, an optional play-count time and an integer type.
 */
package com.mibenex.memberapp.model.hightouch

import java.io.Serializable

data class HighTouchModel(
    val createdAt: String = "",
    val playCountedAt: String? = null,
    val targetableType: Int = 0,
) : Serializable
