/*
 * Closed set of five condition options for selection buttons, carrying no value, so callers match
 * on the object itself.
 */
package com.mibenex.memberapp.common

sealed class ButtonSelectStatusByCondition : BaseSealedClass() {
    object None : ButtonSelectStatusByCondition()
    object Pain : ButtonSelectStatusByCondition()
    object Tired : ButtonSelectStatusByCondition()
    object Depressed : ButtonSelectStatusByCondition()
    object Other : ButtonSelectStatusByCondition()
}
