/*
 * Routes clicks from many lesson and member screens through one View.OnClickListener. Each
 * constructor records a screen object, a view binding and a fixed case number, and onClick
 * switches on that number, casts the two stored objects back to their types and runs that screen's
 * action. Most cases write the user's choice into the screen's view models or shared preferences
 * and then navigate with the fragment's NavController. Others toggle player controls and pause or
 * play, validate and submit an achievement form, append a digit, step a month back, or move a
 * ViewPager2. The objects are fixed at construction, so one listener instance only acts on the
 * screen and binding it was built with.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.PainPart
import com.mibenex.memberapp.databinding.ActivityMemberBinding
import com.mibenex.memberapp.databinding.ButtonTextBinding3
import com.mibenex.memberapp.databinding.ImageDrawableBinding
import com.mibenex.memberapp.databinding.LabelUnitBinding
import com.mibenex.memberapp.databinding.LessonMoviePlayerBinding
import com.mibenex.memberapp.databinding.PlayerControlBinding2
import com.mibenex.memberapp.databinding.ProgramGuideFragmentBinding
import com.mibenex.memberapp.databinding.TextItemBinding
import com.mibenex.memberapp.databinding.ToggleTextBinding
import com.mibenex.memberapp.databinding.TutorialPagerBinding
import com.mibenex.memberapp.databinding.WalkThroughBinding
import com.mibenex.memberapp.fragment.main.AchievementConfirmSubmitDialogFragment
import com.mibenex.memberapp.fragment.main.AchievementOwnSubmitConfirmListener
import com.mibenex.memberapp.fragment.main.AchievementOwnSubmitFragment
import com.mibenex.memberapp.fragment.main.AchievementValidateErrorDialogFragment
import com.mibenex.memberapp.fragment.main.ExplanationVideoFragment
import com.mibenex.memberapp.fragment.main.MonthlyGoalCountFragment
import com.mibenex.memberapp.fragment.main.ProgramGuideFragment
import com.mibenex.memberapp.fragment.main.VariableQuestionnaireFragment
import com.mibenex.memberapp.fragment.main.WalkThroughFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

/** Click listener shared by several screens; [position] selects which handler runs. */

class ClickRouter : View.OnClickListener {

    // Stored values used in dispatching.
    // For the player and walk-through screens the binding is passed first, so [fragment] holds the binding.
    val position: Int
    /**
     * Typed as Any so one class can hold every screen; onClick recovers the real type by casting
     * according to position.
     */
    val fragment: Any
    val binding: Any

    /**
     * Each constructor pairs exactly one case constant with one pair of types, and the matching
     * branch in onClick must cast fragment and binding back to those same types, or the click
     * throws ClassCastException.
     */
    constructor(lessonAfterSelectFunFragment: LessonAfterSelectFunFragment, buttonText3: ButtonTextBinding3) {
        position = LESSON_AFTER_SELECT_FUN_FRAGMENT
        fragment = lessonAfterSelectFunFragment
        binding = buttonText3
    }

    constructor(lessonAfterSelectNextDateFragment: LessonAfterSelectNextDateFragment, labelUnit: LabelUnitBinding) {
        position = LESSON_AFTER_SELECT_NEXT_DATE_FRAGMENT
        fragment = lessonAfterSelectNextDateFragment
        binding = labelUnit
    }

    constructor(lessonAfterSelectQualityFragment: LessonAfterSelectQualityFragment, buttonText3: ButtonTextBinding3) {
        position = LESSON_AFTER_SELECT_QUALITY_FRAGMENT
        fragment = lessonAfterSelectQualityFragment
        binding = buttonText3
    }

    constructor(lessonAfterSelectVisitFunFragment: LessonAfterSelectVisitFunFragment, toggleText: ToggleTextBinding) {
        position = LESSON_AFTER_SELECT_VISIT_FUN_FRAGMENT
        fragment = lessonAfterSelectVisitFunFragment
        binding = toggleText
    }

    constructor(lessonMoviePlayer: LessonMoviePlayerBinding, lessonMainFragment: LessonMainFragment) {
        position = LESSON_MAIN_FRAGMENT_FINAL
        fragment = lessonMoviePlayer
        binding = lessonMainFragment
    }

    constructor(playerControl: PlayerControlBinding2, lessonMainFragment: LessonMainFragment) {
        position = LESSON_MAIN_FRAGMENT_PAUSE
        fragment = playerControl
        binding = lessonMainFragment
    }

