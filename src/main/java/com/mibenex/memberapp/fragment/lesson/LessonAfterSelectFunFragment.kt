/*
 * Builds a screen of three choice buttons backed by an activity-owned FeedbackViewModel and a
 * fragment-owned StepViewModel that holds the selected index. onCreateView wires the binding,
 * marks the stored selection, gives each button its position and a click router, and passes the
 * backButtonVisible navigation argument to the back bar.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.databinding.TitleButtonsBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.StepViewModel

class LessonAfterSelectFunFragment : BaseMemberFragment() {

    /**
     * Read from the fragment's arguments on first access.
     */
    private val navArgs: LessonAfterSelectFunFragmentArgs by navArgs()

    internal val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    internal val lessonAfterSelectFunViewModel: StepViewModel by lazy {
        ViewModelFactory({ StepViewModel() }, StepViewModel::class).get(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // The binding is kept only as a local, so the fragment holds no field pointing at the
        // views.
        val binding = TitleButtonsBinding.inflate(inflater, container, false)

        binding.setApplication(activity?.application as CurvesApplication)
        binding.setLessonViewModel(workoutViewModel)
        binding.setStateViewModel(lessonAfterSelectFunViewModel)
        binding.lifecycleOwner = viewLifecycleOwner

        // Index order is yellowButtonTwo, yellowButtonOne, yellowButtonThree. A selectedIndex of 0
        // selects yellowButtonTwo, and 3 or more selects nothing because getOrNull returns null.
        val buttons = arrayOf(
            binding.yellowButtonTwo,
            binding.yellowButtonOne,
            binding.yellowButtonThree
        )

        // Without a stored index (-1) no button is marked as selected
        buttons.getOrNull(lessonAfterSelectFunViewModel.selectedIndex.value ?: -1)?.root?.apply {
            isSelected = true
        }

        // The bound 2 must match the array's three entries, or buttons[index] throws.
        for (index in 0..2) {
            val button = buttons[index]
            button.setState(index)
            button.container.setOnClickListener(ClickRouter(this, button))
        }

        // The divider's lambda opens the suspend-workout dialog, and the title text's lambda goes
        // up one navigation destination.
        c.setOnThrottledClickListener(binding.titleInclude.divider) { showSuspendWorkoutDialog() }
        c.setOnThrottledClickListener(binding.buttonBackNext.titleText) { NavHostFragment.findNavController(this).navigateUp() }

        binding.buttonBackNext.setFirstFlag(navArgs.backButtonVisible)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
