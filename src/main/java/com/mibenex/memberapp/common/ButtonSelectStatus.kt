/*
 * Button selection states, each with a number: -1 disabled, 0 off, 1 on.
 */
package com.mibenex.memberapp.common

sealed class ButtonSelectStatus(val number: Int) : BaseSealedClass() {
    object Disable : ButtonSelectStatus(-1)
    object Off : ButtonSelectStatus(0)
    object On : ButtonSelectStatus(1)
}