    constructor(lessonSelectPainLevelFragment: LessonSelectPainLevelFragment, imageDrawable: ImageDrawableBinding) {
        position = LESSON_SELECT_PAIN_LEVEL_FRAGMENT
        fragment = lessonSelectPainLevelFragment
        binding = imageDrawable
    }

    constructor(achievementOwnSubmitFragment: AchievementOwnSubmitFragment, activityMember: ActivityMemberBinding) {
        position = ACHIEVEMENT_OWN_SUBMIT_FRAGMENT
        fragment = achievementOwnSubmitFragment
        binding = activityMember
    }

    constructor(playerControl: PlayerControlBinding2, explanationVideoFragment: ExplanationVideoFragment) {
        position = EXPLANATION_VIDEO_FRAGMENT
        fragment = playerControl
        binding = explanationVideoFragment
    }

    constructor(monthlyGoalCountFragment: MonthlyGoalCountFragment, textItem: TextItemBinding) {
        position = MONTHLY_GOAL_COUNT_FRAGMENT
        fragment = monthlyGoalCountFragment
        binding = textItem
    }

    constructor(programGuideFragment: ProgramGuideFragment, programGuideFragmentBinding: ProgramGuideFragmentBinding) {
        position = PROGRAM_GUIDE_FRAGMENT
        fragment = programGuideFragment
        binding = programGuideFragmentBinding
    }

    constructor(variableQuestionnaireFragment: VariableQuestionnaireFragment, tutorialPagerBinding: TutorialPagerBinding) {
        position = VARIABLE_QUESTIONNAIRE_FRAGMENT
        fragment = variableQuestionnaireFragment
        binding = tutorialPagerBinding
    }

    constructor(walkThroughBinding: WalkThroughBinding, walkThroughFragment: WalkThroughFragment) {
        position = WALK_THROUGH_FRAGMENT
        fragment = walkThroughBinding
        binding = walkThroughFragment
    }

