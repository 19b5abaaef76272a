/*
 * Runs the screen shown after a lesson, where the member taps either high-touch hand to record the
 * session. The first tap is guarded by a persisted flag. It clears a stored broadcast key, picks a
 * coach mode and sends the workout counts through the fragment's view model, then asks whether a
 * workout may be counted. The fragment observes that view model's live data. A returned customer
 * triggers the current month's campaign check, and a change in isLoading navigates to the
 * coach-comment screen. The counters and lesson state that the tap reports come from a
 * FeedbackViewModel scoped to the activity.
 */
package com.mibenex.memberapp.fragment.lesson

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.CoachMode
import com.mibenex.memberapp.common.NotificationType
import com.mibenex.memberapp.databinding.HighTouchBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.FragmentLessonAfterPraiseViewModel
import com.mibenex.memberapp.viewmodel.checkCanWorkout
import com.mibenex.memberapp.viewmodel.checkCustomerCampaignsByYearMonth
import com.mibenex.memberapp.viewmodel.sendCustomerHighTouch
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth

class LessonAfterPraiseFragment : BaseMemberFragment() {
    val pref by lazy { CurvesSharedPref(CurvesApplication.instance) }
    /**
     * Stored against the hosting activity, so the counters and lesson state gathered earlier in
     * the session are read here, while the praise view model below is stored against this fragment
     * only.
     */
    internal val workoutViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).getStoredViewModel(requireActivity())
    }
    internal val lessonAfterPraiseViewModel by lazy {
        ViewModelFactory({ FragmentLessonAfterPraiseViewModel(baseActivity) }, FragmentLessonAfterPraiseViewModel::class).getStoredViewModel(this)
    }
    /**
     * Nullable because it exists only between onCreateView and onDestroyView, and the click
     * handlers reach it only through safe calls.
     */
    private var binding: HighTouchBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<HighTouchBaseBinding>(
            inflater,
            R.layout.fragment_lesson_after_praise,
            container,
            false
        ).apply {
            setApplication(activity?.application as CurvesApplication)
            setHighTouchViewModel(workoutViewModel)
            setHighTouchCommentViewModel(lessonAfterPraiseViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        workoutViewModel.isBusy.observe(viewLifecycleOwner, LessonPraiseObserver(this,  DEFAULT_STATE))
        binding?.highTouchLeftHand?.apply {
            // Tapping one hand first disables the other, so a single screen cannot start the
            // report from both hands.
            com.google.crypto.tink.c.setOnThrottledClickListener(this) {
                binding?.highTouchRightHand?.isEnabled = false
                handleHighTouch(this@LessonAfterPraiseFragment)
            }
        }
        binding?.highTouchRightHand?.apply {
            com.google.crypto.tink.c.setOnThrottledClickListener(this) {
                binding?.highTouchLeftHand?.isEnabled = false
                handleHighTouch(this@LessonAfterPraiseFragment)
            }
        }
        lessonAfterPraiseViewModel.apply {
            // The day's stamp has been written (or was already there): on to the coach's comment.
            isLoading.observe(viewLifecycleOwner) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this@LessonAfterPraiseFragment)
                    .navigate(R.id.action_lessonAfterPraiseFragment_to_lessonAfterHighTouchCommentFragment, null)
            }
            isError.observe(viewLifecycleOwner, LessonPraiseObserver(this@LessonAfterPraiseFragment, 1))
            stampRally.observe(viewLifecycleOwner, LessonPraiseObserver(this@LessonAfterPraiseFragment, 2))
            isRefreshing.observe(viewLifecycleOwner, LessonPraiseObserver(this@LessonAfterPraiseFragment, 3))
            // The customer returned by the high-touch is kept, then this month's campaign decides
            // whether a stamp is given.
            customerData.observe(viewLifecycleOwner) { customer ->
                (activity?.application as CurvesApplication).customerDataModel = customer
                // YearMonth prints as year, dash and two-digit month, so removing the dash leaves
                // six digits, year then month, as the campaign key.
                checkCustomerCampaignsByYearMonth(YearMonth.now().toString().replace("-", ""))
            }
            karteData.observe(viewLifecycleOwner, LessonPraiseObserver(this@LessonAfterPraiseFragment, 4))
        }
        (activity as? LessonActivity)?.apply() {
            // The logo is hidden only when the feedback view model is not in lesson loading state,
            // while the video chat is hidden in either case.
            if (!workoutViewModel.isLoading) {
                setVideoChatVisible(false)
                videoHelper.hideLogo()
            }
            setVideoChatVisible(false)
        }

        // Written as ISO year-month-day text each time this view is created, before any tap
        // happens.
        pref.highTouchDate = LocalDate.now().toString()

        // Scheduled on every view creation, whether or not the high-touch is ever tapped.
        baseActivity.schedulePushJob(NotificationType.ExerciseRetention)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, late click callbacks find a null binding and touch no views.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Checked on each resume, so a timeout flagged while this screen was not in front is shown
        // when it returns.
        if (pref.showsTimeout) {
            baseActivity.showSessionTimeoutDialog()
        }
    }

    companion object {
        const val DEFAULT_STATE = 0

        // Handles the high touch only once; reports the workout unless it was already submitted
        private fun handleHighTouch(fragment: LessonAfterPraiseFragment) {
            fragment.workoutViewModel.apply() {
                // The flag lives in shared preferences, so only the first tap on either hand acts,
                // and later taps or a recreated screen skip the whole block.
                if (!fragment.pref.highTouched) {
                    fragment.pref.highTouched = true
                    // When the workout was already submitted nothing is sent, but the flag stays
                    // set and the timeout below is still cancelled.
                    if (!isSubmitted) {
                        val preferences = fragment.activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)
                        preferences?.edit()?.apply {
                            remove("broadcast:${streaksMedia?.id}:workoutId")
                            apply()
                        }
                        // A startIndex of -1 leaves the stored daily id unchanged.
                        if (startIndex != -1) {
                            fragment.pref.dailyRandomId = startIndex
                        }
                        // The order of cases decides the mode: a lesson wins even when practice
                        // data exists, and exercises are used only when neither applies.
                        val mode = when {
                            isLoading -> CoachMode.Lessons
                            practiceData != null -> CoachMode.Practices
                            else -> CoachMode.Exercises
                        }.rawValue
                        // The session error count is always sent as 0, and the other counts come
                        // from the feedback view model's indexes.
                        val customVariables = mapOf<String,Any>("workout_minutes" to endIndex,"chime_session_error_count" to 0, "chime_under_kbps_count" to practiceIndex,"chime_coach_not_shown_count" to exerciseIndex,"streaks_load_waiting_count" to painIndex)
                        fragment.lessonAfterPraiseViewModel.apply {
                            val coachId = selectedLevel.toString()
                            sendCustomerHighTouch(mode, coachId, customVariables, fragment.baseActivity)
                            // Runs right after the send, in the same block, and only for a workout
                            // not yet submitted.
                            checkCanWorkout()
                        }
                    }
                    (fragment.activity as? LessonActivity)?.cancelTimeout()
                }
            }
        }
    }
}
