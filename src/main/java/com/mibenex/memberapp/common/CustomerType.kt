/*
 * Assigns each customer category a fixed integer code from 0 to 3.
 */
package com.mibenex.memberapp.common

sealed class CustomerType(val rawValue: Int): BaseSealedClass() {
    object General: CustomerType(0)
    object Orientation: CustomerType(1)
    object Coach: CustomerType(2)
    object Trial: CustomerType(3)
}
