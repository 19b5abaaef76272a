package com.mibenex.memberapp.fragment.lesson

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.mibenex.memberapp.common.Condition
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

/**
 * Color-select click listener for [LessonSelectColorFragment].
 *
 * [branch] mapping: 0 → sets Pink and navigates to the pain parts screen, else → navigates to the blue reason screen.
 */
class ColorSelectClickListener(
    val fragment: LessonSelectColorFragment,
    val branch: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        if (branch == 0) {
            // The cast throws ClassCastException when workoutViewModel is not a FeedbackViewModel.
            val feedbackViewModel = fragment.workoutViewModel as FeedbackViewModel
            // The condition is stored before navigating so the pain parts screen sees Pink.
            feedbackViewModel.condition = Condition.Pink
            //痛み
            NavHostFragment.findNavController(fragment).navigate(
                R.id.action_lessonSelectColorFragment_to_lessonSelectPainPartsFragment,
                null
            )
        } else {
            // The else branch navigates without setting a condition, so any earlier value stays in
            // the view model.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                .navigate(R.id.action_lessonSelectColorFragment_to_lessonSelectBlueReasonFragment, null)
        }
    }
}
