/*
 * Separates normal material, code 0, from tutorial material, code 1.
 */
package com.mibenex.memberapp.common

sealed class MaterialType(val rawValue: Int): BaseSealedClass() {
    object Normal: MaterialType(0)
    object Tutorial: MaterialType(1)
}
