/*
 * Two own-list kinds, Board and Questionnaire, tagged with rawValue 0 and 1.
 */
package com.mibenex.memberapp.common

sealed class AchievementOwnListType(val rawValue: Int): BaseSealedClass() {
    object Board: AchievementOwnListType(rawValue = 0)
    object Questionnaire: AchievementOwnListType(rawValue = 1)
}
