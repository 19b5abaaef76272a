/*
 * Applies four kinds of lesson-start responses to the fragment's workoutViewModel, with caseIndex
 * choosing the type. Customer data sets the play level and may switch feedback to Monthly. The
 * today-workout check sets exerciseCompleted and hasFeedback, which LessonAchievementObserver
 * later reads. A lesson response closes the screen when the lesson has not started or is full. Any
 * other index stores streaks media.
 */
package com.mibenex.memberapp.fragment.lesson

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.crypto.tink.c
import com.mibenex.memberapp.activity.AppErrorActivity
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.api.response.DataCheckTodayWorkout
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.api.response.Lesson
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.FeedbackType
import com.mibenex.memberapp.common.LastExerciseStatus
import com.mibenex.memberapp.common.LessonStatus
import com.mibenex.memberapp.store.R
import org.threeten.bp.YearMonth

class LessonStartObserver(
    private val fragment: LessonStartFragment,
    private val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // This is a non-null cast, so a null value here throws instead of being skipped.
                value as DataCustomer
                // The month analysis below runs only when playCount is above zero; otherwise only
                // the level is stored.
                fragment.workoutViewModel.level = value.customer.playCount()
                if(fragment.workoutViewModel.level>0) {
                    val now = value.customer
                    // Each nullable timestamp is passed through c.toLocalDate; a missing timestamp
                    // stays null and yields a null YearMonth below.
                    val lessonStartedAt = now.lessonStartedAt?.let { c.toLocalDate(it) }
                    val lessonFinishedAt = now.lessonFinishedAt?.let { c.toLocalDate(it) }
                    val practiceStartedAt = now.practiceStartedAt?.let { c.toLocalDate(it) }
                    val practiceFinishedAt = now.practiceFinishedAt?.let { c.toLocalDate(it) }
                    val startupExerciseStartedAt = now.startupExerciseStartedAt?.let { c.toLocalDate(it) }
                    val startupExerciseFinishedAt = now.startupExerciseFinishedAt?.let { c.toLocalDate(it) }
                    val shortExerciseStartedAt = now.shortExerciseStartedAt?.let { c.toLocalDate(it) }
                    val shortExerciseFinishedAt = now.shortExerciseFinishedAt?.let { c.toLocalDate(it) }
                    val stretchExerciseStartedAt = now.stretchExerciseStartedAt?.let { c.toLocalDate(it) }
                    val stretchExerciseFinishedAt = now.stretchExerciseFinishedAt?.let { c.toLocalDate(it) }
                    val shortFifteenExerciseStartedAt = now.shortFifteenExerciseStartedAt?.let { c.toLocalDate(it) }
                    val shortFifteenExerciseFinishedAt = now.shortFifteenExerciseFinishedAt?.let { c.toLocalDate(it) }

                    // Each start and finish date is cut down to its year and month before being
                    // resolved. Any day within the same month therefore gives the same YearMonth.
                    val lessonStatus = fragment.resolveLastExerciseStatus(lessonStartedAt?.let {
                        YearMonth.of(
                            it.year,
                            it.monthValue
                        )
                    }, lessonFinishedAt?.let { YearMonth.of(it.year, it.monthValue) })

                    val practiceStatus =
                        fragment.resolveLastExerciseStatus(practiceStartedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        }, practiceFinishedAt?.let { YearMonth.of(it.year, it.monthValue) })

                    val startupExerciseStatus =
                        fragment.resolveLastExerciseStatus(startupExerciseStartedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        }, startupExerciseFinishedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        })

                    val shortExerciseStatus =
                        fragment.resolveLastExerciseStatus(shortExerciseStartedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        }, shortExerciseFinishedAt?.let { YearMonth.of(it.year, it.monthValue) })

                    val stretchExerciseStatus =
                        fragment.resolveLastExerciseStatus(stretchExerciseStartedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        }, stretchExerciseFinishedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        })

                    val shortFifteenExerciseStatus =
                        fragment.resolveLastExerciseStatus(shortFifteenExerciseStartedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        }, shortFifteenExerciseFinishedAt?.let {
                            YearMonth.of(
                                it.year,
                                it.monthValue
                            )
                        })


                    // The six resolved statuses are collected in a fixed order: lesson, practice,
                    // startup, short, stretch, short fifteen.
                    val list = arrayListOf(
                        lessonStatus,
                        practiceStatus,
                        startupExerciseStatus,
                        shortExerciseStatus,
                        stretchExerciseStatus,
                        shortFifteenExerciseStatus
                    )
                    // Monthly is chosen only when no activity type is ThisMonth and at least one
                    // is PrevMonth. For example, lesson PrevMonth with the rest not ThisMonth
                    // gives Monthly. Any single ThisMonth leaves feedbackType unchanged.
                    if (!list.contains(LastExerciseStatus.ThisMonth) && list.contains(
                            LastExerciseStatus.PrevMonth
                        )
                    ) {
                        // This branch only ever sets Monthly and never clears it, so a value set
                        // earlier persists when the condition fails.
                        fragment.workoutViewModel.feedbackType = FeedbackType.Monthly
                    }
                }
            }

            1 -> {
                value as DataCheckTodayWorkout
                // Both flags are overwritten on every check, so the latest response wins.
                fragment.workoutViewModel.exerciseCompleted = value.didWorkout()
                fragment.workoutViewModel.hasFeedback = value.hasNextAttendance()
            }

            2 -> {
                value as Lesson
                // Any status other than STARTED opens ErrorActivity with the errorMessage extra
                // and finishes the host activity.
                if (value.lesson.status != LessonStatus.STARTED.rawValue) {
                    Intent(fragment.requireContext(), ErrorActivity::class.java).apply {
                        putExtra(
                            "errorMessage",
                            fragment.getString(R.string.error_live_broadcast_ended_001)
                        )
                    }.run {
                        fragment.startActivity(this)
                        fragment.activity?.finish()
                    }
                } else {
                    // painComment is replaced only when greetingStreaksCode is non-null; a null
                    // code keeps the previous value.
                    value.lesson.greetingStreaksCode?.let {
                        fragment.workoutViewModel.painComment = it
                    }
                    // The greeting code is already stored before the full check. A full lesson
                    // opens AppErrorActivity with no extras and finishes the host.
                    if (value.lesson.isLiveMemberFull()) {
                        fragment.startActivity(
                            Intent(
                                fragment.requireContext(),
                                AppErrorActivity::class.java
                            )
                        )
                        fragment.activity?.finish()
                    }
                }
            }

            else -> {
                // A nullable cast, so a null value clears any earlier streaksMedia.
                value as StreaksMediaDetail?
                fragment.workoutViewModel.streaksMedia = value
            }
        }
    }
}
