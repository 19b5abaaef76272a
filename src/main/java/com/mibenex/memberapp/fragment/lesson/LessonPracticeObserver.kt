/*
 * Each observer moves the after-lesson fragment forward once a result arrives.
 * CustomerPracticeAtStoreObserver ignores null. It posts the planning day when the workout has no
 * feedback, and otherwise fetches after comments for the current step index and posts the finish.
 * EmptyDataObserver always takes the feedback path, on every emission including null, and never
 * checks hasFeedback.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.viewmodel.FragmentLessonCurvesCommentAfterViewModel

class LessonPracticeObserver {

    class CustomerPracticeAtStoreObserver(private val fragment: LessonCurvesCommentAfterFragment,
                              private val viewModel: FragmentLessonCurvesCommentAfterViewModel
    ): Observer<CustomerPractice?> {

        override fun onChanged(customerPractice: CustomerPractice?) {
            customerPractice?.let {
                if (fragment.workoutViewModel.hasFeedback.not()) {
                    fragment.postWorkoutPlanningDay()
                } else {
                    // Comments are fetched before the finish is posted.
                    viewModel.fetchAfterComments(fragment.workoutViewModel.stepIndex)
                    fragment.postWorkoutFinish()
                }
            }
        }
    }

    class EmptyDataObserver(
        private val viewModel: FragmentLessonCurvesCommentAfterViewModel,
        private val fragment: LessonCurvesCommentAfterFragment,
    ): Observer<EmptyData?> {
        override fun onChanged(emptyData: EmptyData?) {
            viewModel.fetchAfterComments(fragment.workoutViewModel.stepIndex)
            fragment.postWorkoutFinish()
        }
    }
}
