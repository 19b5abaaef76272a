/*
 * Implements one View.OnClickListener for many screens by tagging each instance with an integer
 * kind, fixed by the constructor that built it, and switching on that kind in onClick. Each public
 * constructor stores two objects, target and payload, whose types match what its branch later
 * casts them back to. The private primary constructor keeps the kind and those casts in step. A
 * click runs one branch, which updates view-model state, view visibility or video playback, and
 * often navigates with the fragment's NavController. Kind 0 instead wraps another click handler
 * and throttles it through a shared mutable timestamp.
 */
package com.mibenex.memberapp.extension

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.api.request.UpdatePassword
import com.mibenex.memberapp.common.FeedbackType
import com.mibenex.memberapp.databinding.ButtonTextBinding3
import com.mibenex.memberapp.databinding.ImageDrawableBinding
import com.mibenex.memberapp.databinding.ItemTitleBinding
import com.mibenex.memberapp.databinding.LessonMoviePlayerBinding
import com.mibenex.memberapp.databinding.PlayerControlBinding2
import com.mibenex.memberapp.databinding.ProgramGuideFragmentBinding
import com.mibenex.memberapp.databinding.TutorialPagerBinding
import com.mibenex.memberapp.databinding.ToggleTextBinding
import com.mibenex.memberapp.databinding.WalkThroughBinding
import com.mibenex.memberapp.databinding.WebPageBinding
import com.mibenex.memberapp.fragment.lesson.LessonAfterSelectEffectiveFragment
import com.mibenex.memberapp.fragment.lesson.LessonAfterSelectHabitFragment
import com.mibenex.memberapp.fragment.lesson.LessonAfterSelectPainLevelFragment
import com.mibenex.memberapp.fragment.lesson.LessonAfterSelectThemeFragment
import com.mibenex.memberapp.fragment.lesson.LessonMainFragment
import com.mibenex.memberapp.fragment.main.ExplanationVideoFragment
import com.mibenex.memberapp.fragment.main.InquiryWebViewFragment
import com.mibenex.memberapp.fragment.main.ProgramGuideFragment
import com.mibenex.memberapp.fragment.main.UpdatePasswordErrorDialogFragment
import com.mibenex.memberapp.fragment.main.UpdatePasswordErrorDismissListener
import com.mibenex.memberapp.fragment.main.UpdatePasswordFragment
import com.mibenex.memberapp.fragment.main.VariableQuestionnaireFragment
import com.mibenex.memberapp.fragment.main.WalkThroughFragment
import com.mibenex.memberapp.store.R
import kotlin.jvm.internal.Ref

/**
 * Click listener shared by several screens; [kind] selects which behaviour runs.
 */
