/*
 * Shows a praise comment card without workout figures. The layout is inflated once in init, and
 * bindComment fills it with an animated comment, resources picked through CurvesCommentUtil from
 * the background id, and a figure image picked from the image id alone.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.common.CommentImageId
import com.mibenex.memberapp.databinding.PraiseCommentBinding
import com.mibenex.memberapp.util.CurvesCommentUtil

class AchievementPraiseCommentType3View@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {
    private val curvesCommentUtil by lazy { CurvesCommentUtil(context) }
    // DataBinding
    private var binding: PraiseCommentBinding? = null

    init {
        bindViews()
    }

    /**
     * Viewを初期化する
     */
    private fun bindViews() {
        binding = PraiseCommentBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * コメントを設定する
     *
     * @param comment コメント
     * @param backgroundId コメントの背景ID
     * @param imageId コメントの画像ID
     */
    fun bindComment(
        comment: String,
        backgroundId: CommentBackgroundId,
        imageId: CommentImageId
    ) {
        // binding is set in init and never cleared, so this block runs whenever bindComment is
        // called on a constructed view.
        binding?.let { binding ->
            val backgroundRes = curvesCommentUtil.getBackgroundResources(backgroundId)
            // The first resource of the background pair goes to girlImage, and the second becomes
            // the comment layout's background.
            binding.girlImage.setImageResource(backgroundRes.first)
            binding.commentLayout.setBackgroundResource(backgroundRes.second)
            binding.commentText.apply {
                targetText = comment
                // アニメーション表示する
                show()
            }
            // 人物画像を設定する
            binding.praiseIcon.setImageResource(
                    curvesCommentUtil.getFootViewImageRes(
                            commentImageId = imageId
                    )
            )
        }
    }
}
