/*
 * Shows a caution screen with a back control and a red continue button. Back calls navigateUp,
 * while the red button reads hasFeedback from a FeedbackViewModel requested with the hosting
 * activity as owner and picks the next destination from it. The flag is never set here, so its
 * value comes from whatever else uses that view model.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.databinding.CautionBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

class LessonCautionPainFragment : BaseMemberFragment() {
    /**
     * Lazy, so requireActivity is first called from the red button's click handler, when the
     * fragment is attached.
     */
    val workoutViewModel by lazy{
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewDataBinding: CautionBaseBinding =
            CautionBaseBinding.inflate(inflater,
                container,
                false)

        // Ties the binding to the view's lifecycle, which ends before the fragment's own.
        viewDataBinding.lifecycleOwner = this.viewLifecycleOwner

        c.setOnThrottledClickListener(viewDataBinding.backNextButtons.titleText) {
            NavHostFragment.findNavController(this).navigateUp()
        }
        c.setOnThrottledClickListener(viewDataBinding.redLargeButton.layout) {
            // True routes to the variable questionnaire; false skips it and goes straight to
            // choosing the next date.
            if (workoutViewModel.hasFeedback) {
                NavHostFragment.findNavController(this).navigate(R.id.action_lessonCautionPainFragment_to_variableQuestionnaireFragment, null)
            }
            else {
                NavHostFragment.findNavController(this).navigate(R.id.action_lessonCautionPainFragment_to_lessonAfterSelectNextDateFragment, null)
            }
        }

        return viewDataBinding.root
    }



    override fun onDestroyView() {
        super.onDestroyView()
    }
}
