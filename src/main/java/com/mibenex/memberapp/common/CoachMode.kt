/*
 * Coach modes keyed by lowercase string raw values, such as "lessons" for Lessons.
 */
package com.mibenex.memberapp.common

sealed class CoachMode(val rawValue: String) : BaseSealedClass() {

    object Lessons : CoachMode("lessons") //レッスン
    object Practices : CoachMode("practices") //プラクティス
    object Exercises : CoachMode("exercises") //エクササイズ

}
