/*
 * Lists eight achievement result kinds, each pairing an integer rawValue from 1 to 8 with a
 * display title string. Two lookups start from that integer: one returns the object and the other
 * returns only its title.
 */
package com.mibenex.memberapp.common

sealed class AchievementResultType(val rawValue: Int, val resultTypeTitle: String) : BaseSealedClass() {
    object Tightened : AchievementResultType(rawValue = 1, resultTypeTitle = "引き締まった")
    object LoseWeight : AchievementResultType(rawValue = 2, resultTypeTitle = "体重が減った")
    object Positive : AchievementResultType(rawValue = 3, resultTypeTitle = "前向きになった")
    object Physical : AchievementResultType(rawValue = 4, resultTypeTitle = "体力がついた")
    object Pain : AchievementResultType(rawValue = 5, resultTypeTitle = "痛みが軽くなった")
    object Number : AchievementResultType(rawValue = 6, resultTypeTitle = "数値が良くなった")
    object Maintain : AchievementResultType(rawValue = 7, resultTypeTitle = "維持できている")
    object Other : AchievementResultType(rawValue = 8, resultTypeTitle = "その他の良い変化")

    // rawValueから対応する値を引く
    companion object {
        /**
         * Matches rawValue against each object's value in order, so convert(5) returns Pain, while
         * 0, 9 or any other value outside 1 to 8 throws IllegalArgumentException.
         */
        fun convert(rawValue: Int): AchievementResultType = when(rawValue) {
            Tightened.rawValue -> Tightened
            LoseWeight.rawValue -> LoseWeight
            Positive.rawValue -> Positive
            Physical.rawValue -> Physical
            Pain.rawValue -> Pain
            Number.rawValue -> Number
            Maintain.rawValue -> Maintain
            Other.rawValue -> Other
            else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
        }
        /**
         * Keeps its own branch list instead of calling convert, so getResultTypeTitle(3) gives
         * Positive's title. A new object needs a branch in both functions, and unlisted values
         * throw IllegalArgumentException here as well.
         */
        fun getResultTypeTitle(rawValue: Int): String = when(rawValue) {
            Tightened.rawValue -> Tightened.resultTypeTitle
            LoseWeight.rawValue -> LoseWeight.resultTypeTitle
            Positive.rawValue -> Positive.resultTypeTitle
            Physical.rawValue -> Physical.resultTypeTitle
            Pain.rawValue -> Pain.resultTypeTitle
            Number.rawValue -> Number.resultTypeTitle
            Maintain.rawValue -> Maintain.resultTypeTitle
            Other.rawValue -> Other.resultTypeTitle
            else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
        }
    }
}
