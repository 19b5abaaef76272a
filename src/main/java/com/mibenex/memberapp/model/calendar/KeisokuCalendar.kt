/*
 * Holds a Serializable id with optional start and end strings, both null by default.
 */
package com.mibenex.memberapp.model.calendar

import java.io.Serializable

data class KeisokuCalendar(
    val id: Int = 0,
    val startAt: String? = null,
    val endAt: String? = null
) : Serializable
