/*
 * Picks between two dialog variants, Greeting and Workout, which carry no data.
 */
package com.mibenex.memberapp.common

/** ダイアログの呼び分け */
sealed class StreaksMediaType : BaseSealedClass() {
  object Greeting : StreaksMediaType()
  object Workout : StreaksMediaType()
}
