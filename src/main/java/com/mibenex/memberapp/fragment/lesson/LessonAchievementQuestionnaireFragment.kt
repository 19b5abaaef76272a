/*
 * Drives an eight-option achievement questionnaire screen whose icons, title and answers depend on
 * a questionnaire type supplied by QuestionnaireViewModel. onCreateView either leaves at once for
 * Orientation customers or asks the view model to check the questionnaire, then observes the type
 * to set up the buttons. Selection state lives in eight MutableLiveData<ButtonSelectStatus> fields
 * on the view model and is mirrored onto each button view's isSelected flag; the companion toggle
 * functions flip both and ask the view model to recompute submitEnabled. Tapping the next icon
 * packs the eight flags into an AchievementQuestionnaire and posts it, and the achievementComment
 * result then triggers navigation.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.request.AchievementQuestionnaire
import com.mibenex.memberapp.common.ButtonSelectStatus
import com.mibenex.memberapp.common.CustomerType
import com.mibenex.memberapp.common.WorkoutQuestionnaireType
import com.mibenex.memberapp.databinding.ButtonGroupBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.QuestionnaireViewModel

class LessonAchievementQuestionnaireFragment : BaseMemberFragment() {
    /**
     * Read lazily from the application object, so nothing is fetched until onCreateView first
     * checks the customer type.
     */
    private val ownCustomer: CustomerDataModel? by lazy { (activity?.application as CurvesApplication).customerDataModel }
    /**
     * Scoped to this fragment through ViewModelFactory.get(this), so its button states and
     * questionnaire type are per-screen, not shared.
     */
    private val viewModel: QuestionnaireViewModel by lazy {
        ViewModelFactory({ QuestionnaireViewModel(baseActivity) }, QuestionnaireViewModel::class).get(this)
    }
    /**
     * Scoped to the hosting activity via requireActivity(), so it is shared with other fragments
     * of that activity; only its lastIndex is read here, when a questionnaire is posted.
     */
    private val activityViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
    /**
     * Assigned only at the end of onCreateView; updateButtonsSelected and setButtonType read it
     * through a safe call and do nothing while it is null.
     */
    private var binding: ButtonGroupBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A local binding shadows the field so the observers below capture a non-null reference
        // instead of going through the nullable field.
        val binding = ButtonGroupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = viewModel
        // Orientation customers skip the questionnaire and go straight to the comment-after
        // screen; every other customer type triggers checkAchievementQuestionnaire, which is the
        // step expected to fill questionnaireType. The observers below are registered in both
        // cases.
        if (ownCustomer?.customerType == CustomerType.Orientation.rawValue) {
            findNavController().navigate(R.id.action_lessonAchievementQuestionnaireFragment_to_lessonCurvesCommentAfterFragment)
        } else {
            viewModel.checkAchievementQuestionnaire()
        }
        with(viewModel) {
            // LiveData delivers to this observer only once viewLifecycleOwner is started, which is
            // after onCreateView has returned and set this.binding, so the field-based helpers
            // called here find the binding. Each new type value re-runs the whole setup, including
            // replacing every click listener.
            questionnaireType.observe(viewLifecycleOwner, {
                // A None type means there is no questionnaire to answer, so the screen navigates
                // to the same comment-after destination as the Orientation case and skips the
                // setup below.
                if (it == WorkoutQuestionnaireType.None) {
                    findNavController().navigate(R.id.action_lessonAchievementQuestionnaireFragment_to_lessonCurvesCommentAfterFragment)
                    return@observe
                }
                // Brings each button view's isSelected in line with its LiveData status; the
                // toggle path flips the two separately, so they must start equal.
                updateButtonsSelected()
                binding.backNextButton.subtitleText.run {
                    text = getString(R.string.lesson_select_pain_parts_footer)
                    visibility = View.VISIBLE
                }
                // The next icon starts disabled on every type change and is re-enabled only by the
                // submitEnabled observer further down.
                binding.backNextButton.apngIcon.isEnabled = false
                binding.backNextButton.setSecondFlag(true)
                // Type1 gets its own title string; every other non-None type shares the generic
                // title.
                binding.headerView.setLabel(if (it == WorkoutQuestionnaireType.Type1) {
                    getString(R.string.lesson_achievement_questionnaire_title_type1)
                } else {
                    getString(R.string.lesson_achievement_questionnaire_title)
                })
                binding.headerView.title.visibility = View.VISIBLE
                setButtonType(it)
                val fragment = this@LessonAchievementQuestionnaireFragment
                // Buttons are wired in pairs with the shared index 0 to 3: A, C, E and G use
                // LessonAchievementQuestionnaireOtherClickListener, and B, D, F and H use
                // LessonAchievementQuestionnaireClickListener, each given this fragment and the
                // view model. For example, buttonE and buttonF both get index 2 but different
                // listener classes.
                binding.buttonA.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireOtherClickListener(fragment, viewModel, 0))
                binding.buttonB.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireClickListener(fragment, viewModel, 0))
                binding.buttonC.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireOtherClickListener(fragment, viewModel, 1))
                binding.buttonD.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireClickListener(fragment, viewModel, 1))
                binding.buttonE.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireOtherClickListener(fragment, viewModel, 2))
                binding.buttonF.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireClickListener(fragment, viewModel, 2))
                binding.buttonG.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireOtherClickListener(fragment, viewModel, 3))
                binding.buttonH.contentLayout.setOnClickListener(
                        LessonAchievementQuestionnaireClickListener(fragment, viewModel, 3))
                // Sends the selected answers when the next button is clicked
                com.google.crypto.tink.c.setOnThrottledClickListener(binding.backNextButton.apngIcon) {
                    // Arguments go in fixed order: the activity-scoped lastIndex, the raw value of
                    // the current type, then the eight flags for buttons A through H. Each flag is
                    // true only when its LiveData holds ButtonSelectStatus.On, so a status that
                    // was never set is sent as false.
                    val questionnaire = AchievementQuestionnaire(
                            activityViewModel.lastIndex,
                            questionnaireType.value!!.rawValue,
                            firstButtonStatus.isSelected,
                            secondButtonStatus.isSelected,
                            thirdButtonStatus.isSelected,
                            fourthButtonStatus.isSelected,
                            fifthButtonStatus.isSelected,
                            sixthButtonStatus.isSelected,
                            seventhButtonStatus.isSelected,
                            eighthButtonStatus.isSelected)
                    // The reply is not read here; the achievementComment observer below reacts to
                    // what the view model publishes after posting.
                    viewModel.postAchievementQuestionnaire(questionnaire)
                }
            })
        }
        // Only a true value changes anything: it enables the next icon. A later false leaves the
        // icon as it was; the icon is disabled again only when questionnaireType emits.
        viewModel.submitEnabled.observe(viewLifecycleOwner) {
            if (!it) {
                return@observe
            }
            binding.backNextButton.apngIcon.isEnabled = true
        }
        // Every emitted comment navigates to the first achievement comment screen, passing the
        // comment and null as the second argument.
        viewModel.achievementComment.observe(viewLifecycleOwner) {
            findNavController().navigate(ActionLessonAchievementQuestionnaireFragmentToLessonAchievementComment1(it, null))
        }
        this.binding = binding
        return binding.root
    }

    /**
     * Copies each of the eight LiveData statuses onto the matching button's contentLayout, A
     * through H in order; does nothing when the binding field is still null.
     */
    private fun updateButtonsSelected() {
        binding?.let { binding ->
            with(binding) {
                buttonA.contentLayout.isSelected = viewModel.firstButtonStatus.isSelected
                buttonB.contentLayout.isSelected = viewModel.secondButtonStatus.isSelected
                buttonC.contentLayout.isSelected = viewModel.thirdButtonStatus.isSelected
                buttonD.contentLayout.isSelected = viewModel.fourthButtonStatus.isSelected
                buttonE.contentLayout.isSelected = viewModel.fifthButtonStatus.isSelected
                buttonF.contentLayout.isSelected = viewModel.sixthButtonStatus.isSelected
                buttonG.contentLayout.isSelected = viewModel.seventhButtonStatus.isSelected
                buttonH.contentLayout.isSelected = viewModel.eighthButtonStatus.isSelected
            }
        }
    }

    /**
     * A null value counts as not selected, since only an exact On is treated as selected.
     */
    private val MutableLiveData<ButtonSelectStatus>.isSelected: Boolean
        get() = value == ButtonSelectStatus.On

    /**
     * Writes through value, which is meant for the main thread; callers here run from view setup
     * and click handling.
     */
    private fun MutableLiveData<ButtonSelectStatus>.setSelected(selected: Boolean) {
        value = if (selected) ButtonSelectStatus.On else ButtonSelectStatus.Off
    }

    /**
     * Inverts the status: On becomes Off, and Off or null becomes On. For example, a status never
     * set (null) becomes On after one call and Off after a second.
     */
    private fun MutableLiveData<ButtonSelectStatus>.update() {
        setSelected(value != ButtonSelectStatus.On)
    }

    /**
     * Flips the stored status and the view's own selected flag independently rather than deriving
     * one from the other, so the two stay equal only if they were equal before the call.
     */
    private fun updateButtonStatus(view: View, status: MutableLiveData<ButtonSelectStatus>) {
        status.update()
        view.isSelected = !view.isSelected
    }

    companion object {
        @JvmStatic
        fun toggleOption1(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            // Each toggle first flips the chosen button's status and view, then asks the view
            // model to recompute submitEnabled, so the next icon can react to the new selection.
            fragment.updateButtonStatus(view, viewModel.firstButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption2(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.secondButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption3(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.thirdButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption4(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.fourthButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption5(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.fifthButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption6(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.sixthButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption7(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.seventhButtonStatus)
            viewModel.updateSubmitEnabled()
        }

        @JvmStatic
        fun toggleOption8(fragment: LessonAchievementQuestionnaireFragment, viewModel: QuestionnaireViewModel, view: View) {
            fragment.updateButtonStatus(view, viewModel.eighthButtonStatus)
            viewModel.updateSubmitEnabled()
        }
    }

    /**
     * Picks the left icon set and check-mark colour from the type: Type2 and Type3 share the
     * type_2 icons with the blue check, Type4 uses type_4 with purple, Type6 uses type_6 with
     * blue, and Type5 and Type1 use their own icons with green. For example, Type3 gives buttonA
     * achievement_questionnaire_type_2_1 and the blue check line. Any other type returns early and
     * leaves the icons untouched.
     */
    private fun setButtonType(it: WorkoutQuestionnaireType) {
        binding?.run {
            // Each of the three leading branches sets both icon columns and returns, so it never
            // reaches the shared green tail at the end.
            if (it == WorkoutQuestionnaireType.Type2 || it == WorkoutQuestionnaireType.Type3) {
                buttonA.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_1)
                buttonB.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_2)
                buttonC.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_3)
                buttonD.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_4)
                buttonE.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_5)
                buttonF.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_6)
                buttonG.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_7)
                buttonH.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_2_8)
                buttonA.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonB.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonC.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonD.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonE.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonF.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonG.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonH.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                return
            }
            if (it == WorkoutQuestionnaireType.Type4) {
                buttonA.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_1)
                buttonB.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_2)
                buttonC.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_3)
                buttonD.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_4)
                buttonE.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_5)
                buttonF.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_6)
                buttonG.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_7)
                buttonH.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_4_8)
                buttonA.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonB.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonC.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonD.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonE.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonF.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonG.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                buttonH.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_purple)
                return
            }
            if (it == WorkoutQuestionnaireType.Type6) {
                buttonA.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_1)
                buttonB.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_2)
                buttonC.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_3)
                buttonD.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_4)
                buttonE.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_5)
                buttonF.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_6)
                buttonG.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_7)
                buttonH.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_6_8)
                buttonA.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonB.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonC.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonD.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonE.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonF.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonG.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                buttonH.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_blue)
                return
            }
            // Type5 and Type1 differ only in their left icons, so after either branch the shared
            // code below sets the green check for all eight buttons.
            if (it == WorkoutQuestionnaireType.Type5) {
                buttonA.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_1)
                buttonB.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_2)
                buttonC.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_3)
                buttonD.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_4)
                buttonE.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_5)
                buttonF.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_6)
                buttonG.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_7)
                buttonH.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_5_8)
            } else if (it == WorkoutQuestionnaireType.Type1) {
                buttonA.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_1)
                buttonB.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_2)
                buttonC.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_3)
                buttonD.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_4)
                buttonE.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_5)
                buttonF.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_6)
                buttonG.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_7)
                buttonH.leftIcon.setImageResource(R.drawable.achievement_questionnaire_type_1_8)
            } else {
                return
            }
            // Reached only from the Type5 and Type1 branches; every other path has already
            // returned.
            buttonA.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonB.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonC.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonD.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonE.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonF.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonG.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
            buttonH.rightIcon.setImageResource(R.drawable.achievement_questionnaire_check_line_green)
        }
    }
}
