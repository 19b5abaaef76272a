/*
 * Navigates away from the lesson start screen when the observed value and viewModel.loadStatus are
 * both Loaded. It is the counterpart of LessonStartLoadObserver: this one checks loadStatus and
 * clears updateStatus, while the other checks updateStatus and clears loadStatus. The destination
 * follows the same precedence as there: practice data or a karte leads to the waiting screen,
 * Stretch leads to pain-part selection, and anything else leads to colour selection.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.model.customer.CustomerPracticeDataModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.HomeViewModel

class LessonStartNavObserver(
    private val viewModel: HomeViewModel,
    private val practiceData: CustomerPracticeDataModel?,
    private val fragment: LessonStartFragment,
    private val exerciseType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        value as LoadStatus?
        if (value == LoadStatus.Loaded && viewModel.loadStatus.value == LoadStatus.Loaded) {
            // Order matters: practice data wins over a karte, and both win over the exercise type.
            when {
                practiceData != null -> {
                    (fragment.activity as? LessonActivity)?.resetBgm()
                    fragment.findNavController().navigate(
                        R.id.action_lessonStartFragment_to_lessonWaitingFragment
                    )
                }

                viewModel.lessonCustomer.value?.lessonCustomer?.customerKarte != null -> {
                    (fragment.activity as? LessonActivity)?.resetBgm()
                    fragment.findNavController().navigate(
                        R.id.action_lessonStartFragment_to_lessonWaitingFragment
                    )
                }

                exerciseType == ExerciseType.Stretch.rawValue ->
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_lessonStartFragment_to_lessonSelectPainPartsFragment)

                else ->
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_lessonStartFragment_to_lessonSelectColorFragment)
            }
            // Resetting updateStatus to None prevents LessonStartLoadObserver from navigating
            // again later.
            viewModel.updateStatus.value = LoadStatus.None
        }
    }
}
