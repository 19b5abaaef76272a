/*
 * Frequency options whose codes are the strings "0" and "1", not integers.
 */
package com.mibenex.memberapp.common

sealed class HowOftenType(val rawValue: String) : BaseSealedClass() {
    object everyTime : HowOftenType("0")
    object OnesDaily : HowOftenType("1")
}
