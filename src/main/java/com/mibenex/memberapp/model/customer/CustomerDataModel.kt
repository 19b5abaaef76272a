/*
 * Holds one customer's profile, shop, play counts, workout and exercise timestamps and plan
 * history as a Serializable data class. Every field has a default, so it can be built from partial
 * data. Small helpers add up the nullable play counts, read the rental-pad flag from its string
 * field and turn the raw theme and category values into their types.
 */
package com.mibenex.memberapp.model.customer

import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.RiyouKubun
import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoalAction
import com.mibenex.memberapp.model.plan.CustomerPlanChangedHistory
import com.mibenex.memberapp.model.shop.ShopDataModel
import java.io.Serializable

/**
 * playDayCount, riyouKubun and ouchiStatus are var, so they can change after construction, and any
 * change also changes the data-class equals and hashCode results.
 */
data class CustomerDataModel(
    val id: Int = 0,
    val customerCode: String = "",
    val name: String = "",
    val shop: ShopDataModel? = null,
    val lessonPlayCount: Int? = null,
    val practicePlayCount: Int? = null,
    val exercisePlayCount: Int? = null,
    val planningWorkoutAt: String? = null,
    val workoutStartedAt: String? = null,
    val workoutFinishedAt: String? = null,
    val useRentalpad: Int = 0,
    val appDesignType: Int = 0,
    val rentalpad: String = "",
    val customerFirstWorktoutHighTouchedAt: String? = null,
    val customerFirstAttendanceAt: String? = null,
    var playDayCount: Int = 0,
    val startupExerciseStartedAt: String? = null,
    val startupExerciseFinishedAt: String? = null,
    val shortExerciseStartedAt: String? = null,
    val shortExerciseFinishedAt: String? = null,
    val stretchExerciseStartedAt: String? = null,
    val stretchExerciseFinishedAt: String? = null,
    val shortFifteenExerciseStartedAt: String? = null,
    val shortFifteenExerciseFinishedAt: String? = null,
    val practiceStartedAt: String? = null,
    val practiceFinishedAt: String? = null,
    val lessonStartedAt: String? = null,
    val lessonFinishedAt: String? = null,
    val startupExercisePlayCount: Int = 0,
    val customerMonthlyAction: CustomerMonthlyActionDataModel? = null,
    val thisMonthlyGoalDayCount: Int? = null,
    var riyouKubun: String = "",
    val customerType : Int = 0,
    val registeredAt: String? = null,
    val firstLoginAt: String = "",
    var ouchiStatus : Int = 0,
    val useOffline: Boolean = false,
    val curvesCommentMonthlyGoalAction: CurvesCommentMonthlyGoalAction? = null,
    val customerPlanChangedHistories : List<CustomerPlanChangedHistory>? = null,
    val useOfflineUpdatedAt : String? = null,
    val attendanceCount : Int = 0
) : Serializable {
    // Adds lessons and practices only, with a null count treated as 0, so lessonPlayCount 3 and
    // practicePlayCount null give 3.
    fun playCount(): Int {
        val lessons = this.lessonPlayCount ?: 0
        val practices = this.practicePlayCount ?: 0
        return lessons + practices
    }

    // Works like playCount but also adds exercise plays, so counts of 3, 2 and null give 5.
    fun allPlayCount(): Int {
        val lessons = this.lessonPlayCount ?: 0
        val practices = this.practicePlayCount ?: 0
        val exercise = this.exercisePlayCount ?: 0
        return lessons + practices + exercise
    }

    // Only the text "true", in any letter case, gives true; any other value, including the
    // default, gives false.
    fun isRentalPad() : Boolean = this.rentalpad.toBoolean()

    fun appDesignType() : ColorThemeType = ColorThemeType.valueOf(appDesignType)

    fun riyoKubun() : RiyouKubun = RiyouKubun.convert(riyouKubun)

}
