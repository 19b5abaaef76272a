/*
 * Screen kinds keyed by string codes "1" through "4", held as strings, not numbers.
 */
package com.mibenex.memberapp.common

sealed class ScreenType(val rawValue: String) : BaseSealedClass() {
  object Top : ScreenType("1")
  object Before : ScreenType("2")
  object After : ScreenType("3")

  // ハイタッチ
  object HighTouch : ScreenType("4")
}
