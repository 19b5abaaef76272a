/*
 * Builds the waiting screen and uses the activity-scoped FeedbackViewModel to decide whether to
 * start the video chat or to show the member's own camera preview and move on. While isLoading is
 * true it calls startVideoChat and stays on this screen. When isLoading is false it rearranges the
 * activity's video layout, binds the preview and then navigates straight to the lesson main
 * screen.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.databinding.LessonWaitingBaseBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.PlaceholderViewModel

/**待機画面表示*/
class LessonWaitingFragment : BaseMemberFragment() {

    /**DataBinding*/
    private var binding: LessonWaitingBaseBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LessonWaitingBaseBinding.inflate(inflater, container, false)
        binding?.run {
            setHandler(ViewModelProvider(this@LessonWaitingFragment).get(PlaceholderViewModel::class.java))
            setApplication(activity?.application as CurvesApplication)
            // ViewModelProvider with the activity returns the instance shared by every fragment of
            // that activity, so state set elsewhere in the same activity is seen here.
            viewModel = activity?.let { ViewModelProvider(it).get(FeedbackViewModel::class.java) }
            lifecycleOwner = viewLifecycleOwner
            // The cast accepts null but throws if the host activity is not a LessonActivity.
            val activity = activity as LessonActivity?
            c.setOnThrottledClickListener(titleBinding.divider) { showSuspendWorkoutDialog() }
            titleBinding.icon.setImageResource(R.drawable.preparation_girl)
            c.setTextHighlighted(preparationNote, getString(R.string.lesson_waiting_note), getString(R.string.lesson_waiting_note_color), requireContext().getColor(R.color.pink))
            when {
                viewModel?.isLoading == true -> {
                    activity?.startVideoChat(viewModel?.selectedLevel.toString())
                }
                // Also taken when viewModel is null, since isLoading is then not true.
                activity != null -> {
                    activity.checkAudioVolume()
                    val view: View = activity.findViewById<View>(android.R.id.content).rootView
                    activity.setVideoChatVisible(true)
                    val set = ConstraintSet()
                    //コンストレイントセットとconstraintLayoutを紐づけ
                    set.clone(activity.findViewById<ConstraintLayout>(R.id.video_chat_ui))
                    // Clearing the top constraint before connecting the bottom to the parent
                    // leaves the own-video preview pinned to the bottom edge instead of held
                    // between two anchors.
                    set.clear(R.id.video_own_static, ConstraintSet.TOP)
                    set.connect(R.id.video_own_static, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    set.applyTo(activity.findViewById<ConstraintLayout>(R.id.video_chat_ui))
                    view.findViewById<PreviewView>(R.id.video_own_static).visibility = View.VISIBLE
                    activity.videoHelper.bindPreview(view.findViewById(R.id.video_own_static), activity)
                }
            }
            // Runs after the when block, so the preview setup finishes before navigation; a null
            // viewModel skips navigation.
            if (viewModel?.isLoading?.not() == true) { findNavController().navigate(R.id.action_lessonWaitingFragment_to_lessonMainFragment, null) }
        }
        // root viewを返す
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the inflated view tree be released once the view is
        // destroyed; onCreateView assigns it again.
        binding = null
    }
}
