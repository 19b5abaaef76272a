/*
 * Builds a screen of three choice buttons. It binds an activity-owned FeedbackViewModel and a
 * fragment-owned PageIndexViewModel into the layout, marks the button whose position the page view
 * model holds, and gives each button its position and a click listener. The binding exists only
 * between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.LessonAfterSelectBaseBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.PageIndexViewModel

class LessonAfterSelectEffectiveFragment : BaseMemberFragment() {

    /**
     * Owned by the activity, so it outlives this fragment and can be shared with other fragments
     * of that activity; it is created on first access.
     */
    internal val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    internal val lessonAfterSelectEffectiveViewModel: PageIndexViewModel by lazy {
        ViewModelFactory({ PageIndexViewModel() }, PageIndexViewModel::class).get(this)
    }

    private var binding: LessonAfterSelectBaseBinding? = null
        set(value) {
            field = value
            // Each non-null assignment also injects the application; assigning null in
            // onDestroyView skips this.
            value?.setApplication(activity?.application as CurvesApplication)
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = LessonAfterSelectBaseBinding.inflate(inflater, container, false)
        binding?.setViewModel(workoutViewModel)
        binding?.setUiState(lessonAfterSelectEffectiveViewModel)
        binding?.lifecycleOwner = viewLifecycleOwner

        // The array order sets each button's index, for example a stored index of 1 selects
        // titleButton.
        val buttons = arrayOf(
            binding?.firstThemeButton,
            binding?.titleButton,
            binding?.secondThemeButton
        )

        // Without a stored index (-1) no button is marked as selected
        buttons.getOrNull(lessonAfterSelectEffectiveViewModel.uiModelIndex.value ?: -1)?.root?.apply {
            isSelected = true
        }

        for (index in 0..2) {
            // A null button binding is skipped instead of failing.
            buttons[index]?.let { button ->
                button.setState(index)
                button.container?.setOnClickListener(BindingClickListener(this, button))
            }
        }

        // The lambda for discButton's divider opens the suspend-workout dialog, and the lambda for
        // toggleSwitch's title text goes up one navigation destination.
        binding?.discButton?.divider?.let { c.setOnThrottledClickListener(it) { showSuspendWorkoutDialog() } }
        binding?.toggleSwitch?.titleText?.let { c.setOnThrottledClickListener(it) { NavHostFragment.findNavController(this).navigateUp() } }

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to the destroyed views, since the fragment itself
        // can outlive them.
        binding = null
    }
}