    /** A method to dispatch a call using stored data. */
    override fun onClick(view: View) {
        // The branches use literal numbers that must stay equal to the companion constants; a
        // position with no literal branch falls into the walk-through branch at the end.
        when (position) {
            0 -> {
                val selectFunFragment = fragment as LessonAfterSelectFunFragment
                val buttonBinding = binding as ButtonTextBinding3
                // The button's mstate is both the selection shown on this screen and the first
                // feedback value kept on the workout view model, so later screens read the choice
                // from workoutViewModel.
                selectFunFragment.lessonAfterSelectFunViewModel.selectedIndex.value = buttonBinding.mstate
                selectFunFragment.workoutViewModel.feedback1Type = buttonBinding.mstate
                selectFunFragment.findNavController()
                    .navigate(R.id.action_lessonAfterSelectFunFragment_to_lessonAfterSelectEffectiveFragment, null)
            }
            1 -> {
                val nextDateFragment = fragment as LessonAfterSelectNextDateFragment
                val labelBinding = binding as LabelUnitBinding
                // Position and label are both written back so the screen's selection and its text
                // stay in step before the label is read again below.
                nextDateFragment.lessonAfterSelectNextDateViewModel.position.value = labelBinding.position
                nextDateFragment.lessonAfterSelectNextDateViewModel.label.value = labelBinding.label
                // Reads back the date just set (yyyy-MM-dd) and keeps it as the next visit date,
                // which the exercise reminder reads.
                CurvesSharedPref(nextDateFragment.requireContext()).nextVisitDate =
                    nextDateFragment.lessonAfterSelectNextDateViewModel.label.value ?: ""
                // Leaves for the questionnaire only after the preference write above, so the
                // stored date is already in place when the next screen opens.
                nextDateFragment.findNavController()
                    .navigate(R.id.action_lessonAfterSelectNextDateFragment_to_variableQuestionnaireFragment, null)
            }
            2 -> {
                val qualityFragment = fragment as LessonAfterSelectQualityFragment
                val buttonBinding = binding as ButtonTextBinding3
                // mstate is stored as the third feedback value before the branch below picks the
                // next screen.
                qualityFragment.lessonAfterSelectQualityViewModel.value.value = buttonBinding.mstate
                qualityFragment.workoutViewModel.feedback3Type = buttonBinding.mstate
                val controller: NavController
                val actionId: Int
                // If the pain parts include Nothing, the pain-level screen is skipped: with
                // hasFeedback set the flow goes to the questionnaire, otherwise to next-date
                // selection. Any other pain part leads to the pain-level screen.
                if (qualityFragment.workoutViewModel.painParts.contains(PainPart.Nothing)) {
                    if (qualityFragment.workoutViewModel.hasFeedback) {
                        controller = qualityFragment.findNavController()
                        actionId = R.id.action_lessonAfterSelectQualityFragment_to_variableQuestionnaireFragment
                    } else {
                        controller = qualityFragment.findNavController()
                        actionId = R.id.action_lessonAfterSelectQualityFragment_to_lessonAfterSelectNextDateFragment
                    }
                } else {
                    controller = qualityFragment.findNavController()
                    actionId = R.id.action_lessonAfterSelectQualityFragment_to_lessonAfterSelectPainLevelFragment
                }
                controller.navigate(actionId, null)
            }
            3 -> {
                val visitFunFragment = fragment as LessonAfterSelectVisitFunFragment
                val toggleBinding = binding as ToggleTextBinding
                // This screen stores its toggle position in feedback1Type, the same field the
                // fun-selection case fills, before moving on to the habit screen.
                visitFunFragment.lessonAfterSelectVisitFunViewModel.selectedIndex.value = toggleBinding.position
                visitFunFragment.workoutViewModel.feedback1Type = toggleBinding.position
                visitFunFragment.findNavController()
                    .navigate(R.id.action_lessonAfterSelectVisitFunFragment_to_lessonAfterSelectHabitFragment, null)
            }
            4 -> {
                // Pause case: fragment holds the control binding and binding holds the lesson
                // fragment, the reverse of the fragment-first constructors.
                val controlBinding = fragment as PlayerControlBinding2
                val mainFragment = binding as LessonMainFragment
                // Only the play button stays visible while paused; stop, rewind and forward are
                // hidden, the reverse of the layout set in the explanation-video case.
                controlBinding.stopButton.container.visibility = View.INVISIBLE
                controlBinding.playButton.container.visibility = View.VISIBLE
                controlBinding.rewindButton.container.visibility = View.INVISIBLE
                controlBinding.forwardButton.container.visibility = View.INVISIBLE
                val lessonActivity = mainFragment.activity as? LessonActivity
                // The safe cast skips the pause when the host activity is not a LessonActivity,
                // but isPaused and updatePauseState still run.
                lessonActivity?.playbackController?.pause()
                mainFragment.workoutViewModel.isPaused = true
                mainFragment.updatePauseState()
            }
            5 -> {
                val moviePlayerBinding = fragment as LessonMoviePlayerBinding
                val mainFragment = binding as LessonMainFragment
                // Swaps the thumbnail for the play image, then sets volumes on the hosting
                // LessonActivity if there is one.
                moviePlayerBinding.thumbnailImage.visibility = View.INVISIBLE
                moviePlayerBinding.playButtonImage.visibility = View.VISIBLE
                val lessonActivity = mainFragment.activity as? LessonActivity
                lessonActivity?.setVolumes(40.0f, 100.0f)
            }
            6 -> {
                val painLevelFragment = fragment as LessonSelectPainLevelFragment
                val painLevelBinding = binding as ImageDrawableBinding
                painLevelFragment.lessonSelectPainLevelViewModel.selectedButtonIndex.value = painLevelBinding.number
                // The selected pain-level index is copied into reps on the workout view model.
                painLevelFragment.workoutViewModel.reps = painLevelFragment.lessonSelectPainLevelViewModel.selectedButtonIndex.value
                // Stretch exercises go straight to the message-before screen. For every other
                // type, only a StartUp exercise with no startup plays counted skips the day-count
                // check; otherwise the check decides between theme selection and the theme screen.
                if (painLevelFragment.workoutViewModel.exerciseCount != ExerciseType.Stretch.rawValue) {
                    val startupPlayCount = painLevelFragment.ownCustomer?.startupExercisePlayCount ?: 0
                    if (painLevelFragment.workoutViewModel.exerciseCount != ExerciseType.StartUp.rawValue ||
                        startupPlayCount != 0
                    ) {
                        // An unfinished exercise counts today as one more play day. For example,
                        // playDayCount 10 and not completed gives 11, which is over 10 and opens
                        // theme selection; if completed it stays 10 and goes to the theme screen.
                        // A missing customer counts as 0.
                        val playDayCount = if (painLevelFragment.workoutViewModel.exerciseCompleted) {
                            painLevelFragment.ownCustomer?.playDayCount ?: 0
                        } else {
                            (painLevelFragment.ownCustomer?.playDayCount ?: 0) + 1
                        }
                        if (playDayCount > 10) {
                            painLevelFragment.findNavController()
                                .navigate(R.id.action_lessonSelectPainLevelFragment_to_lessonSelectThemeFragment, null)
                            // The return stops the fall-through to the theme-screen navigation
                            // below, so only one navigate call runs per click.
                            return
                        }
                    }
                    painLevelFragment.findNavController()
                        .navigate(R.id.action_lessonSelectPainLevelFragment_to_lessonThemeFragment, null)
                    return
                }
                painLevelFragment.findNavController()
                    .navigate(R.id.action_lessonSelectPainLevelFragment_to_lessonCurvesMessageBeforeFragment, null)
            }
            7 -> {
                val submitFragment = fragment as AchievementOwnSubmitFragment
                var errorText: String? = null
                // When the fragment has no binding, no check runs, errorText stays null and the
                // submit path below is taken.
                val fragmentBinding = submitFragment.binding
                if (fragmentBinding != null) {
                    val text: CharSequence = fragmentBinding.inputField.text
                    // Checks run in order and stop at the first failure: empty nickname,
                    // disallowed nickname characters, no result type, then comment empty, too long
                    // or blank.
                    if (text.length == 0) {
                        errorText = submitFragment.getString(R.string.achievement_own_submit_no_nickname_error)
                    } else {
                        val nickName = fragmentBinding.inputField.text.toString()
                        // Deleting every allowed character leaves only disallowed ones, so any
                        // remaining length means the nickname uses a character outside the listed
                        // ranges. For example, "ab1" leaves "1" and fails.
                        if (Regex("[\u3041-\u309e\u30a1-\u30fe\uff66-\uff9e\uff41-\uff5a\uff21-\uff3aa-zA-Z]")
                                .replace(nickName, "").length > 0
                        ) {
                            errorText = submitFragment.getString(R.string.achievement_own_submit_validate_nickname_error)
                        } else if (submitFragment.resultType != null) {
                            if (fragmentBinding.titleText.text.toString().length != 0) {
                                // A comment longer than 110 characters is rejected before the
                                // blank check, so a 111-character comment of spaces reports the
                                // length error.
                                if (fragmentBinding.titleText.text.toString().length > 110) {
                                    errorText = submitFragment.getString(R.string.achievement_own_submit_over_comment_error)
                                } else {
                                    val comment = fragmentBinding.titleText.text.toString()
                                    // A comment made only of the listed blank characters counts as
                                    // missing. For example, "  \n" strips to an empty string and
                                    // shows the no-comment error.
                                    if (Regex("[ \u3000\n]").replace(comment, "").length == 0) {
                                        errorText = submitFragment.getString(R.string.achievement_own_submit_no_comment_error)
                                    }
                                }
                            } else {
                                errorText = submitFragment.getString(R.string.achievement_own_submit_no_comment_error)
                            }
                        } else {
                            errorText = submitFragment.getString(R.string.achievement_own_submit_no_result_type_error)
                        }
                    }
                }
                if (errorText != null) {
                    val dialog = AchievementValidateErrorDialogFragment()
                    val bundle = Bundle()
                    // The dialog receives the message through its arguments under the key
                    // errorText.
                    bundle.putSerializable("errorText", errorText)
                    dialog.arguments = bundle
                    dialog.show(submitFragment.parentFragmentManager, "AchievementValidateErrorDialogFragment")
                } else if (submitFragment.boardId != null) {
                    submitFragment.submitResult()
                } else {
                    val dialog = AchievementConfirmSubmitDialogFragment()
                    val listener = AchievementOwnSubmitConfirmListener(submitFragment)
                    dialog.resultListener = listener
                    dialog.show(submitFragment.parentFragmentManager, "AchievementConfirmSubmitDialogFragment")
                }
            }
            8 -> {
                val controlBinding = fragment as PlayerControlBinding2
                val videoFragment = binding as ExplanationVideoFragment
                controlBinding.stopButton.container.visibility = View.VISIBLE
                controlBinding.playButton.container.visibility = View.INVISIBLE
                controlBinding.rewindButton.container.visibility = View.VISIBLE
                controlBinding.forwardButton.container.visibility = View.VISIBLE
                // The controls switch to the playing layout even when the player client is null
                // and play is skipped; scheduleHideControls then runs either way.
                videoFragment.streaksPlayerClient?.playbackController?.play()
                videoFragment.scheduleHideControls()
            }
            9 -> {
                val goalCountFragment = fragment as MonthlyGoalCountFragment
                val keyBinding = binding as TextItemBinding
                val inputCount = goalCountFragment.getMonthlyGoalCountViewModel().data.value ?: ""
                // The goal count accepts at most two digits.
                if (inputCount.length < 2) {
                    // The key's position is appended as its decimal text. For example, pressing 3
                    // then 7 turns "" into "37", and later presses are ignored until the value
                    // gets shorter.
                    val keyText = keyBinding.position.toString()
                    goalCountFragment.getMonthlyGoalCountViewModel().data.value = inputCount + keyText
                }
            }
            10 -> {
                val guideFragment = fragment as ProgramGuideFragment
                val guideBinding = binding as ProgramGuideFragmentBinding
                // Steps back one month, then redraws the month label and list from the new
                // currentDate. The month-changed flag is set so the view model knows the month was
                // changed.
                val date = guideFragment.currentDate.minusMonths(1L)
                guideFragment.currentDate = date
                guideFragment.showMonth(date)
                guideFragment.reloadList()
                guideFragment.viewModel.isMonthChanged = true
                // Hides the back-month button and icon after one step back, so this listener
                // cannot step back again until something shows them.
                guideBinding.backMonthButton.visibility = View.INVISIBLE
                guideBinding.backMonthIcon.visibility = View.INVISIBLE
            }
            11 -> {
                val questionnaireFragment = fragment as VariableQuestionnaireFragment
                val pagerBinding = binding as TutorialPagerBinding
                val currentPage = questionnaireFragment.currentPage
                // On the last page the answers are sent from a coroutine in the fragment's scope
                // instead of advancing. For example, with pageCount 4, a click on page 3 submits,
                // while a click on page 1 moves to page 2.
                if (currentPage == questionnaireFragment.pageCount - 1) {
                    questionnaireFragment.scope.launch {
                        questionnaireFragment.answerQuestionnaire(questionnaireFragment.pagerAdapter.surveyAnswer)
                    }
                } else {
                    pagerBinding.questionnaireViewPager.setCurrentItem(currentPage + 1)
                }
            }
            else -> {
                // Walk-through back button: fragment holds the binding. On the first page nothing
                // happens; otherwise the pager moves back one page and the fragment shows that
                // step.
                val walkThroughBinding = fragment as WalkThroughBinding
                val walkThroughFragment = binding as WalkThroughFragment
                var currentItem = walkThroughBinding.viewPager.currentItem
                if (currentItem > 0) {
                    val pager: ViewPager2 = walkThroughBinding.viewPager
                    currentItem--
                    pager.currentItem = currentItem
                    walkThroughFragment.showStep(currentItem)
                }
            }
        }
    }

