/*
 * Five popup states, Init through AllFinish, each tagged with an integer rawValue from 0 to 4 in
 * declaration order.
 */
package com.mibenex.memberapp.common

sealed class AchievementPopupStatus(
    val rawValue: Int,
) : BaseSealedClass() {

    object Init : AchievementPopupStatus(rawValue = 0)
    object Searching : AchievementPopupStatus(rawValue = 1)
    object FirstFinish : AchievementPopupStatus(rawValue = 2)
    object SecondStart : AchievementPopupStatus(rawValue = 3)
    object AllFinish : AchievementPopupStatus(rawValue = 4)

}
