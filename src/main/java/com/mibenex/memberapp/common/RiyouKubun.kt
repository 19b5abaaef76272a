/*
 * Wraps the string codes that tell the purchase state of content.
 */
package com.mibenex.memberapp.common

/** APIから返却されるコンテンツに対して、コンテンツの購入状態を分別する */
sealed class RiyouKubun(val rawValue: String) : BaseSealedClass() {
  object RiyouKubunNone : RiyouKubun("") // 課金状態不明
  object RiyouKubun10 : RiyouKubun("10") // 全会員無償利用可
  object RiyouKubun20 : RiyouKubun("20") // 店舗会員無償利用可
  object RiyouKubun30 : RiyouKubun("30") // 注文時の課金が必要

  companion object {
    /**
     * Matches exact strings only, so any other code, such as "40" or " 10", falls back to
     * RiyouKubunNone instead of throwing.
     */
    fun convert(rawValue: String): RiyouKubun {
      return when (rawValue) {
        RiyouKubun10.rawValue -> RiyouKubun10
        RiyouKubun20.rawValue -> RiyouKubun20
        RiyouKubun30.rawValue -> RiyouKubun30
        else -> RiyouKubunNone
      }
    }
  }
}
