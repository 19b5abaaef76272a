/*
 * Shows the next-lesson screen bound to a fragment-scoped LessonScheduleViewModel, turning on the
 * host's video chat when the host is a LessonActivity. Each schedule emitted by that view model is
 * copied into an activity-scoped FeedbackViewModel as deliveryProgramTargetId, and its start time
 * becomes statusMessage. Tapping the title bar ends video chat, releases the meeting service and
 * moves on to the after-select-theme destination.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import com.google.crypto.tink.c
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.CurvesDayOfWeek
import com.mibenex.memberapp.databinding.ViewModelBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.LessonScheduleViewModel

class LessonLiveInformationFragment : BaseMemberFragment() {

    companion object {
        const val defaultFlag = 0
    }

    /**
     * Scoped to this fragment through get(this), so a new instance comes with each new fragment;
     * lazy, so it is first built inside onCreateView.
     */
    private val lessonLiveInformationViewModel: LessonScheduleViewModel by lazy {
        ViewModelFactory(
            { LessonScheduleViewModel(baseActivity) },
            LessonScheduleViewModel::class
        ).get(this)
    }

    /**
     * Scoped to the activity, so fragments of the same activity that fetch it this way share its
     * fields; requireActivity() throws if the fragment is not attached.
     */
    private val workoutViewModel: FeedbackViewModel by lazy {
        ViewModelFactory(
            { FeedbackViewModel() },
            FeedbackViewModel::class
        ).get(requireActivity())
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding: ViewModelBinding = ViewModelBinding.inflate(inflater, container, false)

        // Tying the binding to the view lifecycle stops layout updates from LiveData once the view
        // is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setViewModel(lessonLiveInformationViewModel)

        // Hosts other than LessonActivity skip this, and the click handler below then only
        // navigates.
        if (activity is LessonActivity) {
            (activity as LessonActivity).setVideoChatVisible(true)
        }
        // Order matters: stop the chat, unbind the service, then hide the chat; navigation runs
        // whatever the host type is.
        com.google.crypto.tink.c.setOnThrottledClickListener(binding.titleBar.layout) {
            if (activity is LessonActivity) {
                (activity as LessonActivity).stopVideoChat()
                if (activity is LessonActivity) {
                    (activity as LessonActivity).run {
                        // The flag prevents a second unbindService call, which Android rejects
                        // with an IllegalArgumentException for a connection that is not bound.
                        if (isServiceBound) {
                            unbindService(meetingConnection)
                            isServiceBound = false
                        }
                        setVideoChatVisible(false)
                    }
                }
            }
            // The destination receives backButtonVisible as false.
            val bundle = Bundle().apply {
                putBoolean("backButtonVisible", false)
            }
            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .navigate(R.id.action_lessonLiveInformationFragment_to_lessonAfterSelectThemeFragment, bundle)
        }

        // Starts loading the schedule before the observer below is attached; lessonSchedule is then
        // observed with the view lifecycle, so updates stop when the view is destroyed.
        lessonLiveInformationViewModel.getLatestSchedule()
        lessonLiveInformationViewModel.lessonSchedule.observe(viewLifecycleOwner, Observer {
            // A null schedule clears any earlier target id. For the date text, "M/d" and "H:mm"
            // give forms such as 3/5 and 9:05, and dayOfWeek.value runs from 1 for Monday to 7 for
            // Sunday before CurvesDayOfWeek.convert turns it into a name.
            workoutViewModel.deliveryProgramTargetId = it?.deliveryProgramTargetId
            // The title shows the next lesson's start as home shows a lesson's date; null with no schedule.
            lessonLiveInformationViewModel.statusMessage.value = it?.startAt?.let { startAt ->
                c.formatWith(c.toLocalDateTime(startAt), "＜次回＞\nM/d(${CurvesDayOfWeek.convert(c.toLocalDateTime(startAt).dayOfWeek.value).dayOfWeekName})\n H:mm～")
            }
        })

        return binding.root
    }
}
