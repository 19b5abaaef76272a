/*
 * Sealed set of integer request codes for screen transitions; Ignore uses a negative value.
 */
package com.mibenex.memberapp.common

sealed class ActivityRequestCode(val rawValue: Int) : BaseSealedClass() {
    // 画面遷移
    object Ignore : ActivityRequestCode(-1)
    object StartApp : ActivityRequestCode(11)
    object CheckSuspendData : ActivityRequestCode(21)
    object AchievementSearchCondition : ActivityRequestCode(31)
}
