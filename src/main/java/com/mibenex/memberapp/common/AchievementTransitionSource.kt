/*
 * Two transition sources, Lesson and MyPage, tagged with rawValue 0 and 1.
 */
package com.mibenex.memberapp.common

sealed class AchievementTransitionSource(val rawValue: Int): BaseSealedClass() {
    object Lesson: AchievementTransitionSource(rawValue = 0)
    object MyPage: AchievementTransitionSource(rawValue = 1)
}
