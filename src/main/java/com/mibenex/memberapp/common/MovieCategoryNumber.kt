/*
 * Gives four movie categories the fixed integer codes 1 to 4, held in an Int rawValue rather than
 * a string.
 */
package com.mibenex.memberapp.common

sealed class MovieCategoryNumber(val rawValue: Int) : BaseSealedClass() {

    object Upper    : MovieCategoryNumber(1)
    object Lower    : MovieCategoryNumber(2)
    object Stomatch : MovieCategoryNumber(3)
    object Stretch  : MovieCategoryNumber(4)

}
