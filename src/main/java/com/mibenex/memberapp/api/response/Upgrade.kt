/*
 * Keeps rentalpad as text; isRentalPad accepts only "true", in any case.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class Upgrade(val rentalpad: String = ""): Serializable {

  fun isRentalPad() = rentalpad.toBoolean()

}
