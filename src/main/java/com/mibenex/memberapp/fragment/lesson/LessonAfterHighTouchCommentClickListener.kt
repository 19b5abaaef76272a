/*
 * Decides where the after-high-touch comment screen goes when its button is tapped, reading state
 * from the fragment's shared FeedbackViewModel. While isLoading is set, the tap opens the live
 * information screen. Otherwise exerciseCount and the step index pick the next screen, and each of
 * those screens gets backButtonVisible set to true.
 */
package com.mibenex.memberapp.fragment.lesson

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.FeedbackType
import com.mibenex.memberapp.store.R

/**
 * Implements the (View) -> Unit function type, so an instance can be passed as a click handler;
 * stepIndex is fixed when the listener is built.
 */
class LessonAfterHighTouchCommentClickListener(
    val fragment: LessonAfterHighTouchCommentFragment,
    val stepIndex: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        val lesson = fragment

        if (lesson.workoutViewModel.isLoading) {
            lesson.findNavController().navigate(R.id.action_lessonAfterHighTouchCommentFragment_to_lessonLiveInformationFragment)
        } else {
            val lastType = lesson.workoutViewModel.exerciseCount
            val stretch = ExerciseType.Stretch.rawValue
            val lastType2 = lesson.workoutViewModel.exerciseCount
            val startUp = ExerciseType.StartUp.rawValue
            // Example: if exerciseCount equals ExerciseType.StartUp.rawValue, only stepIndex 0
            // takes this branch and stepIndex 1 goes to theme selection; a Stretch value takes it
            // at any step.
            if (lastType == stretch || (
                        lastType2 == startUp && stepIndex==0)) {
                // Monthly feedback opens the visit-fun screen; any other feedback type opens the
                // plain fun screen.
                if (lesson.workoutViewModel.feedbackType == FeedbackType.Monthly) {
                    lesson.findNavController().navigate(
                        R.id.action_lessonAfterHighTouchCommentFragment_to_lessonAfterSelectVisitFunFragment,
                        bundleOf("backButtonVisible" to true)
                    )
                } else {
                    lesson.findNavController().navigate(
                        R.id.action_lessonAfterHighTouchCommentFragment_to_lessonAfterSelectFunFragment,
                        bundleOf("backButtonVisible" to true)
                    )
                }

            } else {
                lesson.findNavController().navigate(
                    R.id.action_lessonAfterHighTouchCommentFragment_to_lessonAfterSelectThemeFragment,
                    bundleOf("backButtonVisible" to true)
                )
            }
        }
    }


}
