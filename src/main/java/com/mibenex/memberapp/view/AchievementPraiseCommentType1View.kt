/*
 * Renders a monthly workout praise card from a CurvesCommentWorkoutRequirement. The constructor
 * inflates ProfileBinding into this ConstraintLayout, and showComment then fills it in.
 * showComment maps two enums to drawables for the background, the speech bubble and the character
 * image. It computes the count and minute totals and writes them as text, and hands the main
 * comment string to charText. Up to four one-second ValueAnimators then count those values up.
 * Each animator passes an index from 0 to 3 to CommentAnimatorListener, and its start value
 * depends on whether transitionSource is TOP.
 */
package com.mibenex.memberapp.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentImageId
import com.mibenex.memberapp.common.PraiseCommentTransitionSource
import com.mibenex.memberapp.databinding.ProfileBinding
import com.mibenex.memberapp.extension.format
import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CurvesCommentUtil
import org.threeten.bp.LocalDate

class AchievementPraiseCommentType1View : ConstraintLayout {
    /**
     * Assigned once in the constructor; showComment's whole body runs inside binding?.also, so it
     * does nothing while this is null.
     */
    private var binding: ProfileBinding? = null

    private val curvesCommentUtilLazy = lazy { CurvesCommentUtil(context) }

    private val curvesCommentUtil: CurvesCommentUtil
        get() = curvesCommentUtilLazy.value

    /**
     * Two-argument constructor as used by XML inflation; passes defStyleAttr 0 and inflates with
     * attachToParent true, so the binding's views become children of this layout at once.
     */
    constructor(
        context: Context,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet, 0) {
        val inflater = LayoutInflater.from(context)
        binding = ProfileBinding.inflate(inflater, this, true)
    }

