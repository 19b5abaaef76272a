/*
 * Three button states, active, inactive and selected, with no code values.
 */
package com.mibenex.memberapp.common

sealed class LiveButtonStatus: BaseSealedClass() {
    object Active: LiveButtonStatus()
    object Inactive: LiveButtonStatus()
    object Selected: LiveButtonStatus()
}
