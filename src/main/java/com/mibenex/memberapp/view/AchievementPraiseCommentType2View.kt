/*
 * Shows one praise comment card for a month: a speech-bubble background, the monthly goal beside
 * the workouts done, an animated comment, the year and month, and a figure image. The layout is
 * inflated once in init and kept in binding. bindComment fills it from the workout data and the
 * background and image ids, with CurvesCommentUtil mapping those ids to drawable resources.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentImageId
import com.mibenex.memberapp.databinding.AchievementPraiseLayoutBinding
import com.mibenex.memberapp.extension.format
import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CurvesCommentUtil
import org.threeten.bp.LocalDate

class AchievementPraiseCommentType2View @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val curvesCommentUtil by lazy { CurvesCommentUtil(context) }

    // DataBinding
    private var binding: AchievementPraiseLayoutBinding? = null

    init {
        bindViews()
    }

    private fun bindViews() {
        binding = AchievementPraiseLayoutBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
        )
    }

    fun bindComment(
            commentWorkout: CurvesCommentWorkoutRequirement,
            comment: String,
            backgroundId: CommentBackgroundId,
            imageId: CommentImageId,
            showTitle: Boolean,
            targetDate: LocalDate
    ) {
        binding?.let { binding ->
            // 背景画像を設定する
            val bubbleRootBackgroundRes = curvesCommentUtil.getBackgroundResources(backgroundId)
            binding.bubbleImage.setImageResource(bubbleRootBackgroundRes.first)
            binding.rootLayout.setBackgroundResource(bubbleRootBackgroundRes.second)
            // 目標回数セクションの文言設定
            val workoutCount =
                    commentWorkout.monthlyOuchiWorkoutTimes + commentWorkout.monthlyStoreWorkoutTimes
            // The goal is shown in the goal text and the achieved count in the exercise count text.
            binding.valueText.text = commentWorkout.monthlyGoalPlayCount.toString()
            // The count adds the month's home and in-store workouts, so 3 at home and 5 in store
            // shows 8.
            binding.countText.text = workoutCount.toString()
            binding.commentText.apply {
                targetText = comment
                // アニメーション表示する
                show()
            }
            // 年度と月の表示設定
            val dateText = context.getString(R.string.achievement_praise_comment_ym_format)
            // The year and month layout comes from the pattern in the string resource, which
            // format applies to targetDate.
            binding.yearMonthText.text = targetDate.format(dateText)
            // 人物画像を設定する
            binding.girlImage.setImageResource(
                    curvesCommentUtil.getFootViewImageRes(
                            commentImageId = imageId
                    )
            )
            // showTitleがtrueの場合のみtitleを表示する
            if (showTitle) {
                // When showTitle is false the title's visibility is left as the layout or an
                // earlier bind set it.
                binding.titleText.visibility = View.VISIBLE
            }
        }
    }
}
