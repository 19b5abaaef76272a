/*
 * Moves the lesson start screen on once two load flags are both Loaded, and prepares the intro
 * video while loading. A Loaded value here is acted on only if viewModel.updateStatus is also
 * Loaded. The logic mirrors LessonStartNavObserver, which checks viewModel.loadStatus instead.
 * Whichever observer fires second finds both flags Loaded and navigates. During Loading, practice
 * data skips the video entirely by marking lessonStartViewModel Loaded at once.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.common.ExerciseType
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.databinding.VideoBinding
import com.mibenex.memberapp.model.customer.CustomerPracticeDataModel
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.HomeViewModel

class LessonStartLoadObserver(
    private val viewModel: HomeViewModel,
    private val practiceData: CustomerPracticeDataModel?,
    private val fragment: LessonStartFragment,
    private val exerciseType: Int,
    private val binding: VideoBinding
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        value as LoadStatus?
        if (value == LoadStatus.Loaded && viewModel.updateStatus.value == LoadStatus.Loaded) {
            // Branches are checked in order: practice data, then an existing customerKarte, then
            // the exercise type.
            when {
                // Practice data and an existing karte both lead to the waiting screen. The as?
                // cast means BGM is reset only when the host is a LessonActivity.
                practiceData != null -> {
                    (fragment.activity as? LessonActivity)?.resetBgm()
                    fragment.findNavController().navigate(
                        R.id.action_lessonStartFragment_to_lessonWaitingFragment
                    )
                }

                viewModel.lessonCustomer.value?.lessonCustomer?.customerKarte != null -> {
                    (fragment.activity as? LessonActivity)?.resetBgm()
                    fragment.findNavController().navigate(
                        R.id.action_lessonStartFragment_to_lessonWaitingFragment
                    )
                }

                // Only the Stretch raw value goes to pain-part selection; every other type goes to
                // colour selection.
                exerciseType == ExerciseType.Stretch.rawValue ->
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_lessonStartFragment_to_lessonSelectPainPartsFragment)

                else ->
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_lessonStartFragment_to_lessonSelectColorFragment)
            }
            // Clearing loadStatus to None makes the Loaded check in LessonStartNavObserver fail
            // afterwards. A repeated Loaded update from the other flag then cannot navigate a
            // second time.
            viewModel.loadStatus.value = LoadStatus.None
        } else if (value == LoadStatus.Loading) {
            // With practice data, the intro video is never set up.
            if (practiceData != null) {
                fragment.lessonStartViewModel.loadStatus.value = LoadStatus.Loaded
            } else {
                // The path is an android.resource URI built from the app's package name and the
                // raw resource id of the intro movie.
                binding.videoView.setVideoPath("android.resource://${fragment.requireContext().packageName}/${R.raw.lesson_intro_movie}")
                binding.videoView.setOnPreparedListener(PlaybackPreparedListener(binding))
                // The completion listener receives the fragment as well as the binding, so it can
                // act on the fragment once playback ends.
                binding.videoView.setOnCompletionListener(
                    PlaybackCompletionListener(
                        fragment,
                        binding
                    )
                )
            }
        }
    }
}
