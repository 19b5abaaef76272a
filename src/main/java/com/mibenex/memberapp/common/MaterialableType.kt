/*
 * Closed set of material kinds, each holding an integer rawValue from 0 to 4, with no conversion
 * back from integers defined here.
 */
package com.mibenex.memberapp.common

sealed class MaterialableType(val rawValue: Int): BaseSealedClass() {
    object Record30 : MaterialableType(rawValue = 0)
    object Record6 : MaterialableType(rawValue = 1)
    object Introduction : MaterialableType(rawValue = 2)
    object Stretch : MaterialableType(rawValue = 3)
    object Record15 : MaterialableType(rawValue = 4)

}