class BindingClickListener private constructor(
    val kind: Int,
    val target: Any,
    val payload: Any
) : View.OnClickListener {

    /**
     * Every instance comes from one of the public constructors, so kind is always a branch value
     * from 0 through 12. Each branch casts target and payload back to the exact types that
     * constructor accepted.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // Ignores further clicks for five seconds after each handled click.
                val suppressedUntilMillis = target as Ref.LongRef
                val onClick = payload as (View) -> Unit
                // The LongRef holds the first moment a click may run again, and the check uses <=,
                // so a click exactly at that time runs. Example: a click at 1000 ms runs the
                // handler and sets the deadline to about 6000 ms. A click at 3000 ms is dropped,
                // and one at 6000 ms runs.
                if (suppressedUntilMillis.element <= System.currentTimeMillis()) {
                    onClick(v)
                    // The deadline is taken after onClick returns, so time spent inside the
                    // handler extends the window. Listeners built with the same LongRef share one
                    // window.
                    suppressedUntilMillis.element =
                        System.currentTimeMillis() + 5000
                }
            }

            1 -> {
                val fragment = target as LessonAfterSelectEffectiveFragment
                val binding = payload as ButtonTextBinding3
                // The tapped button's mstate becomes both the selected index in this screen's view
                // model and feedback2Type in the shared workout view model, before moving on to
                // the quality screen.
                fragment.lessonAfterSelectEffectiveViewModel.uiModelIndex.value = binding.mstate
                fragment.workoutViewModel.feedback2Type = binding.mstate
                fragment.findNavController().navigate(
                    R.id.action_lessonAfterSelectEffectiveFragment_to_lessonAfterSelectQualityFragment,
                    null
                )
            }

            2 -> {
                val fragment_1 = target as LessonAfterSelectHabitFragment
                val binding_1 = payload as ToggleTextBinding
                // Same flow as kind 1, but the index comes from the toggle's position. It also
                // lands in feedback2Type, so the habit and effective screens write the same field.
                fragment_1.lessonAfterSelectHabitViewModel.selectedIndex.value = binding_1.position
                fragment_1.workoutViewModel.feedback2Type = binding_1.position
                fragment_1.findNavController().navigate(
                    R.id.action_lessonAfterSelectHabitFragment_to_lessonAfterSelectQualityFragment,
                    null
                )
            }

            3 -> {
                val fragment_2 = target as LessonAfterSelectPainLevelFragment
                val binding_2 = payload as ImageDrawableBinding
                fragment_2.lessonSelectPainLevelViewModel.selectedButtonIndex.value = binding_2.number
                // This reads the level back from the view model rather than from the binding, so
                // the feedback model gets whatever value the LiveData holds after the assignment.
                fragment_2.workoutViewModel.afterWorkoutStatus = fragment_2.lessonSelectPainLevelViewModel.selectedButtonIndex.value
                fragment_2.findNavController().navigate(
                    R.id.action_lessonAfterSelectPainLevelFragment_to_lessonCautionPainFragment,
                    null
                )
            }

            4 -> {
                val fragment_3 = target as LessonAfterSelectThemeFragment
                val binding_3 = payload as ButtonTextBinding3
                fragment_3.workoutViewModel.themeResultType = binding_3.mstate
                val controller = fragment_3.findNavController()
                val actionId: Int
                val bundle = Bundle()
                // Monthly feedback leads to the visit-fun screen, and any other feedback type
                // leads to the fun screen. Both get backButtonVisible set to true.
                if (fragment_3.workoutViewModel.feedbackType == FeedbackType.Monthly) {
                    actionId = R.id.action_lessonAfterSelectThemeFragment_to_lessonAfterSelectVisitFunFragment
                } else {
                    actionId = R.id.action_lessonAfterSelectThemeFragment_to_lessonAfterSelectFunFragment
                }
                bundle.putBoolean("backButtonVisible", true)
                controller.navigate(actionId, bundle)
            }

            5 -> {
                val binding_4 = target as PlayerControlBinding2
                val fragment_4 = payload as LessonMainFragment
                // Playing state: stop, forward and rewind show and play hides. Kind 7 sets the
                // exact opposite for the explanation video.
                binding_4.stopButton.container.visibility = View.VISIBLE
                binding_4.playButton.container.visibility = View.INVISIBLE
                binding_4.forwardButton.container.visibility = View.VISIBLE
                binding_4.rewindButton.container.visibility = View.VISIBLE
                // If the host activity is not a LessonActivity, or its playbackController is null,
                // playback does not start, but isPaused is still cleared and the hide timer still
                // scheduled.
                val activity = fragment_4.activity as? LessonActivity
                activity?.playbackController?.play()
                fragment_4.workoutViewModel.isPaused = false
                fragment_4.scheduleHideControls()
            }

            6 -> {
                val binding_5 = target as LessonMoviePlayerBinding
                val fragment_5 = payload as LessonMainFragment
                // Swaps the two buttons so that mute is the one offered next.
                binding_5.muteButton.visibility = View.VISIBLE
                binding_5.unmuteButton.visibility = View.INVISIBLE
                val activity = fragment_5.activity as? LessonActivity
                // The two volume arguments differ. Their meaning comes from
                // LessonActivity.setVolumes.
                activity?.setVolumes(65.0f, 100.0f)
            }

            7 -> {
                val binding_6 = target as PlayerControlBinding2
                val fragment_6 = payload as ExplanationVideoFragment
                binding_6.stopButton.container.visibility = View.INVISIBLE
                binding_6.playButton.container.visibility = View.VISIBLE
                binding_6.forwardButton.container.visibility = View.INVISIBLE
                binding_6.rewindButton.container.visibility = View.INVISIBLE
                // Pausing also cancels the pending hideControlsRunnable, so the controls stay on
                // screen while paused. A null streaksPlayerClient or controller skips the pause,
                // but the views still switch.
                fragment_6.streaksPlayerClient?.playbackController?.pause()
                fragment_6.handler.removeCallbacks(fragment_6.hideControlsRunnable)
            }

            8 -> {
                val binding_7 = target as WebPageBinding
                val fragment_7 = payload as InquiryWebViewFragment
                // Back first walks the WebView's own history. Only when none is left does it leave
                // the screen.
                if (binding_7.webView.canGoBack()) {
                    binding_7.webView.goBack()
                } else {
                    // Disabling the button before popping blocks further taps while the screen
                    // leaves. The orientation is set on the activity, so sensor landscape outlives
                    // this fragment.
                    binding_7.backButton.isEnabled = false
                    fragment_7.requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    fragment_7.findNavController().popBackStack()
                }
            }

            9 -> {
                val fragment_8 = target as ProgramGuideFragment
                val binding_8 = payload as ProgramGuideFragmentBinding
                // Moves one month forward from the stored date, then shows that month and fetches
                // its programs. plusMonths clamps the day, so January 31 becomes the last day of
                // February.
                val date = fragment_8.currentDate.plusMonths(1)
                fragment_8.currentDate = date
                fragment_8.setMonth(date)
                fragment_8.fetchPrograms()
                // After any forward step the view is no longer the current month, so the
                // next-month button and the current-month marker are hidden. Nothing in this
                // branch shows them again.
                fragment_8.viewModel.isCurrentMonth = false
                binding_8.nextMonthButton.visibility = View.INVISIBLE
                binding_8.currentMonthMarker.visibility = View.INVISIBLE
            }

            10 -> {
                val binding_9 = target as ItemTitleBinding
                val fragment_9 = payload as UpdatePasswordFragment
                // The update button is disabled before validation and stays disabled once a valid
                // password is sent. If the fragment's binding is null, disabling the button is all
                // that happens.
                binding_9.updateButton.isEnabled = false
                val binding = fragment_9.binding
                if (binding != null) {
                    val text: CharSequence? = binding.passwordEditText.text
                    // Passwords must be at least six characters long.
                    if (!text.isNullOrEmpty() && binding.passwordEditText.text!!.length >= 6) {
                        // Wraps the text in an UpdatePassword request for the view model. The
                        // return skips the error dialog, which otherwise gets the fragment binding
                        // through its dismiss listener.
                        val password = UpdatePassword(fragment_9.binding?.passwordEditText?.text.toString())
                        fragment_9.viewModel.updatePassword(password)
                        return
                    }
                    val dialog = UpdatePasswordErrorDialogFragment()
                    dialog.onDismissListener = UpdatePasswordErrorDismissListener(binding)
                    dialog.show(fragment_9.parentFragmentManager, "UpdatePasswordErrorDialogFragment")
                }
            }

            11 -> {
                val binding_10 = target as TutorialPagerBinding
                val fragment_10 = payload as VariableQuestionnaireFragment
                // Steps the pager back one page from the fragment's currentPosition, not from the
                // pager's own currentItem. For example, currentPosition 3 selects page 2.
                binding_10.viewPager.currentItem = fragment_10.currentPosition - 1
            }

            12 -> {
                val binding_11 = target as WalkThroughBinding
                val fragment_11 = payload as WalkThroughFragment
                val currentItem = binding_11.viewPager.currentItem
                // Advances only while currentItem is below 5, so page 5 is the highest this
                // reaches. The page indicator is updated with the same new position.
                if (currentItem < 5) {
                    val position = currentItem + 1
                    binding_11.viewPager.currentItem = position
                    fragment_11.updatePageIndicator(position)
                }
                // Checks the page being moved to: going from page 3 to page 4 enables the OK
                // button. currentItem + 1 equals 4 only when currentItem is 3, so the button is
                // enabled only on a real advance.
                if (currentItem + 1 == 4) {
                    (fragment_11.view?.findViewById<View>(R.id.button_ok) as ImageView).isEnabled = true
                }
            }
        }
    }

    /**
     * Each constructor pairs one combination of target and payload types with its kind. Overloads
     * that share a first type, such as PlayerControlBinding2 for kinds 5 and 7, are told apart by
     * the second argument.
     */
    constructor(
        target: TutorialPagerBinding,
        payload: VariableQuestionnaireFragment
    ) : this(11, target, payload)

    constructor(
        target: WalkThroughBinding,
        payload: WalkThroughFragment
    ) : this(12, target, payload)

    /**
     * Kinds 1 and 4 both take a ButtonTextBinding3 as payload and differ only in the fragment
     * type.
     */
    constructor(
        target: LessonAfterSelectEffectiveFragment,
        payload: ButtonTextBinding3
    ) : this(1, target, payload)

    constructor(
        target: LessonAfterSelectHabitFragment,
        payload: ToggleTextBinding
    ) : this(2, target, payload)

    constructor(
        target: LessonAfterSelectPainLevelFragment,
        payload: ImageDrawableBinding
    ) : this(3, target, payload)

    constructor(
        target: LessonAfterSelectThemeFragment,
        payload: ButtonTextBinding3
    ) : this(4, target, payload)

    constructor(
        target: PlayerControlBinding2,
        payload: LessonMainFragment
    ) : this(5, target, payload)

    constructor(
        target: LessonMoviePlayerBinding,
        payload: LessonMainFragment
    ) : this(6, target, payload)

    constructor(
        target: PlayerControlBinding2,
        payload: ExplanationVideoFragment
    ) : this(7, target, payload)

    constructor(
        target: WebPageBinding,
        payload: InquiryWebViewFragment
    ) : this(8, target, payload)

    constructor(
        target: ProgramGuideFragment,
        payload: ProgramGuideFragmentBinding
    ) : this(9, target, payload)

    constructor(
        target: ItemTitleBinding,
        payload: UpdatePasswordFragment
    ) : this(10, target, payload)

    /**
     * Kind 0: the caller owns the LongRef. Its starting value is the earliest time, in epoch
     * milliseconds, at which the first click may run, so 0 lets it run at once.
     */
    constructor(
        target: Ref.LongRef,
        payload: (View) -> Unit
    ) : this(0, target, payload)

}