    /** Constants used in dispatching. */
    companion object {
        /**
         * Each value is the case number one constructor stores. WALK_THROUGH_FRAGMENT has no
         * literal branch and is handled by else.
         */
        private const val LESSON_AFTER_SELECT_FUN_FRAGMENT = 0
        private const val LESSON_AFTER_SELECT_NEXT_DATE_FRAGMENT = 1
        private const val LESSON_AFTER_SELECT_QUALITY_FRAGMENT = 2
        private const val LESSON_AFTER_SELECT_VISIT_FUN_FRAGMENT = 3
        private const val LESSON_MAIN_FRAGMENT_PAUSE = 4
        private const val LESSON_MAIN_FRAGMENT_FINAL = 5
        private const val LESSON_SELECT_PAIN_LEVEL_FRAGMENT = 6
        private const val ACHIEVEMENT_OWN_SUBMIT_FRAGMENT = 7
        private const val EXPLANATION_VIDEO_FRAGMENT = 8
        private const val MONTHLY_GOAL_COUNT_FRAGMENT = 9
        private const val PROGRAM_GUIDE_FRAGMENT = 10
        private const val VARIABLE_QUESTIONNAIRE_FRAGMENT = 11
        private const val WALK_THROUGH_FRAGMENT = 12
    }
}
