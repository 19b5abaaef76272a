/*
 * Two singleton cases with raw integer values: NotUse is 0, Use is 1.
 */
package com.mibenex.memberapp.common

sealed class UseRentalPadType(val rawValue: Int) : BaseSealedClass() {
    object NotUse : UseRentalPadType(0)
    object Use : UseRentalPadType(1)
}
