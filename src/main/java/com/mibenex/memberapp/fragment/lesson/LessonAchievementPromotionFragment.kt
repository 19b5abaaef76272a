/*
 * Shows a promotion comment after a lesson achievement and then leads on to the achievement
 * screen. onCreateView asks the view model to fetch the comment and observes two LiveData values.
 * The comment value sets the promotion background and bubble images and animates the text, and the
 * loading value toggles the progress bar. The next button finishes the host activity and starts
 * AchievementActivity marked as coming from a lesson.
 */
package com.mibenex.memberapp.fragment.lesson

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.AchievementActivity
import com.mibenex.memberapp.common.AchievementTransitionSource
import com.mibenex.memberapp.common.CommentBackgroundId
import com.mibenex.memberapp.databinding.AchievementGoalBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CurvesCommentUtil
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentLessonAchievementPromotionViewModel

class LessonAchievementPromotionFragment : BaseMemberFragment() {

    /**
     * Lazy, so baseActivity, which is set in onAttach, is read only on first use, after the
     * fragment is attached.
     */
    val promotionViewModel: FragmentLessonAchievementPromotionViewModel by lazy {
        ViewModelFactory(
            { FragmentLessonAchievementPromotionViewModel(baseActivity) },
            FragmentLessonAchievementPromotionViewModel::class
        ).get(this)
    }
    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    val commentUtil by lazy {CurvesCommentUtil(requireContext())}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: AchievementGoalBinding = AchievementGoalBinding.inflate(
            inflater,
            container,
            false
        )

        binding.lifecycleOwner = viewLifecycleOwner

        // The fetch starts before the observers are registered. LiveData hands its latest value to
        // an observer when it becomes active, so a result posted early is still shown.
        promotionViewModel.getCurvesAchievementPromotionComment()

        binding.comment.apply {
            setText(getString(R.string.lesson_achievement_promotion_next_button))
            com.google.crypto.tink.c.setOnThrottledClickListener(layout) { view ->
                activity?.finish()
                // The extra under "transition_source" tells the new activity that it was opened
                // from a lesson.
                startActivity(Intent(context, AchievementActivity::class.java).also {
                    it.putExtra("transition_source", AchievementTransitionSource.Lesson)
                })
            }
        }

        // The fetched comment is shown with the member's name on the promotion's background and bubble.
        promotionViewModel.curvesBasicComment.observe(viewLifecycleOwner) { promotion ->
            commentUtil.getBackgroundResources(CommentBackgroundId.PromotionOne).let { (background, bubble) -> binding.arrow.setImageResource(background); binding.icon.setImageResource(bubble) }
            // A null promotion or comment leaves targetText null, and a missing customer name
            // removes the placeholder.
            binding.text.apply { targetText = promotion?.comment?.replace(getString(R.string.curves_comment_replace_name), (activity?.application as CurvesApplication).customerDataModel?.name ?: ""); start() }
        }

        // GONE rather than INVISIBLE, so the bar takes no space when nothing is loading.
        promotionViewModel.isLoading.observe(viewLifecycleOwner, Observer { isLoading ->
            binding.progressbar.visibility = if (isLoading) View.VISIBLE else View.GONE
        })

        return binding.root
    }

    companion object {
        private const val REQUEST_CODE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
