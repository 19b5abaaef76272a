/*
 * Shows the third message of the comment passed in the navigation arguments, with the customer's
 * name put in and animated character by character, and keeps the finish button hidden until a
 * refreshed customer arrives. On creation it either patches the chart with the feedback held in
 * the activity-scoped FeedbackViewModel, or, if that was already submitted, fetches the customer
 * at once. Results come back through LiveData: a finish result leads to a customer fetch, the
 * customer shows the button, and the stored promotion record becomes the button's click handler.
 * The companion helpers are used by that handler to return home or to record a promotion dated
 * today.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.databinding.CharTextBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.FragmentLessonAchievementComment2ViewModel
import com.mibenex.memberapp.util.ViewModelFactory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

class LessonAchievementComment2Fragment : BaseMemberFragment() {
    /**
     * Obtained with this fragment as owner, so a new instance comes with each new fragment.
     */
    val viewModel by lazy {
        ViewModelFactory(
            { FragmentLessonAchievementComment2ViewModel(baseActivity) },
            FragmentLessonAchievementComment2ViewModel::class
        ).get(this)
    }

    /**
     * Obtained with the activity as owner, so it carries the level, feedback and submission state
     * set by earlier screens of the same activity.
     */
    val workoutViewModel by lazy {
        ViewModelFactory(
            { FeedbackViewModel() },
            FeedbackViewModel::class
        ).get(requireActivity())
    }

    private val navArgs: LessonAchievementComment2FragmentArgs by navArgs()

    val pref by lazy { CurvesSharedPref(CurvesApplication.instance) }

    lateinit var appContext: CurvesApplication

    /**
     * Uses the same three-way branch as the chart patch in onCreateView, sending the selected
     * level as the id string.
     */
    fun postFinish() {
        val workout = workoutViewModel
        val vm = viewModel
        if (workout.isLoading) {
            vm.postLessonsFinish(workout.selectedLevel.toString())
        } else if (workout.practiceData != null) {
            vm.postPracticesFinish(workout.selectedLevel.toString())
        } else {
            vm.postExerciseFinish(workout.selectedLevel.toString())
        }
    }

    fun postPlanningDay() {
        val workout = workoutViewModel
        // The next visit date chosen after the lesson; unset, it is sent as an empty string, not
        // omitted.
        val requestBody = mutableMapOf<String?, String?>("date" to pref.nextVisitDate)
        val vm = viewModel
        if (workout.isLoading) {
            vm.postLessonsPlanningDay(workout.selectedLevel.toString(), requestBody)
        } else if (workout.practiceData != null) {
            vm.postPracticesPlanningDay(workout.selectedLevel.toString(), requestBody)
        } else {
            vm.postExercisePlanningDay(workout.selectedLevel.toString(), requestBody)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Set before anything else because the companion helpers and PromotionClickListener read
        // appContext, and it is lateinit.
        appContext = activity?.application as CurvesApplication

        val binding = CharTextBinding
            .inflate(inflater, container, false)

        binding.lifecycleOwner = viewLifecycleOwner

        //ボタンのテキスト設定
        binding.itemLayout.setText(getString(R.string.finish_button_text))
        // INVISIBLE keeps the button's space in the layout while it is hidden, so the text does
        // not shift when the customer observer later makes it visible.
        binding.itemLayout.layout.visibility = View.INVISIBLE

        // 名前を置換したら、置換後の文字列をCharByCharTextViewにてアニメーション付きでセット
        val msg = navArgs.comment.messages[2]
        binding.textView.let {
            // The match is case-sensitive, and when no customer name is known the placeholder is
            // replaced with an empty string rather than left in the text.
            it.targetText =
                msg.replace(
                    getString(R.string.curves_comment_replace_name),
                    appContext.customerDataModel?.name ?: "",
                    false
                )
            it.start()
        }

        viewModel.let { vm ->

            if (!workoutViewModel.isSubmitted) {
                // フィードバックをカルテに反映
                val workout = workoutViewModel
                // Only non-null feedback values become keys; the view model's types are zero-based
                // and sent one higher, so feedback1Type 0 is sent as "feedback1_type": 1, while
                // after_workout_status is sent unchanged.
                val requestBody = mutableMapOf<String?, Int?>()
                workout.feedback1Type?.let { requestBody["feedback1_type"] = it + 1 }
                workout.feedback2Type?.let { requestBody["feedback2_type"] = it + 1 }
                workout.feedback3Type?.let { requestBody["feedback3_type"] = it + 1 }
                workout.afterWorkoutStatus?.let { requestBody["after_workout_status"] = it }
                workout.themeResultType?.let { requestBody["theme_result_type"] = it + 1 }
                // feedback_type is the one key that is always present.
                requestBody["feedback_type"] = workout.feedbackType.rawValue

                val workoutId = workout.selectedLevel.toString()
                // isLoading (a lesson) wins over a non-null practice; the exercise endpoint is the fallback
                // when neither holds. postFinish and postPlanningDay branch in this same order.
                if (workout.isLoading) {
                    vm.patchLessonKarte(workoutId, requestBody)
                } else if (workout.practiceData != null) {
                    vm.patchPracticesKarte(workoutId, requestBody)
                } else {
                    vm.patchExercisesKarte(workoutId, requestBody)
                }
            } else {
                // With feedback already submitted, no patch is sent and the customer is fetched
                // directly, so the button can still appear.
                vm.getOwnCustomer()
            }

            // With no customer id, no promotion lookup is started here, and the button gets no
            // click handler from this fragment.
            appContext.customerDataModel?.id?.let {
                vm.getAchievementPromotion(it)
            }

            // Each patch or planning result gets its own observer, told apart by the index passed
            // with the fragment.
            vm.lessonCustomer.observe(viewLifecycleOwner, LessonAchievementObserver(this, 0))
            vm.customerPractice.observe(viewLifecycleOwner, LessonAchievementObserver(this, 1))
            vm.customerExercise.observe(viewLifecycleOwner, LessonAchievementObserver(this, 2))
            vm.planningResult.observe(viewLifecycleOwner, LessonAchievementObserver(this, 3))

            // Any finish result, whatever its value, triggers a fresh fetch of the customer.
            vm.finishResult.observe(
                viewLifecycleOwner,
                { vm.getOwnCustomer() }
            )
            vm.customer.observe(
                viewLifecycleOwner,
                { dataCustomer ->
                    // The refreshed customer (its play day count) decides the promotion; the
                    // finish button shows once it is here.
                    appContext.customerDataModel = dataCustomer.customer
                    binding.itemLayout.layout.visibility = View.VISIBLE
                }
            )
            // The promotion may be null, meaning no record; each emission replaces the button's
            // click handler with one built on the latest record.
            vm.achievementPromotion.observe(
                viewLifecycleOwner,
                { promotion -> com.google.crypto.tink.c.setOnThrottledClickListener(binding.itemLayout.layout, PromotionClickListener(this@LessonAchievementComment2Fragment, promotion)) }
            )
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Garbage collection is requested on a background coroutine and not awaited; the main
         * screen is started at once with the task cleared.
         */
        fun finishLesson(fragment: LessonAchievementComment2Fragment) {
            GlobalScope.launch {
                System.gc()
            }
            MainActivity.start(fragment.context, clearTask = true)
        }

        /**
         * Requires a customer on the application; the !! throws otherwise. The record stores today
         * as an epoch day, so 1970-01-11 is stored as 10.
         */
        fun insertAchievementPromotion(fragment: LessonAchievementComment2Fragment) {
            val promotion = AchievementPromotionEntity(
                fragment.appContext.customerDataModel!!.id,
                LocalDate.now().toEpochDay()
            )
            fragment.viewModel.let { vm ->
                vm.insertAchievementPromotion(
                    achievementPromotionEntity = promotion
                )
            }
        }

        const val defaultCount = 0
    }
}
