/*
 * Routes a loaded result from the achievement-comment screen to the fragment's next step, with the
 * constructor's caseIndex choosing which payload type the value is cast to. For cases 0 to 2, a
 * non-null value triggers postPlanningDay when workoutViewModel.hasFeedback is false, and
 * postFinish when it is true. A null value in those cases does nothing. Any other index calls
 * postFinish unconditionally.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.EmptyData

class LessonAchievementObserver(
    private val fragment: LessonAchievementComment2Fragment,
    private val caseIndex: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseIndex) {
            0 -> {
                // A nullable cast lets null through, but a value of a different type throws
                // ClassCastException.
                value as DataLessonCustomer?
                value?.also {
                    // hasFeedback is written by LessonStartObserver case 1 from hasNextAttendance,
                    // so it must be set before this result arrives.
                    if (!fragment.workoutViewModel.hasFeedback) {
                        fragment.postPlanningDay()
                    } else {
                        fragment.postFinish()
                    }
                }
            }

            1 -> {
                value as CustomerPractice?
                value?.also {
                    if (!fragment.workoutViewModel.hasFeedback) {
                        fragment.postPlanningDay()
                    } else {
                        fragment.postFinish()
                    }
                }
            }

            2 -> {
                value as CustomerExercise?
                value?.also {
                    if (!fragment.workoutViewModel.hasFeedback) {
                        fragment.postPlanningDay()
                    } else {
                        fragment.postFinish()
                    }
                }
            }

            else -> {
                // The cast only checks the type; postFinish runs even when the value is null.
                value as EmptyData?
                fragment.postFinish()
            }
        }
    }
}
