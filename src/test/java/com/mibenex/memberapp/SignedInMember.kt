/*
 * Seeds MemberApiServer's shared state map and the app's CurvesSharedPref so that a test can start
 * as an existing member. Each seeder edits state under its lock and creates the tokens,
 * read_comments or workouts collection on first use, otherwise adding to it. Each relies on member
 * 100001 already being in the seed; !! throws a NullPointerException if it is not. monthlyGoalSeen
 * stamps the current month as yyyyMM, from YearMonth.now() with the dash removed.
 */
package com.mibenex.memberapp

import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.stubserver.MemberApiServer

/**
 * Member 100001 signed in before and agreed to both texts on [agreedAt]: the server knows the token "t1", the app has it
 * stored and has shown the walk-through.
 */
@Suppress("UNCHECKED_CAST")
fun MemberApiServer.signedInBefore(agreedAt: String = "2026-12-01T00:00:00+09:00") {
    // Taking the lock makes both edits one step for any other code that synchronizes on state.
    synchronized(state) {
        (state.getOrPut("tokens") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)["t1"] = "100001"
        member("100001")!!["agreed_terms"] = linkedMapOf("1" to agreedAt, "2" to agreedAt)
    }
    // The app side is written outside the lock. Its token t1 must match the key put into tokens
    // above.
    CurvesSharedPref(ApplicationProvider.getApplicationContext<CurvesApplication>()).apply { accessToken = "t1"; showsWalkThrough = false }
}

/** Member 100001 has set this month's goal and seen it: home opens no goal screen. */
@Suppress("UNCHECKED_CAST")
fun MemberApiServer.monthlyGoalSeen() = synchronized(state) {
    (member("100001")!!["customer"] as MutableMap<String, Any?>)["curves_comment_monthly_goal_action"] =
        linkedMapOf("id" to "5", "yyyymm" to java.time.YearMonth.now().toString().replace("-", ""), "monthly_goal_play_count" to 8, "viewed" to true, "updated_by_cvcs_at" to null)
}

/** Member 100001 has read the coach's message on home (comment 91 of the seed): home does not open it. */
@Suppress("UNCHECKED_CAST")
fun MemberApiServer.coachsMessageRead() = synchronized(state) {
    (member("100001")!!.getOrPut("read_comments") { LinkedHashMap<String, Any?>() } as MutableMap<String, Any?>)["91"] = "2026-12-01T00:00:00+09:00"
}

/** Member 100001 has done an exercise on each of the first [days] days of January 2026. */
@Suppress("UNCHECKED_CAST")
fun MemberApiServer.workoutsDone(days: Int) = synchronized(state) {
    (member("100001")!!.getOrPut("workouts") { mutableListOf<Any?>() } as MutableList<Any?>)
        .addAll((1..days).map { linkedMapOf("id" to it, "kind" to "exercises", "finished_at" to "2026-01-0${it}T10:00:00+09:00") })
}
