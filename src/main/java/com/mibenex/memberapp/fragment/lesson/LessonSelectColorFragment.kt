/*
 * Shows two selectable images, bound to the application and an activity-owned FeedbackViewModel.
 * onCreateView inflates ImageButtonsBinding and gives each image a ColorSelectClickListener with a
 * fixed index. It also routes two other views to the suspend-workout dialog and to popping the
 * back stack. The binding is held only from onCreateView to onDestroyView.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.ImageButtonsBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

class LessonSelectColorFragment : BaseMemberFragment() {
    private var binding : ImageButtonsBinding? = null

    /**
     * Created lazily with the hosting activity as owner, so first access must come after attach;
     * requireActivity() throws otherwise.
     */
    internal val workoutViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageButtonsBinding.inflate(inflater, container, false)
            .apply {
                setApplication(activity?.application as CurvesApplication)
                setLessonViewModel(workoutViewModel)
                lifecycleOwner = viewLifecycleOwner

                // imageSecond passes index 0 and imageFirst index 1 to its listener, along with
                // this fragment.
                imageSecond.setOnClickListener(ColorSelectClickListener(this@LessonSelectColorFragment, 0))
                imageFirst.setOnClickListener(ColorSelectClickListener(this@LessonSelectColorFragment, 1))

                c.setOnThrottledClickListener(includeBase.divider) { super.showSuspendWorkoutDialog() }

                c.setOnThrottledClickListener(buttonBackNext.titleText) { findNavController().popBackStack() }
            }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held while the fragment lives
        // on.
        binding = null
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
