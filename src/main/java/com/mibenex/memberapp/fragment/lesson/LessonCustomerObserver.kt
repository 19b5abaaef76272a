/*
 * Moves the after-lesson fragment on once a customer result arrives. Without feedback it posts the
 * planning day; with feedback it fetches after comments for the current step index and then posts
 * the finish. Mode 0 casts the value to DataLessonCustomer and any other mode casts it to
 * CustomerExercise. A null value does nothing, and a value of the other type makes the cast throw.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.viewmodel.FragmentLessonCurvesCommentAfterViewModel

class LessonCustomerObserver(private val fragment: LessonCurvesCommentAfterFragment,
                             private val viewModel: FragmentLessonCurvesCommentAfterViewModel,
                             private val mode: Int
): Observer<Any?> {
    override fun onChanged(any: Any?) {
        if (mode == 0) {
            (any as DataLessonCustomer?)?.let {
                if (fragment.workoutViewModel.hasFeedback.not()) {
                    fragment.postWorkoutPlanningDay()
                } else {
                    viewModel.fetchAfterComments(fragment.workoutViewModel.stepIndex)
                    fragment.postWorkoutFinish()
                }
            }
        } else {
            (any as CustomerExercise?)?.let {
                if (fragment.workoutViewModel.hasFeedback.not()) {
                    fragment.postWorkoutPlanningDay()
                } else {
                    viewModel.fetchAfterComments(fragment.workoutViewModel.stepIndex)
                    fragment.postWorkoutFinish()
                }
            }
        }
    }
}
