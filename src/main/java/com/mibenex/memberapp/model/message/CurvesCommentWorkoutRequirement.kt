/*
 * Holds a member's workout and store-visit tallies with an optional KarteSummary as immutable
 * values. Both classes implement java.io.Serializable and carry data only, with no behaviour.
 */
package com.mibenex.memberapp.model.message

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built from only the fields a source
 * supplies. Counts fall back to 0, so a missing count cannot be told apart from a real zero; only
 * the list, planningWorkoutAt, monthlyGoalDays and ownCustomerKarteSummary default to null. Being
 * a data class, it gets equals and copy from all of these properties.
 */
data class CurvesCommentWorkoutRequirement(
    val curvesCommentWorkouts: List<CurvesCommentWorkout>? = null,
    val dailyWorkoutTimes: Int = 0,
    val monthlyWorkoutDays: Int = 0,
    val monthlyWorkoutMinutes: Int = 0,
    val totalWorkoutDays: Int = 0,
    val totalWorkoutMinutes: Int = 0,
    val totalWorkoutStretchTimes: Int = 0,
    val totalWorkoutTimes: Int = 0,
    val planningWorkoutAt: String? = null,
    val monthlyGoalDays: Int? = null,
    // 本日の通ってるのよ回数
    val dailyStoreWorkoutTimes: Int = 0,
    // 今月の通ってるのよ回数
    val monthlyStoreWorkoutTimes: Int = 0,
    // 累計通ってるのよ回数
    val totalStoreWorkoutTimes: Int = 0,
    val monthlyGoalPlayCount: Int = 0,
    val monthlyWorkoutCount: Int = 0,
    // 今月の通ってるのよ時間
    val monthlyStoreWorkoutMinutes: Int = 0,
    val monthlyOuchiWorkoutTimes: Int = 0,
    // 累計通っているのよ時間
    val totalStoreWorkoutMinutes: Int = 0,
    // 前日の今月の通っているのよ時間
    val beforeMonthlyStoreWorkoutMinutes: Int = 0,
    // 前日の累計通っているのよ時間
    val beforeTotalStoreWorkoutMinutes: Int = 0,
    // 前日の本日の通っているのよ回数
    val beforeDailyStoreWorkoutTimes: Int = 0,
    // 前日の今月の通っているのよ回数
    val beforeMonthlyStoreWorkoutTimes: Int = 0,
    // 前日の累計通っているのよ回数
    val beforeTotalStoreWorkoutTimes: Int = 0,
    // 前日の今月の運動時間
    val beforeMonthlyWorkoutMinutes: Int = 0,
    // 前日の本日の運動回数
    val beforeDailyWorkoutTimes: Int = 0,
    // 本日の運動参加人数
    val todayWorkoutMemberCount: Int = 0,
    val ownCustomerKarteSummary: KarteSummary? = null,
): Serializable

/** The member's karte summary; periodNumber picks how the background before the lesson is chosen. */
data class KarteSummary(val periodNumber: Int = 0) : Serializable
