/*
 * Runs the screen where a member marks painful body parts before a lesson. Each part's on/off
 * state lives in a fragment-scoped ButtonStatusViewModel, and the chosen parts go into an
 * activity-scoped FeedbackViewModel. Taps on the part views reach toggleButtonSelect through
 * PainPartClickListener, and that method keeps the button1 part apart from all the others. The
 * next icon stays disabled until anyButtonOn emits true. When tapped, it turns every On button
 * into a PainPart array and picks the next destination from that selection, the exercise type and
 * the customer's play counts.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.ButtonSelectStatus
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.databinding.SettingsBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.ButtonStatusViewModel
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

class LessonSelectPainPartFragment : BaseMemberFragment() {

    /**
     * Scoped to the activity, so painParts written here outlive this fragment and are visible to
     * anything using the same activity-scoped instance.
     */
    private val workoutViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    /**
     * Scoped to this fragment and internal so PainPartClickListener can reach it; it supplies
     * button1 to button7 and anyButtonOn.
     */
    internal val lessonSelectPainPartViewModel by lazy {
        ViewModelFactory({ ButtonStatusViewModel() }, ButtonStatusViewModel::class).get(this)
    }

    /**
     * Set in onCreateView and nulled in onDestroyView, so every later use goes through safe calls.
     */
    private var binding: SettingsBaseBinding? = null

    /** get customer's information */
    private val customer by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }

    companion object {
        /**
         * Used only as the zero fallback for missing customer counts, never as an array index.
         */
        const val ZERO_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Setting viewLifecycleOwner lets LiveData expressions in the layout refresh only while
        // the view exists.
        val binding = SettingsBaseBinding.inflate(inflater, container, false).apply {
            setPageViewModel(workoutViewModel)
            setProfileViewModel(lessonSelectPainPartViewModel)
            lifecycleOwner = viewLifecycleOwner
        }

        // Cleared on every view creation, so the array built by the next-icon click starts empty
        // on each visit to this screen.
        workoutViewModel.painParts = arrayOf<PainPart>()

        // The binding is stored before the selection states are applied, so methods reading
        // this.binding during onCreateView see it.
        this.binding = binding
        // Restores the view selection from the view model, which survives a view recreation on
        // back navigation.
        updateButtonsSelected()

        binding.titleButton.subtitleText.text = getString(R.string.lesson_select_pain_parts_footer)
        binding.titleButton.subtitleText.visibility = View.VISIBLE

        // Starts disabled; the anyButtonOn observer below is the only thing that enables it again.
        binding.titleButton.apngIcon.isEnabled = false

        val exerciseCount = workoutViewModel.exerciseCount
        // A null exerciseCount falls to the else branch, so the flag is false only for Stretch.
        if (exerciseCount != null && ExerciseType.Stretch.rawValue == exerciseCount) {
            binding.titleButton.setFirstFlag(false)
        } else {
            binding.titleButton.setFirstFlag(true)
        }

        lessonSelectPainPartViewModel.anyButtonOn.observe(viewLifecycleOwner, { anyButtonOn ->
            binding.titleButton.apngIcon.isEnabled = anyButtonOn
        })

        // The third part uses container rather than rootLayout, the same view that
        // updateButtonsSelected and toggleButtonSelect tie to button1.
        binding.thirdPainPart.container.setOnClickListener(PainPartClickListener(this, 0))
        binding.fifthPainPart.rootLayout.setOnClickListener(PainPartClickListener(this, 1))
        binding.sixthPainPart.rootLayout.setOnClickListener(PainPartClickListener(this, 2))
        binding.secondPainPart.rootLayout.setOnClickListener(PainPartClickListener(this, 3))
        binding.firstPainPart.rootLayout.setOnClickListener(PainPartClickListener(this, 4))
        binding.seventhPainPart.rootLayout.setOnClickListener(PainPartClickListener(this, 5))
        binding.fourthPainPart.rootLayout.setOnClickListener(PainPartClickListener(this, 6))

        com.google.crypto.tink.c.setOnThrottledClickListener(binding.titleButton.titleText) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigateUp()
        }

        com.google.crypto.tink.c.setOnThrottledClickListener(binding.titleButton.apngIcon) {
            // These checks fix the order of the array, for example Shoulder before Crotch before
            // Waist, whatever order the views sit in.
            if (lessonSelectPainPartViewModel.button1.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Nothing
            }
            if (lessonSelectPainPartViewModel.button2.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Shoulder
            }
            if (lessonSelectPainPartViewModel.button5.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Crotch
            }
            if (lessonSelectPainPartViewModel.button3.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Waist
            }
            if (lessonSelectPainPartViewModel.button6.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Wrist
            }
            if (lessonSelectPainPartViewModel.button4.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Knee
            }
            if (lessonSelectPainPartViewModel.button7.value == ButtonSelectStatus.On) {
                workoutViewModel.painParts = workoutViewModel.painParts + PainPart.Other
            }

            // スタートアップ実施回数
            val startUpCount = customer?.startupExercisePlayCount ?: ZERO_INDEX

            // Any part other than button1's is selected, so the pain level screen comes next,
            // whatever the exercise type.
            if (lessonSelectPainPartViewModel.button1.value == ButtonSelectStatus.Off &&
                workoutViewModel.painParts.isNotEmpty()
            ) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_lessonSelectPainPartsFragment_to_lessonSelectPainLevelFragment)
                return@setOnThrottledClickListener
            }

            // Reached only when button1 is On or nothing was appended.
            if (ExerciseType.Stretch.rawValue == workoutViewModel.exerciseCount) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_lessonSelectPainPartsFragment_to_lessonCurvesMessageBeforeFragment)
                return@setOnThrottledClickListener
            }

            // Only a StartUp exercise with a startup play count of 0 skips the play-day check and
            // goes straight to the lesson theme.
            if (ExerciseType.StartUp.rawValue != workoutViewModel.exerciseCount || startUpCount != ZERO_INDEX) {
                // The current session counts toward the total until it is completed. For example,
                // 10 recorded days with exerciseCompleted false gives 11 and leads to theme
                // selection, while true gives 10.
                val playDayCount: Int = if (workoutViewModel.exerciseCompleted) {
                    // exercise is play
                    customer?.playDayCount ?: ZERO_INDEX
                } else {
                    // exercise is not play yet
                    (customer?.playDayCount ?: ZERO_INDEX) + 1

                }
                // past ten play days the theme is chosen on the selection screen
                if (playDayCount > 10) {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_lessonSelectPainPartFragment_to_lessonSelectThemeFragment)
                    return@setOnThrottledClickListener
                }
            }

            // The default route, taken when no earlier branch navigated.
            androidx.navigation.fragment.NavHostFragment.findNavController(this).navigate(R.id.action_lessonSelectPainPartFragment_to_lessonThemeFragment)
        }

        com.google.crypto.tink.c.setOnThrottledClickListener(binding.footerItem.divider) {
            showSuspendWorkoutDialog()
        }

        return binding.root
    }

    /**
     * A null value counts as not selected.
     */
    private fun isSelected(button: MutableLiveData<ButtonSelectStatus>): Boolean {
        return button.value == ButtonSelectStatus.On
    }

    private fun setSelected(button: MutableLiveData<ButtonSelectStatus>, selected: Boolean) {
        button.value = if (selected) ButtonSelectStatus.On else ButtonSelectStatus.Off
    }

    /**
     * Releasing the binding here stops the fragment from holding the destroyed view tree while it
     * sits on the back stack.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /**
     * Bypass flips button1 and forces the other six Off, so button1 is never On together with
     * another part. Otherwise only the given button flips and button1 is switched Off.
     */
    internal fun toggleButtonSelect(view: View, button: MutableLiveData<ButtonSelectStatus>?, bypass: Boolean) {
        if (bypass) {
            val profileViewModel = lessonSelectPainPartViewModel
            profileViewModel.button1.value =
                if (profileViewModel.button1.value == ButtonSelectStatus.On) ButtonSelectStatus.Off else ButtonSelectStatus.On
            setSelected(profileViewModel.button2, false)
            setSelected(profileViewModel.button5, false)
            setSelected(profileViewModel.button3, false)
            setSelected(profileViewModel.button6, false)
            setSelected(profileViewModel.button4, false)
            setSelected(profileViewModel.button7, false)

            // After the bulk reset, all seven views are resynced from the LiveData values rather
            // than toggled one by one.
            updateButtonsSelected()
        } else if (button != null) {
            button.value = if (button.value == ButtonSelectStatus.On) ButtonSelectStatus.Off else ButtonSelectStatus.On
            setSelected(lessonSelectPainPartViewModel.button1, false)

            // The tapped view's flag is flipped rather than read from the button, so it matches
            // the LiveData only while the two already agreed.
            view.isSelected = !view.isSelected
            binding?.thirdPainPart?.container?.isSelected = false
        }
    }

    /**
     * The LiveData-to-view pairing is not in name order, for example button5 drives firstPainPart
     * and button3 drives sixthPainPart. Any layout change must keep this method,
     * toggleButtonSelect and the next-icon mapping in step.
     */
    private fun updateButtonsSelected() {
        binding?.thirdPainPart?.container?.isSelected = isSelected(lessonSelectPainPartViewModel.button1)
        binding?.fifthPainPart?.rootLayout?.isSelected = isSelected(lessonSelectPainPartViewModel.button2)
        binding?.firstPainPart?.rootLayout?.isSelected = isSelected(lessonSelectPainPartViewModel.button5)
        binding?.sixthPainPart?.rootLayout?.isSelected = isSelected(lessonSelectPainPartViewModel.button3)
        binding?.seventhPainPart?.rootLayout?.isSelected = isSelected(lessonSelectPainPartViewModel.button6)
        binding?.secondPainPart?.rootLayout?.isSelected = isSelected(lessonSelectPainPartViewModel.button4)
        binding?.fourthPainPart?.rootLayout?.isSelected = isSelected(lessonSelectPainPartViewModel.button7)
    }
}
