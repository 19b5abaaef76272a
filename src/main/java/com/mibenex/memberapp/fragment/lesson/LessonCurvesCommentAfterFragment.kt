/*
 * Shows the comment screen after a workout and sends its results. On creation it either patches
 * the karte with the feedback answers or, once they are submitted, fetches the after comments and
 * the customer. Whenever a customer is known, it also asks for that customer's achievement
 * promotion record. LiveData observers on the comment view model carry the results onward. A
 * finish result leads to a customer refetch, which updates the application's customer model and
 * reveals the footer. The companion functions end the lesson or store a promotion record for
 * callers such as CommentNextClickListener.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.databinding.CharInfoBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.database.entity.AchievementPromotionEntity
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.util.CurvesCommentUtil
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.FragmentLessonCurvesCommentAfterViewModel
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDate

// コースレッスン（運動直後のカーブスコメント）
class LessonCurvesCommentAfterFragment : BaseMemberFragment() {
    /**
     * Built through ViewModelFactory with this fragment as owner. It carries every network and
     * database call made here, including the promotion insert run from the companion.
     */
    val lessonCurvesCommentAfterAfterViewModel by lazy {
        ViewModelFactory(
            {
                FragmentLessonCurvesCommentAfterViewModel(
                    baseActivity
                )
            },
            FragmentLessonCurvesCommentAfterViewModel::class
        ).get(this)
    }
    /**
     * Set only in onCreateView. CommentNextClickListener and the companion functions read it, so
     * they must run after the view is created.
     */
    lateinit var appContext: CurvesApplication
    val pref by lazy { CurvesSharedPref(CurvesApplication.instance) }
    val ownCustomer by lazy { (activity?.application as CurvesApplication).customerDataModel }
    val curvesCommentUtil by lazy { CurvesCommentUtil(requireContext()) }
    /**
     * Obtained with the hosting activity as owner, unlike the comment view model. It supplies the
     * workout kind, level, step index and feedback answers.
     */
    val workoutViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }

    fun postWorkoutFinish() {
        // isLoading is checked before practiceData, so the lesson call wins even when practiceData
        // is also set. The level is sent in its string form.
        if (workoutViewModel.isLoading) {
            lessonCurvesCommentAfterAfterViewModel.postLessonsFinish(workoutViewModel.selectedLevel.toString())
        } else if (workoutViewModel.practiceData !== null) {
            lessonCurvesCommentAfterAfterViewModel.postPracticesFinish(workoutViewModel.selectedLevel.toString())
        } else {
            lessonCurvesCommentAfterAfterViewModel.postExerciseFinish(workoutViewModel.selectedLevel.toString())
        }
    }

    fun postWorkoutPlanningDay() {
        // The next visit date chosen after the lesson is the planning day; unset, it is sent as an
        // empty "date" string rather than leaving the key out.
        val requestBody = mutableMapOf("date" to pref.nextVisitDate)
        if (workoutViewModel.isLoading) {
            lessonCurvesCommentAfterAfterViewModel.postLessonsPlanningDay(
                workoutViewModel.selectedLevel.toString(),
                requestBody
            )
        } else if (workoutViewModel.practiceData !== null) {
            lessonCurvesCommentAfterAfterViewModel.postPracticesPlanningDay(
                workoutViewModel.selectedLevel.toString(),
                requestBody
            )
        } else {
            lessonCurvesCommentAfterAfterViewModel.postExercisePlanningDay(
                workoutViewModel.selectedLevel.toString(),
                requestBody
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Must come first, because the steps and observers below read appContext.
        appContext = activity?.application as CurvesApplication
        val binding = CharInfoBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        val viewModel = lessonCurvesCommentAfterAfterViewModel
        binding.apply {
            headerItem.setFirstFlag(false)
            headerItem.setSecondFlag(false)
            actionButton.spacer.visibility = View.GONE
            // INVISIBLE keeps the footer's layout space, unlike the spacer's GONE. The customer
            // observer below makes it visible.
            footerItem.textView.visibility = View.INVISIBLE
        }

        // Before submission, the karte is patched with the answers. After submission, the after
        // comments for the current step and the customer are fetched directly.
        if (!workoutViewModel.isSubmitted) {
            // フィードバック結果をカルテに送る（選択肢は1始まり）
            val requestBody = LinkedHashMap<String, Int>()
            if (workoutViewModel.feedback1Type != null) {
                requestBody["feedback1_type"] = workoutViewModel.feedback1Type!! + 1
            }
            if (workoutViewModel.feedback2Type != null) {
                requestBody["feedback2_type"] = workoutViewModel.feedback2Type!! + 1
            }
            if (workoutViewModel.feedback3Type != null) {
                requestBody["feedback3_type"] = workoutViewModel.feedback3Type!! + 1
            }
            if (workoutViewModel.afterWorkoutStatus != null) {
                requestBody["after_workout_status"] = workoutViewModel.afterWorkoutStatus!!
            }
            if (workoutViewModel.themeResultType != null) {
                requestBody["theme_result_type"] = workoutViewModel.themeResultType!! + 1
            }
            requestBody["feedback_type"] = workoutViewModel.feedbackType.rawValue
            // Uses the same three-way choice as postWorkoutFinish and postWorkoutPlanningDay.
            if (workoutViewModel.isLoading) {
                viewModel.patchLessonKarte(workoutViewModel.selectedLevel.toString(), requestBody)
            } else {
                if (workoutViewModel.practiceData !== null) {
                    viewModel.patchPracticesKarte(
                        workoutViewModel.selectedLevel.toString(),
                        requestBody
                    )
                } else { // 知らないタグは[Exercise]として扱う
                    viewModel.patchExercisesKarte(
                        workoutViewModel.selectedLevel.toString(),
                        requestBody
                    )
                }
            }
        } else {
            viewModel.fetchAfterComments(workoutViewModel.stepIndex)
            viewModel.getOwnCustomer()
        }

        //コメントの時に達成報奨判定
        if (appContext.customerDataModel != null) {
            // Runs whether or not the feedback was submitted. Its result arrives through
            // achievementPromotion, observed below.
            viewModel.getAchievementPromotion(appContext.customerDataModel!!.id)
        }

        viewModel.commentWorkoutRequirement.observe(
            viewLifecycleOwner,
            LessonCurvesCommentObserver.CurvesCommentObserver(this, binding)
        )

        // The same observer class handles the lesson customer and the customer exercise, told
        // apart only by the third argument.
        viewModel.lessonCustomer.observe(
            viewLifecycleOwner,
            LessonCustomerObserver(this, viewModel, 0)
        )

        viewModel.customerPractice.observe(
            viewLifecycleOwner,
            LessonPracticeObserver.CustomerPracticeAtStoreObserver(this, viewModel)
        )

        viewModel.customerExercise.observe(
            viewLifecycleOwner,
            LessonCustomerObserver(this, viewModel, 1)
        )

        viewModel.planningDayResult.observe(
            viewLifecycleOwner,
            LessonPracticeObserver.EmptyDataObserver(viewModel, this@LessonCurvesCommentAfterFragment)
        )

        // Any finish result, whatever its content, triggers a fresh customer fetch. That fetch in
        // turn replaces the application's customer model in the observer below.
        viewModel.finishResult.observe(
            viewLifecycleOwner,
            { viewModel.getOwnCustomer() }
        )

        viewModel.customer.observe(
            viewLifecycleOwner,
            { dataCustomer ->
                // The refreshed customer (its play day count) decides the promotion; the finish
                // button shows once it is here.
                appContext.customerDataModel = dataCustomer.customer
                binding.footerItem.textView.visibility = View.VISIBLE
            }
        )

        viewModel.achievementPromotion.observe(
            viewLifecycleOwner,
            LessonCurvesCommentObserver.FinishObserver(binding, this)
        )

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Stores the shown background id in the preference slot for its type. Only these four types
     * are stored; any other type is ignored.
     */
    fun saveBackgroundId(backgroundId: CommentBackgroundId) {
        val commentType = CommentBackgroundType.getCommentBackgroundType(backgroundId)
        if (commentType == CommentBackgroundType.NormalRandom) {
            pref.afterNormalBgId = backgroundId.rawValue
        } else if (commentType == CommentBackgroundType.NormalAfterRandom) {
            pref.afterAfterBgId = backgroundId.rawValue
        } else if (commentType == CommentBackgroundType.SpecialFlareRandom) {
            pref.afterFlareBgId = backgroundId.rawValue
        } else if (commentType == CommentBackgroundType.SpecialFlagRandom) {
            pref.afterFlagBgId = backgroundId.rawValue
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /**
         * //終了ボタン押下時
         * @param lessonCurvesCommentAfterFragment LessonCurvesCommentAfterFragment
         */
        fun finishLesson(lessonCurvesCommentAfterFragment: LessonCurvesCommentAfterFragment) {
            //明示的にGCを行う
            GlobalScope.launch { System.gc() }
            // CommentNextClickListener calls this on every branch that does not show the
            // promotion.
            MainActivity.start(lessonCurvesCommentAfterFragment.context, false, true)
        }

        /**
         * Requires customerDataModel to be set. It saves a record of the customer id and today's
         * epoch day, the same unit as the promotedAt that CommentNextClickListener compares with
         * the 8th.
         */
        fun insertAchievementPromotion(lessonCurvesCommentAfterFragment: LessonCurvesCommentAfterFragment) {
            val customer: CustomerDataModel =
                lessonCurvesCommentAfterFragment.appContext.customerDataModel!!
            lessonCurvesCommentAfterFragment.lessonCurvesCommentAfterAfterViewModel.insertAchievementPromotion(
                AchievementPromotionEntity(
                    customer.id,
                    LocalDate.now().toEpochDay()
                )
            )
        }
    }
}
