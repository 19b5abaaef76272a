/*
 * Serializable response wrapper holding one optional KeisokuCalendar, null when none is given.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.calendar.KeisokuCalendar
import java.io.Serializable

data class DataKeisokuCalendar(
  val keisokuCalendar: KeisokuCalendar? = null
): Serializable {

}
