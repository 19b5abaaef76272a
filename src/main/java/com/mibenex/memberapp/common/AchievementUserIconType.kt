/*
 * Six icon choices, Icon1 to Icon6, whose rawValue equals the digit in each name, so values run
 * from 1 to 6 with no zero.
 */
package com.mibenex.memberapp.common

sealed class AchievementUserIconType(val rawValue: Int): BaseSealedClass() {
    object Icon1: AchievementUserIconType(rawValue = 1)
    object Icon2: AchievementUserIconType(rawValue = 2)
    object Icon3: AchievementUserIconType(rawValue = 3)
    object Icon4: AchievementUserIconType(rawValue = 4)
    object Icon5: AchievementUserIconType(rawValue = 5)
    object Icon6: AchievementUserIconType(rawValue = 6)
}
