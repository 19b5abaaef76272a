/*
 * Closed set of button selection colors with no attached value, matched by object identity.
 */
package com.mibenex.memberapp.common

sealed class ButtonSelectColor : BaseSealedClass() {
    object Default : ButtonSelectColor()
    object Pink : ButtonSelectColor()
    object Blue : ButtonSelectColor()
}
