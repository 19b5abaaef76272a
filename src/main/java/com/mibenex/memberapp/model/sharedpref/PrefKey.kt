/*
 * Defines a closed set of singleton keys, one object per stored setting, and gives each a string
 * rawValue copied from the inherited name property when that object is first initialized.
 */
package com.mibenex.memberapp.model.sharedpref

import com.mibenex.memberapp.common.BaseSealedClass

/**
 * Being sealed, every subtype is declared here, so a when over PrefKey can be exhaustive without
 * an else branch, and a new key must be added in this file.
 */
sealed class PrefKey() : BaseSealedClass() {
    object NextVisitDate : PrefKey()
    object HighTouchDate : PrefKey()
    object LastWorkOutDate : PrefKey()
    object StampedDate : PrefKey()
    object CustomerCode : PrefKey()
    object LoginPassWord : PrefKey()

    object AccessToken : PrefKey()
    object ShowsWalkThrough : PrefKey()
    object ShowsTimeout : PrefKey()

    object ShowsStamp : PrefKey()

    object CanWorkout : PrefKey()

    object IsInhouseMember : PrefKey()

    object WifiDialogDisableAlways : PrefKey()
    object WifiDialogDisableDate : PrefKey()

    object TutorialCount : PrefKey()
    object DailyRandomId : PrefKey()
    object BeforeNormalBgId : PrefKey()
    object BeforeAfterBgId : PrefKey()
    object BeforeFlareBgId : PrefKey()
    object BeforeFlagBgId : PrefKey()
    object BeforeBgFlag : PrefKey()

    object AfterNormalBgId : PrefKey()
    object AfterAfterBgId : PrefKey()
    object AfterFlareBgId : PrefKey()
    object AfterFlagBgId : PrefKey()

    object HighTouchNormalBgId : PrefKey()
    object HighTouchAfterBgId : PrefKey()
    object HighTouchFlareBgId : PrefKey()
    object HighTouchFlagBgId : PrefKey()

    object PlayDayCount : PrefKey()

    object PlanTypeValue : PrefKey()

    object NotificationRandomId : PrefKey()

    object FirstLogin : PrefKey()
    object AchievementUserIconType : PrefKey()
    object AchievementComment : PrefKey()
    object PushToken : PrefKey()

    object highTouched: PrefKey()

    /**
     * Evaluated once per object during construction, so later changes to name would not reach
     * rawValue.
     */
    val rawValue: String = name
}
