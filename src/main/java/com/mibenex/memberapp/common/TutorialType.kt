/*
 * Two singleton tutorial cases with fixed raw integers: First is 0, Achievement is 1.
 */
package com.mibenex.memberapp.common

sealed class TutorialType(val rawValue: Int) : BaseSealedClass() {
    object First: TutorialType(0)
    object Achievement: TutorialType(1)
}
