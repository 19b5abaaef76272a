/*
 * Defines the filter values for an achievement search, split by AchievementSearchType into result,
 * age and history groups. Each object pairs its group with a string rawValue, and the same strings
 * repeat across groups, so a value like "1" only identifies a condition together with its group.
 * convert turns a group and a rawValue back into the matching object, choosing the group first and
 * then matching the string within it.
 */
package com.mibenex.memberapp.common

import kotlin.NoWhenBranchMatchedException

/**
 * searchType and rawValue together form the key that convert reads, because rawValue alone is
 * ambiguous.
 */
sealed class AchievementSearchCondition(val searchType: AchievementSearchType, val rawValue: String): BaseSealedClass() {
    // 結果系
    object Tight: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "1")
    object LoseWeight: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "2")
    object Positive: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "3")
    object BuildStamina: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "4")
    object PainLessened: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "5")
    object NumberImproved: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "6")
    object Keep: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "7")
    object Other: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "8")
    /**
     * Each group ends with an object whose rawValue is "99" (ResultAll, AgeAll, HistoryAll), set
     * apart from that group's consecutive values starting at "1".
     */
    object ResultAll: AchievementSearchCondition(searchType = AchievementSearchType.Result, rawValue = "99")

    // 年齢
    object FortiesYounger: AchievementSearchCondition(AchievementSearchType.Age, rawValue = "1")
    object Fifty: AchievementSearchCondition(AchievementSearchType.Age, rawValue = "2")
    object Sixty: AchievementSearchCondition(AchievementSearchType.Age, rawValue = "3")
    object SeventyOver: AchievementSearchCondition(AchievementSearchType.Age, rawValue = "4")
    object AgeAll: AchievementSearchCondition(AchievementSearchType.Age, rawValue = "99")

    // 期間
    object ThreeMonthLess: AchievementSearchCondition(AchievementSearchType.History, rawValue = "1")
    /**
     * History values run from "1" to "7" in declaration order, ThreeMonthLess through TenYearOver.
     */
    object HalfYear: AchievementSearchCondition(AchievementSearchType.History, rawValue = "2")
    object OneYear: AchievementSearchCondition(AchievementSearchType.History, rawValue = "3")
    object ThreeYear: AchievementSearchCondition(AchievementSearchType.History, rawValue = "4")
    object FiveYear: AchievementSearchCondition(AchievementSearchType.History, rawValue = "5")
    object TenYear: AchievementSearchCondition(AchievementSearchType.History, rawValue = "6")
    object TenYearOver: AchievementSearchCondition(AchievementSearchType.History, rawValue = "7")
    object HistoryAll: AchievementSearchCondition(AchievementSearchType.History, rawValue = "99")

    companion object {
        // 検索種別とrawValueから対応する条件を引く
        fun convert(searchType: AchievementSearchType, rawValue: String): AchievementSearchCondition = if (searchType == AchievementSearchType.Result) {
            // when compares rawValue by string equality against each branch in order and returns
            // the first match, so convert(Result, "2") gives LoseWeight while convert(History,
            // "2") gives HalfYear.
            when(rawValue) {
                Tight.rawValue -> Tight
                LoseWeight.rawValue -> LoseWeight
                Positive.rawValue -> Positive
                BuildStamina.rawValue -> BuildStamina
                PainLessened.rawValue -> PainLessened
                NumberImproved.rawValue -> NumberImproved
                Keep.rawValue -> Keep
                Other.rawValue -> Other
                ResultAll.rawValue -> ResultAll
                else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
            }
        } else if(searchType == AchievementSearchType.Age) {
            // In the age group, "1" to "4" and "99" return a condition, and any other string
            // throws IllegalArgumentException.
            when(rawValue) {
                FortiesYounger.rawValue -> FortiesYounger
                Fifty.rawValue -> Fifty
                Sixty.rawValue -> Sixty
                SeventyOver.rawValue -> SeventyOver
                ThreeMonthLess.rawValue -> ThreeMonthLess
                AgeAll.rawValue -> AgeAll
                else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
            }
        } else if (searchType == AchievementSearchType.History) {
            // In the history group, "5" returns FiveYear, and "8" or any other string outside "1"
            // to "7" and "99" throws IllegalArgumentException.
            when(rawValue) {
                ThreeMonthLess.rawValue -> ThreeMonthLess
                HalfYear.rawValue -> HalfYear
                OneYear.rawValue -> OneYear
                ThreeYear.rawValue -> ThreeYear
                FiveYear.rawValue -> FiveYear
                TenYear.rawValue -> TenYear
                TenYearOver.rawValue -> TenYearOver
                HistoryAll.rawValue -> HistoryAll
                else -> throw IllegalArgumentException("rawValue=$rawValue is not defined")
            }
        } else {
            // This branch is reached only when searchType equals none of the three objects
            // compared above, and it throws instead of returning a condition.
            throw NoWhenBranchMatchedException()
        }
    }
}
