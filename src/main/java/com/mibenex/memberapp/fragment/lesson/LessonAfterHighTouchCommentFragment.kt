/*
 * Shows the first after-high-touch comment for the current step and hands the button tap to
 * LessonAfterHighTouchCommentClickListener. onCreateView observes listComment, then launches
 * getAfterHighTouchComments with the step index. The observer binds the comment's text, background
 * and image, then launches updateCurvesMessage for that comment's id. The step index comes from
 * FeedbackViewModel, which is scoped to the activity and so is shared with other screens there.
 * The comment view model is scoped to this fragment.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.common.CommentBackgroundType
import com.mibenex.memberapp.common.CommentDisplayType
import com.mibenex.memberapp.common.CommentImageType
import com.mibenex.memberapp.databinding.AchievementPraiseCommentBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CurvesCommentUtil
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentAfterHighTouchCommentViewModel
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.getAfterHighTouchComments
import com.mibenex.memberapp.viewmodel.updateCurvesMessage
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class LessonAfterHighTouchCommentFragment : BaseMemberFragment() {
    val pref: CurvesSharedPref by lazy { CurvesSharedPref(CurvesApplication.appContext) }
    val ownCustomer: CustomerDataModel? by lazy {
        (activity?.application as CurvesApplication).customerDataModel
    }
    private val curvesCommentUtil: CurvesCommentUtil by lazy {
        CurvesCommentUtil(requireContext())
    }

    // Shared with the hosting activity
    val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
    private val afterHighTouchCommentViewModel: FragmentAfterHighTouchCommentViewModel by lazy {
        ViewModelFactory(
            { FragmentAfterHighTouchCommentViewModel(baseActivity) },
            FragmentAfterHighTouchCommentViewModel::class
        ).get(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            AchievementPraiseCommentBinding.inflate(inflater, container, false)
        // Lets data-bound expressions in the layout observe LiveData for as long as the view
        // lives.
        binding.lifecycleOwner = viewLifecycleOwner

        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view doesn't stack observers. A null result or an empty
        // curvesCommentWorkouts still sets binding.comment, but nothing is bound and nothing is
        // marked read.
        afterHighTouchCommentViewModel.listComment.observe(viewLifecycleOwner) {
            binding.comment = it
            // The first comment is shown with the member's name, its background and image, and marked as read.
            it?.curvesCommentWorkouts?.firstOrNull()?.let { shown ->
                binding.commentLayout.bindComment(
                    shown.comment.replace(getString(R.string.curves_comment_replace_name), ownCustomer?.name ?: ""),
                    if (shown.backgroundType() != CommentBackgroundType.Id) curvesCommentUtil.pickBackgroundId(shown.backgroundType(), CommentDisplayType.HighTouch) else shown.backgroundId(),
                    if (shown.imageType() == CommentImageType.Random) curvesCommentUtil.pickRandomImageId() else shown.imageId()
                )
                // The coroutine is cancelled with the view's lifecycle scope. Each new value of
                // listComment launches it again for the first comment's id.
                viewLifecycleOwner.lifecycleScope.launch { afterHighTouchCommentViewModel.updateCurvesMessage(shown.id) }
            }
        }

        val stepIndex = workoutViewModel.stepIndex

        viewLifecycleOwner.lifecycleScope.launch {
            afterHighTouchCommentViewModel.getAfterHighTouchComments(stepIndex)
        }

        // The listener keeps the stepIndex read above, so it navigates by the step at view
        // creation rather than by any later value of workoutViewModel.stepIndex.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.redButton.layout, LessonAfterHighTouchCommentClickListener(this, stepIndex))

        return binding.root
    }
}
