/*
 * Presents a screen of condition choices: four buttons get a BlueReasonClickListener with indices
 * 0 to 3, one control goes back and another opens the suspend-workout dialog. A selection arrives
 * in onConditionSelected, which records it in a fragment-scoped ButtonSelectStatusViewModel. It
 * then writes the matching Condition into the activity-scoped FeedbackViewModel and navigates to
 * the pain-parts destination. The binding is held only between onCreateView and onDestroyView.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ButtonSelectStatusByCondition
import com.mibenex.memberapp.common.Condition
import com.mibenex.memberapp.databinding.SubscreenBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.ButtonSelectStatusViewModel
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

class LessonSelectBlueReasonFragment : BaseMemberFragment() {
    companion object {
        const val defaultFlag = 0
    }

    /**
     * Activity scope lets the condition set here stay readable by later fragments in the same
     * activity.
     */
    private val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory(
            { FeedbackViewModel() },
            FeedbackViewModel::class
        ).get(requireActivity())
    }
    /**
     * Fragment scope means the highlighted selection is discarded along with this fragment.
     */
    private val lessonSelectBlueReasonViewModel: ButtonSelectStatusViewModel by lazy {
        ViewModelFactory(
            { ButtonSelectStatusViewModel() },
            ButtonSelectStatusViewModel::class
        ).get(this)
    }
    /**
     * Nullable so it can be dropped in onDestroyView while the fragment itself lives on in the
     * back stack.
     */
    private var binding: SubscreenBaseBinding? = null

    fun getSelectBlueReasonViewModel() = lessonSelectBlueReasonViewModel

    /**
     * Stores the choice first, then maps it: Pain to Pain, Tired to Tiredness, Depressed to Blue,
     * and any other value, null included, to Misc. For example, Tired leaves status Tired and sets
     * condition Tiredness before navigating.
     */
    fun onConditionSelected(condition: ButtonSelectStatusByCondition) {
        getSelectBlueReasonViewModel().buttonSelectStatus.value = condition
        workoutViewModel.condition = when (getSelectBlueReasonViewModel().buttonSelectStatus.value) {
            ButtonSelectStatusByCondition.Pain -> Condition.Pain
            ButtonSelectStatusByCondition.Tired -> Condition.Tiredness
            ButtonSelectStatusByCondition.Depressed -> Condition.Blue
            else -> Condition.Misc
        }
        // Navigation comes after both writes, so the next screen already sees the chosen
        // condition.
        findNavController().navigate(R.id.action_lessonSelectBlueReasonFragment_to_lessonSelectPainPartsFragment, null)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout gets the application, the shared FeedbackViewModel as its main view model and
        // the selection view model as its sub view model.
        binding = SubscreenBaseBinding.inflate(
            inflater, container, false
        ).apply {
            setApplication(activity?.application as CurvesApplication)
            setViewModel(workoutViewModel)
            setSubViewModel(getSelectBlueReasonViewModel())
            lifecycleOwner = viewLifecycleOwner
        }

        // Buttons are paired with indices out of layout order: second 0, fourth 1, third 2, fifth
        // 3. A missing nested view just leaves that handler unset.
        binding?.let {
            it.secondButton?.container?.setOnClickListener(
                BlueReasonClickListener(
                    this,
                    0
                )
            )

            it.fourthButton?.container?.setOnClickListener(
                BlueReasonClickListener(
                    this,
                    1
                )
            )
            it.thirdButton?.container?.setOnClickListener(
                BlueReasonClickListener(
                    this,
                    2
                )
            )
            it.fifthButton?.container?.setOnClickListener(
                BlueReasonClickListener(
                    this,
                    3
                )
            )

            // In this layout, the first button's title text acts as the back control.
            it.firstButton?.titleText?.let { backButton ->
                com.google.crypto.tink.c.setOnThrottledClickListener(backButton) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
                }
            }

            // The image text's divider opens the suspend-workout dialog.
            it.imageText?.divider?.let { screenFullButton ->
                com.google.crypto.tink.c.setOnThrottledClickListener(screenFullButton) {
                    showSuspendWorkoutDialog()
                }
            }
        }

        return binding?.root
    }

    /**
     * Clearing the binding after super releases the view hierarchy once it is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
