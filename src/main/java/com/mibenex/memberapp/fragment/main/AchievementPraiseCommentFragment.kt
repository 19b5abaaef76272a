/*
 * Shows one praise comment picked at random from the navigation argument's workout comment list,
 * then offers a next button that goes to the home screen. The view setup first settles the
 * background ID and image ID, saving random background choices to shared preferences. It fills the
 * comment's placeholder tokens with member and workout figures, then sends everything to one of
 * three comment layouts chosen by the comment's screen variety. For monthly goal comments it also
 * calls the view model with the comment's ID. When the goal days are exactly reached, it plays the
 * clap sound through the hosting LessonActivity.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.common.CommentDisplayType
import com.mibenex.memberapp.common.CommentImageType
import com.mibenex.memberapp.common.CommentScreenVariety
import com.mibenex.memberapp.common.CurvesCommentType
import com.mibenex.memberapp.common.PraiseCommentTransitionSource
import com.mibenex.memberapp.databinding.AchievementPraiseCommentBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CurvesCommentUtil
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentAchievementPraiseCommentViewModel
import org.threeten.bp.LocalDate
import kotlin.math.floor

class AchievementPraiseCommentFragment : BaseMemberFragment() {

    /**
     * Created on first use from the application context; it receives the high-touch background ID
     * chosen for each random background category.
     */
    val pref: CurvesSharedPref by lazy { CurvesSharedPref(CurvesApplication.appContext) }
    /**
     * Reads the customer held by the application on every first access; it feeds the name token,
     * the attendance token and the goal-setting history check.
     */
    val ownCustomer: CustomerDataModel? by lazy { (activity?.application as CurvesApplication).customerDataModel }
    /**
     * Date string from the application; when present it replaces today's date for the goal
     * achievement layouts.
     */
    private val thisDateAt: String? by lazy { (activity?.application as CurvesApplication).thisDateAt }
    /**
     * Navigation arguments; only topComment is read, and it supplies both the candidate comments
     * and every workout figure used in the text.
     */
    private val args by navArgs<AchievementPraiseCommentFragmentArgs>()

    // コメントのランダム設定やカスタム変数の置換を行う
    private val curvesCommentUtil: CurvesCommentUtil by lazy { CurvesCommentUtil(requireContext()) }
    /**
     * Lazy, so the view model is only built when a monthly goal comment needs its message updated.
     */
    private val achievementPraiseCommentViewModel: FragmentAchievementPraiseCommentViewModel by lazy {
        ViewModelFactory({ FragmentAchievementPraiseCommentViewModel(baseActivity) }, FragmentAchievementPraiseCommentViewModel::class).get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding the lifecycle to the view's owner rather than the fragment keeps bound observers
        // from outliving a destroyed view.
        val binding = AchievementPraiseCommentBinding.inflate(inflater, container, false).apply { lifecycleOwner = this@AchievementPraiseCommentFragment.viewLifecycleOwner }
        val topComment = args.topComment

        // 次へボタン
        binding.nextButton.text = getString(R.string.next_button_text)
        // The handler navigates through the action to the home fragment with no arguments, so the
        // comment is not shown again on the way back.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.nextButton.redLargeButton) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this@AchievementPraiseCommentFragment).navigate(R.id.action_achievementPraiseCommentFragment_to_homeFragment, null)
        }

        // With a null or empty list the whole block is skipped: no layout is shown by this code,
        // no preference is written and no sound plays, leaving just the next button.
        topComment.curvesCommentWorkouts?.also {
            if (it.isNotEmpty()) {
                // 表示するCurvesCommentをランダムに取得
                val homeAchieveComment = it[it.indices.random()]

                // A comment fixed to a background ID keeps it; any random background type is
                // resolved again by the util for the HighTouch display type.
                val backgroundId = if (homeAchieveComment.backgroundType() != CommentBackgroundType.Id) {
                    // ID指定でない場合はバックグラウンドを取得し直す
                    curvesCommentUtil.pickBackgroundId(
                        randomType = homeAchieveComment.backgroundType(),
                        displayType = CommentDisplayType.HighTouch
                    )
                } else {
                    // Used as given when the background type is Id.
                    homeAchieveComment.backgroundId()
                }

                // 背景ID保存
                when (CommentBackgroundType.getCommentBackgroundType(backgroundId)) {
                    // Only the four random background categories are remembered, each in its own
                    // preference; any other category leaves the stored IDs unchanged.
                    CommentBackgroundType.NormalRandom -> pref.highTouchNormalBgId = backgroundId.rawValue
                    CommentBackgroundType.NormalAfterRandom -> pref.highTouchAfterBgId = backgroundId.rawValue
                    CommentBackgroundType.SpecialFlareRandom -> pref.highTouchFlareBgId = backgroundId.rawValue
                    CommentBackgroundType.SpecialFlagRandom -> pref.highTouchFlagBgId = backgroundId.rawValue
                    else -> {}
                }

                // 画像がランダム指定の場合は画像IDをランダムに取得
                val imageId = if (homeAchieveComment.imageType() == CommentImageType.Random) {
                    // A random image type is replaced with a concrete ID here, so every layout
                    // below receives an actual image ID.
                    curvesCommentUtil.pickRandomImageId()
                } else {
                    // Non-random image types pass their own ID straight through.
                    homeAchieveComment.imageId()
                }

                // 今月に目標設定した履歴があるか
                val today = LocalDate.now()
                // True only when some plan-change history falls in the current device year and
                // month and has targetSettingDisplay set. A missing customer or missing history
                // list gives false.
                val isGoalSetThisMonth = ownCustomer?.customerPlanChangedHistories?.any { history ->
                    com.google.crypto.tink.c.toLocalDate(history.createdAt).year == today.year &&
                        com.google.crypto.tink.c.toLocalDate(history.createdAt).monthValue == today.monthValue &&
                        history.targetSettingDisplay
                } ?: false

                // 表示コメントの取得
                val comment = if (!topComment.curvesCommentWorkouts.isNullOrEmpty()) {
                    // 表示コメントのカスタム項目の文言置換(回数は10回単位、分数は100分単位で切り捨て)
                    homeAchieveComment.comment.replace(
                        getString(R.string.curves_comment_replace_name),
                        (activity?.application as CurvesApplication).customerDataModel?.name ?: ""
                    ).replace(
                        getString(R.string.curves_comment_replace_total_work_count),
                        topComment.totalWorkoutTimes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_monthly_workout_minutes),
                        if (topComment.monthlyWorkoutMinutes > 100) (floor((topComment.monthlyWorkoutMinutes / 100).toDouble()) * 100).toInt()
                            .toString() else topComment.monthlyWorkoutMinutes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_total_workout_minutes),
                        topComment.totalWorkoutMinutes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_monthly_goal),
                        (topComment.monthlyGoalDays ?: 0).toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_shop_total_work_days_count),
                        topComment.totalStoreWorkoutTimes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_shop_total_work_count),
                        ownCustomer?.let { customer -> if (customer.attendanceCount > 10) (floor((customer.attendanceCount / 10).toDouble()) * 10).toInt()
                            .toString() else customer.attendanceCount.toString() } ?: ""
                    ).replace(
                        getString(R.string.curves_comment_replace_shop_monthly_work_days_count),
                        topComment.monthlyStoreWorkoutTimes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_shop_daily_work_count),
                        topComment.dailyStoreWorkoutTimes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_shop_total_work_minutes_count),
                        topComment.totalStoreWorkoutMinutes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_shop_monthly_work_minutes_count),
                        topComment.monthlyStoreWorkoutMinutes.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_total_work_days_count),
                        (topComment.totalStoreWorkoutTimes + topComment.totalWorkoutDays).toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_total_work_count),
                        (topComment.totalStoreWorkoutTimes + topComment.totalWorkoutTimes).toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_monthly_work_days_count),
                        (topComment.monthlyStoreWorkoutTimes + topComment.monthlyWorkoutDays).toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_daily_work_count),
                        (topComment.dailyStoreWorkoutTimes + topComment.dailyWorkoutTimes).toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_total_work_minutes_count),
                        (topComment.totalStoreWorkoutMinutes + topComment.totalWorkoutMinutes).toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_monthly_work_minutes_count),
                        (topComment.monthlyWorkoutMinutes + topComment.monthlyStoreWorkoutMinutes).let { minutes ->
                            if (minutes > 100) (floor((minutes / 100).toDouble()) * 100).toInt() else minutes
                        }.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_target_monthly_workout_count),
                        topComment.monthlyGoalPlayCount.toString()
                    ).replace(
                        getString(R.string.curves_comment_replace_house_shop_monthly_work_count),
                        (topComment.monthlyOuchiWorkoutTimes + topComment.monthlyStoreWorkoutTimes).let { times ->
                            if (times > 10) (floor((times / 10).toDouble()) * 10).toInt() else times
                        }.toString()
                    )
                } else {
                    ""
                }

                // The comment text above is built by chaining replace calls, so every token found
                // gets its figure and tokens absent from the text are ignored. Only four figures
                // are rounded down, and only when above the threshold. Monthly minutes of 257
                // become 200. Combined monthly minutes of 80 + 45 = 125 become 100. Attendance of
                // 37 becomes 30, while exactly 10 stays 10. Combined monthly counts of 7 + 8 = 15
                // become 10. All other figures are shown whole, and a missing name becomes empty
                // text.
                val screenVariety = homeAchieveComment.screenVariety
                when {
                    // Checked first, so the whole-body goal achievement variety always takes the
                    // Type2 layout.
                    screenVariety == CommentScreenVariety.GoalAchievementWholeBody.rawValue -> {
                        // ゴール達成(全身)の場合はType2のレイアウトを表示させる
                        binding.commentLayoutType2.apply {
                            visibility = View.VISIBLE
                            // The application's date wins; without it the device's current date is
                            // passed instead.
                            val date = thisDateAt?.let { dateAt ->
                                com.google.crypto.tink.c.toLocalDate(dateAt)
                            } ?: run { LocalDate.now() }
                            // Type2 also needs the source figures, the goal-set flag and the date,
                            // not just the text and images.
                            bindComment(topComment, comment, backgroundId, imageId, isGoalSetThisMonth, date)
                        }
                    }
                    // This condition holds for every variety other than the time-comment goal
                    // achievement, so all remaining and unknown varieties use the plain comment
                    // layout.
                    screenVariety == CommentScreenVariety.CommentWholeBody.rawValue ||
                        screenVariety != CommentScreenVariety.GoalAchievementTimeComment.rawValue -> {
                        // それ以外の場合はコメントのレイアウトを表示させる
                        binding.commentLayout.apply {
                            visibility = View.VISIBLE
                            // The plain layout is given only the final text, background and image,
                            // with no workout figures or date.
                            bindComment(
                                comment,
                                backgroundId,
                                imageId
                            )
                        }
                    }
                    else -> { // ゴール達成(時間コメント)の場合はType1のレイアウトを表示させる
                        // Reached only when the variety equals the time-comment goal achievement
                        // value.
                        binding.commentLayoutType1.apply {
                            visibility = View.VISIBLE
                            val date = thisDateAt?.let { dateAt ->
                                com.google.crypto.tink.c.toLocalDate(dateAt)
                            } ?: run { LocalDate.now() }
                            // Marks the display as coming from the top screen and passes the same
                            // date fallback as Type2.
                            showComment(
                                topComment,
                                comment,
                                backgroundId,
                                imageId,
                                PraiseCommentTransitionSource.TOP,
                                isGoalSetThisMonth,
                                date,
                                0
                            )
                        }
                    }
                }
                // 月間ゴールの褒めコメントの場合はメッセージを更新し、ゴール日数に達していればClapのSEを流す
                if (homeAchieveComment.commentType == CurvesCommentType.MonthlyGoal.rawValue) {
                    // Sent only for monthly goal comments, identified by the chosen comment's ID.
                    achievementPraiseCommentViewModel.updateCurvesMessage(homeAchieveComment.id)
                    // The clap plays only when the goal is set and the workout days equal it
                    // exactly, so a month already past the goal stays silent. It is played
                    // non-looping and only when the host is a LessonActivity.
                    if (topComment.monthlyGoalDays != null && topComment.monthlyGoalDays == topComment.monthlyWorkoutDays) {
                        (activity as? LessonActivity)?.also { lessonActivity ->
                            lessonActivity.playBgm(R.raw.clap_goal, false)
                        }
                    }
                }
            }
        }
        // Returned in every case.
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
