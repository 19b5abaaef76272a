/*
 * Two page kinds, each tied to an integer code, 1 or 2.
 */
package com.mibenex.memberapp.common

sealed class PageType(val rawValue: Int) : BaseSealedClass() {
  object First : PageType(1)
  object Second : PageType(2)
}
