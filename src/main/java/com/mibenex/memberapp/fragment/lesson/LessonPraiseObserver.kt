/*
 * Handles several observed values on the post-lesson praise screen with one Observer class, where
 * position picks how each value is cast and what follows. The cases show an update dialog on
 * timeout, count tutorials or navigate to the comment screen on completion, and fetch stamp data
 * or navigate for a stamp rally. They also save the workout flag and store a karte id. The
 * completion, workout and karte cases ignore null, while a null stamp rally navigates.
 */
package com.mibenex.memberapp.fragment.lesson

import com.mibenex.memberapp.viewmodel.getStampedData
import androidx.lifecycle.Observer
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ShowUpdateDialogTask
import com.mibenex.memberapp.api.response.StampRally
import com.mibenex.memberapp.common.MaterialableType
import com.mibenex.memberapp.model.customer.CustomerKarteDataModel
import com.mibenex.memberapp.store.R

class LessonPraiseObserver(
    val fragment: LessonAfterPraiseFragment,
    val position: Int
) :
    Observer<Any?> {

    /**
     * The cast in each branch must match the type of the value this observer was registered on, or
     * onChanged throws ClassCastException.
     */
    override fun onChanged(t: Any?) {
        when (position) {
            0 -> {
                val showsTimeout = t as Boolean
                if (showsTimeout) {
                    val baseActivity = fragment.baseActivity
                    // Posting to the activity's handler shows the dialog from the handler's queue
                    // rather than inside this callback.
                    baseActivity.handler.post(ShowUpdateDialogTask(baseActivity, 2))
                }
            }
            1 -> {
                val completed = t as Boolean?
                if (completed != null) {
                    if (completed) {
                        // Only an Introduction exercise raises the stored tutorial count by one; a
                        // true completion does not navigate from here.
                        if (fragment.workoutViewModel.exerciseCount == MaterialableType.Introduction.rawValue) {
                            fragment.pref.tutorialCount = fragment.pref.tutorialCount + 1
                        }
                    } else {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_lessonAfterPraiseFragment_to_lessonAfterHighTouchCommentFragment, null)
                    }
                }
            }
            2 -> {
                val stampRally = t as StampRally?
                val controller: NavController
                // With a stamp rally and a known customer id, stamped data is requested and the
                // method returns without navigating. Otherwise the flow moves straight to the
                // high-touch comment screen.
                if (stampRally != null) {
                    val application = fragment.activity?.application
                    val customerId = (application as CurvesApplication).customer?.id
                    if (customerId != null) {
                        fragment.lessonAfterPraiseViewModel.getStampedData(customerId)
                        return
                    }
                    controller = fragment.findNavController()
                } else {
                    controller = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                }
                controller.navigate(R.id.action_lessonAfterPraiseFragment_to_lessonAfterHighTouchCommentFragment, null)
            }
            3 -> {
                val canWorkout = t as Boolean?
                if (canWorkout != null) {
                    fragment.pref.canWorkout = canWorkout
                }
            }
            else -> {
                // Default branch: stores the id of a non-null karte model on the workout view
                // model.
                val model = t as CustomerKarteDataModel?
                if (model != null) {
                    fragment.workoutViewModel.karteId = model.id
                }
            }
        }
    }
}
