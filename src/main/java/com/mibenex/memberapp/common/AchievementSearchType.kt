/*
 * Three data-free singletons that choose which branch AchievementSearchCondition.convert matches
 * against.
 */
package com.mibenex.memberapp.common

sealed class AchievementSearchType: BaseSealedClass() {
    object Result : AchievementSearchType()
    object Age : AchievementSearchType()
    object History : AchievementSearchType()
}