    /**
     * コメント表示処理
     *
     * @param commentWorkout コメント表示に使用するワークアウト情報
     * @param comment 吹き出しに表示する文言
     * @param backgroundId 背景の表示に使用する変数
     * @param imageId 表示する画像を選択する変数
     * @param transitionSource 遷移元用のパラメータ
     * @param showOutline 線付きの文字の表示
     * @param targetDate 年月表示に使用する日付
     * @param targetAddMinute トップ以外からの遷移時にアニメーション開始値から差し引く運動時間(分)
     */
    fun showComment(
        commentWorkout: CurvesCommentWorkoutRequirement,
        comment: String,
        backgroundId: CommentBackgroundId,
        imageId: CommentImageId,
        transitionSource: PraiseCommentTransitionSource,
        showOutline: Boolean,
        targetDate :LocalDate,
        targetAddMinute: Int
    ) {
        // Everything below needs a non-null binding; v is the binding object, and its properties
        // are the child views.
        binding?.also { v ->
            val imageBackStamp = when(backgroundId) {
                // Each branch yields (background drawable, bubble drawable), and bubble colours
                // repeat across groups: NormalOne, AfterOne and LightSix all use yellow. Because
                // this when is used as a value, it must cover every CommentBackgroundId entry, so
                // a new entry fails to compile until a branch is added here.
                CommentBackgroundId.NormalOne -> Pair(R.drawable.background_comment_101, R.drawable.lesson_comment_bubble_small_yellow)
                CommentBackgroundId.NormalTwo -> Pair(R.drawable.background_comment_102, R.drawable.lesson_comment_bubble_small_green)
                CommentBackgroundId.NormalThree -> Pair(R.drawable.background_comment_103, R.drawable.lesson_comment_bubble_small_blue)
                CommentBackgroundId.NormalFour -> Pair(R.drawable.background_comment_104, R.drawable.lesson_comment_bubble_small_pink)
                CommentBackgroundId.NormalFive -> Pair(R.drawable.background_comment_105, R.drawable.lesson_comment_bubble_small_violet)
                CommentBackgroundId.AfterOne -> Pair(R.drawable.background_comment_201, R.drawable.lesson_comment_bubble_small_yellow)
                CommentBackgroundId.AfterTwo -> Pair(R.drawable.background_comment_202, R.drawable.lesson_comment_bubble_small_green)
                CommentBackgroundId.AfterThree -> Pair(R.drawable.background_comment_203, R.drawable.lesson_comment_bubble_small_blue)
                CommentBackgroundId.AfterFour -> Pair(R.drawable.background_comment_204, R.drawable.lesson_comment_bubble_small_violet)
                CommentBackgroundId.SpecialFlareOne -> Pair(R.drawable.background_comment_301, R.drawable.lesson_comment_bubble_small_yellow)
                CommentBackgroundId.SpecialFlareTwo -> Pair(R.drawable.background_comment_302, R.drawable.lesson_comment_bubble_small_green)
                CommentBackgroundId.SpecialFlareThree -> Pair(R.drawable.background_comment_303, R.drawable.lesson_comment_bubble_small_blue)
                CommentBackgroundId.SpecialFlareFour -> Pair(R.drawable.background_comment_304, R.drawable.lesson_comment_bubble_small_pink)
                CommentBackgroundId.SpecialFlareFive -> Pair(R.drawable.background_comment_305, R.drawable.lesson_comment_bubble_small_violet)
                CommentBackgroundId.SpecialFlagOne -> Pair(R.drawable.background_comment_401, R.drawable.lesson_comment_bubble_small_yellow)
                CommentBackgroundId.SpecialFlagTwo -> Pair(R.drawable.background_comment_402, R.drawable.lesson_comment_bubble_small_green)
                CommentBackgroundId.SpecialFlagThree -> Pair(R.drawable.background_comment_403, R.drawable.lesson_comment_bubble_small_blue)
                CommentBackgroundId.SpecialFlagFour -> Pair(R.drawable.background_comment_404, R.drawable.lesson_comment_bubble_small_pink)
                CommentBackgroundId.SpecialFlagFive -> Pair(R.drawable.background_comment_405, R.drawable.lesson_comment_bubble_small_violet)
                CommentBackgroundId.MonthlyGoalOne -> Pair(R.drawable.background_comment_2010, R.drawable.lesson_comment_bubble_small_pink)
                CommentBackgroundId.PromotionOne -> Pair(R.drawable.background_comment_3010, R.drawable.lesson_comment_bubble_small_green)
                CommentBackgroundId.LightOne -> Pair(R.drawable.background_comment_501, R.drawable.lesson_comment_bubble_small_yellow)
                CommentBackgroundId.LightTwo -> Pair(R.drawable.background_comment_502, R.drawable.lesson_comment_bubble_small_green)
                CommentBackgroundId.LightThree -> Pair(R.drawable.background_comment_503, R.drawable.lesson_comment_bubble_small_blue)
                CommentBackgroundId.LightFour -> Pair(R.drawable.background_comment_504, R.drawable.lesson_comment_bubble_small_pink)
                CommentBackgroundId.LightFive -> Pair(R.drawable.background_comment_505, R.drawable.lesson_comment_bubble_small_violet)
                CommentBackgroundId.LightSix -> Pair(R.drawable.background_comment_506, R.drawable.lesson_comment_bubble_small_yellow)
                CommentBackgroundId.LightSeven -> Pair(R.drawable.background_comment_507, R.drawable.lesson_comment_bubble_small_yellow)
                }
            // first goes to badgeImage and second to imageView; reordering the Pair members would
            // swap which view shows the background and which the bubble.
            v.badgeImage.setImageResource(imageBackStamp.first)
            v.imageView.setImageResource(imageBackStamp.second)

            // Combined session count, e.g. 5 store + 2 ouchi = 7; it is both the text shown and
            // the end value of the index-2 animation.
            val takaTotal  = commentWorkout.monthlyStoreWorkoutTimes + commentWorkout.monthlyOuchiWorkoutTimes
            // Adds monthlyWorkoutMinutes to monthlyStoreWorkoutMinutes, e.g. 100 + 20 = 120; this
            // is the end value of the index-3 animation.
            val jikanTotal = commentWorkout.monthlyWorkoutMinutes + commentWorkout.monthlyStoreWorkoutMinutes

            // Final values are written as text first, so they stay visible whenever the matching
            // animation below is skipped by its guard.
            v.labelText.text = commentWorkout.monthlyGoalPlayCount.toString()
            v.subtitleText.text = takaTotal.toString()
            v.valueText.text = commentWorkout.monthlyOuchiWorkoutTimes.toString()
            v.footerText.text = commentWorkout.monthlyStoreWorkoutTimes.toString()
            v.captionText.text = jikanTotal.toString()

            // メイン文言
            v.charText
                .apply { targetText = comment }
                .start()
            // The year/month layout comes from the achievement_praise_comment_ym_format string
            // resource, so changing the display pattern is a resource edit.
            v.titleText.text = targetDate.format(context.getString(R.string.achievement_praise_comment_ym_format))

            // Same exhaustive-when rule as the background table: each CommentImageId maps to the
            // upper_view_girl drawable with the same numeric suffix, and a new enum entry needs a
            // branch here.
            val imageInstr = when(imageId) {
                CommentImageId.CommentGirl101 -> R.drawable.upper_view_girl_101
                CommentImageId.CommentGirl102 -> R.drawable.upper_view_girl_102
                CommentImageId.CommentGirl103 -> R.drawable.upper_view_girl_103
                CommentImageId.CommentGirl104 -> R.drawable.upper_view_girl_104
                CommentImageId.CommentGirl105 -> R.drawable.upper_view_girl_105
                CommentImageId.CommentGirl106 -> R.drawable.upper_view_girl_106
                CommentImageId.CommentGirl107 -> R.drawable.upper_view_girl_107
                CommentImageId.CommentGirl108 -> R.drawable.upper_view_girl_108
                CommentImageId.CommentGirl109 -> R.drawable.upper_view_girl_109
                CommentImageId.CommentGirl110 -> R.drawable.upper_view_girl_110
                CommentImageId.CommentGirl201 -> R.drawable.upper_view_girl_201
                CommentImageId.CommentGirl202 -> R.drawable.upper_view_girl_202
                CommentImageId.CommentGirl203 -> R.drawable.upper_view_girl_203
                CommentImageId.CommentGirl204 -> R.drawable.upper_view_girl_204
                CommentImageId.CommentGirl205 -> R.drawable.upper_view_girl_205
                CommentImageId.CommentGirl206 -> R.drawable.upper_view_girl_206
                CommentImageId.CommentGirl207 -> R.drawable.upper_view_girl_207
                CommentImageId.CommentGirl208 -> R.drawable.upper_view_girl_208
                CommentImageId.CommentGirl209 -> R.drawable.upper_view_girl_209
                CommentImageId.CommentGirl210 -> R.drawable.upper_view_girl_210
                CommentImageId.CommentGirl301 -> R.drawable.upper_view_girl_301
                CommentImageId.CommentGirl302 -> R.drawable.upper_view_girl_302
                CommentImageId.CommentGirl303 -> R.drawable.upper_view_girl_303
                CommentImageId.CommentGirl304 -> R.drawable.upper_view_girl_304
                CommentImageId.CommentGirl305 -> R.drawable.upper_view_girl_305
                CommentImageId.CommentGirl306 -> R.drawable.upper_view_girl_306
                CommentImageId.CommentGirl307 -> R.drawable.upper_view_girl_307
                CommentImageId.CommentGirl308 -> R.drawable.upper_view_girl_308
                CommentImageId.CommentGirl309 -> R.drawable.upper_view_girl_309
                CommentImageId.CommentGirl310 -> R.drawable.upper_view_girl_310
                CommentImageId.CommentGirl401 -> R.drawable.upper_view_girl_401
                CommentImageId.CommentGirl402 -> R.drawable.upper_view_girl_402
                CommentImageId.CommentGirl403 -> R.drawable.upper_view_girl_403
                CommentImageId.CommentGirl404 -> R.drawable.upper_view_girl_404
                CommentImageId.CommentGirl405 -> R.drawable.upper_view_girl_405
                CommentImageId.CommentGirl406 -> R.drawable.upper_view_girl_406
                CommentImageId.CommentGirl407 -> R.drawable.upper_view_girl_407
                CommentImageId.CommentGirl408 -> R.drawable.upper_view_girl_408
                CommentImageId.CommentGirl409 -> R.drawable.upper_view_girl_409
                CommentImageId.CommentGirl410 -> R.drawable.upper_view_girl_410
                CommentImageId.CommentGirl1101 -> R.drawable.upper_view_girl_1101
                CommentImageId.CommentGirl1102 -> R.drawable.upper_view_girl_1102
                CommentImageId.CommentGirl1103 -> R.drawable.upper_view_girl_1103
                CommentImageId.CommentGirl1104 -> R.drawable.upper_view_girl_1104
                CommentImageId.CommentGirl1105 -> R.drawable.upper_view_girl_1105
                CommentImageId.CommentGirl1201 -> R.drawable.upper_view_girl_1201
                CommentImageId.CommentGirl1202 -> R.drawable.upper_view_girl_1202
                CommentImageId.CommentGirl1203 -> R.drawable.upper_view_girl_1203
                CommentImageId.CommentGirl1204 -> R.drawable.upper_view_girl_1204
                CommentImageId.CommentGirl1205 -> R.drawable.upper_view_girl_1205
                CommentImageId.CommentGirl1301 -> R.drawable.upper_view_girl_1301
                CommentImageId.CommentGirl1302 -> R.drawable.upper_view_girl_1302
                CommentImageId.CommentGirl1303 -> R.drawable.upper_view_girl_1303
                CommentImageId.CommentGirl1304 -> R.drawable.upper_view_girl_1304
                CommentImageId.CommentGirl1305 -> R.drawable.upper_view_girl_1305
                CommentImageId.CommentGirl1401 -> R.drawable.upper_view_girl_1401
                CommentImageId.CommentGirl1402 -> R.drawable.upper_view_girl_1402
                CommentImageId.CommentGirl1403 -> R.drawable.upper_view_girl_1403
                CommentImageId.CommentGirl1404 -> R.drawable.upper_view_girl_1404
                CommentImageId.CommentGirl1405 -> R.drawable.upper_view_girl_1405
                CommentImageId.CommentGirl1501 -> R.drawable.upper_view_girl_1501
                CommentImageId.CommentGirl1502 -> R.drawable.upper_view_girl_1502
                CommentImageId.CommentGirl1503 -> R.drawable.upper_view_girl_1503
                CommentImageId.CommentGirl1504 -> R.drawable.upper_view_girl_1504
                CommentImageId.CommentGirl9020 -> R.drawable.upper_view_girl_9020
                }
            // キャラクター画像
            v.iconImage.setImageResource(imageInstr)

            // 文言に縁をつける
            if (showOutline) {
                // Only switches the outline on; when showOutline is false the visibility stays as
                // the layout or an earlier call left it.
                v.outlineText.visibility = View.VISIBLE
            }

            // 遷移元に応じて回数のカウントアップアニメーションを行う
            if (transitionSource == PraiseCommentTransitionSource.TOP) {
                // From TOP, store times count up from the previous value, e.g. 3 → 5, only when
                // the count grew; an equal or smaller current value starts nothing.
                if (commentWorkout.beforeMonthlyStoreWorkoutTimes < commentWorkout.monthlyStoreWorkoutTimes) {
                    // Every animator here lasts 1000 ms and starts as soon as it is built, so all
                    // the counters run in parallel; no reference to any of them is kept after
                    // start().
                    ValueAnimator.ofInt(
                        commentWorkout.beforeMonthlyStoreWorkoutTimes,
                        commentWorkout.monthlyStoreWorkoutTimes
                    ).also { animator: ValueAnimator ->
                        animator.duration = 1000L
                        // Index 0 tags this counter for CommentAnimatorListener, which also gets
                        // the binding; the other animators pass 1, 2 and 3.
                        animator.addUpdateListener(CommentAnimatorListener(v, 0))
                        animator.start()
                    }
                }
            } else {
                // From any other source the ouchi count always steps up by exactly one, from
                // monthlyOuchiWorkoutTimes - 1 to monthlyOuchiWorkoutTimes, with no growth check.
                ValueAnimator.ofInt(
                    commentWorkout.monthlyOuchiWorkoutTimes - 1,
                    commentWorkout.monthlyOuchiWorkoutTimes
                ).also { animator: ValueAnimator ->
                    animator.duration = 1000L
                    animator.addUpdateListener(CommentAnimatorListener(v, 1))
                    animator.start()
                }
            }

            // From TOP the start is the total before store sessions were added, e.g. ouchi 2 +
            // before-store 3 = 5 counting up to 7.
            val monthlyFromValue = if (transitionSource == PraiseCommentTransitionSource.TOP) {
                commentWorkout.monthlyOuchiWorkoutTimes + commentWorkout.beforeMonthlyStoreWorkoutTimes
            } else {
                // One below the total, e.g. 6 → 7, matching the single-step ouchi animation above.
                takaTotal - 1
            }
            // From TOP this holds only when store times increased, since takaTotal differs from
            // the start only in the store part; takaTotal - 1 always passes.
            if (monthlyFromValue < takaTotal) {
                ValueAnimator.ofInt(monthlyFromValue, takaTotal)
                    .also { animator: ValueAnimator ->
                        animator.duration = 1000L
                        animator.addUpdateListener(CommentAnimatorListener(v, 2))
                        animator.start()
                    }
            }

            // From TOP the start keeps monthlyWorkoutMinutes and swaps in the earlier store
            // minutes, so only the store-minute gain is animated, e.g. store 10 → 20 with 100
            // other minutes gives 110 → 120.
            val monthlyWorkoutFrom = if (transitionSource == PraiseCommentTransitionSource.TOP) {
                commentWorkout.monthlyWorkoutMinutes + commentWorkout.beforeMonthlyStoreWorkoutMinutes
            } else {
                // targetAddMinute is taken off the total, e.g. 120 - 30 counts 90 → 120.
                jikanTotal - targetAddMinute
            }
            // A targetAddMinute of 0 or less, or no store-minute gain from TOP, fails this check,
            // and the caption keeps the text set above with no animation.
            if (monthlyWorkoutFrom < jikanTotal) {
                ValueAnimator.ofInt(monthlyWorkoutFrom, jikanTotal)
                    .also { animator: ValueAnimator ->
                        animator.duration = 1000L
                        animator.addUpdateListener(CommentAnimatorListener(v, 3))
                        animator.start()
                    }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
