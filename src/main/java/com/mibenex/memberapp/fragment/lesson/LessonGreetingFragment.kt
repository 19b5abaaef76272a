/*
 * Plays a lesson's greeting video and then hands off to the waiting screen. onCreateView inflates
 * the layout and builds the player client, whose completion callback stores the pain index and
 * navigates onward. It also attaches observers to three LiveData and starts a coroutine that
 * initialises the streaks token. Unless the exercise is already completed, that coroutine puts a
 * streaks code into mediaTitle, either from painComment or fetched from the server. The lifecycle
 * overrides pause, resume and release the player, and the coroutine scope is cancelled in
 * onDestroy or when the user confirms leaving.
 */
package com.mibenex.memberapp.fragment.lesson

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.google.crypto.tink.c
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.StreaksClient
import com.mibenex.memberapp.api.StreaksPlayerClient
import com.mibenex.memberapp.api.response.StreaksGreetingMaterial
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.StreaksMediaType
import com.mibenex.memberapp.databinding.VideoPlayerBinding2
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.StreaksMediaViewModel2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class LessonGreetingFragment : BaseMemberFragment() {
    /**
     * Scoped to the hosting activity through requireActivity, so painIndex, painComment and
     * exerciseCompleted outlive this fragment. Being lazy, the activity is only looked up on first
     * access.
     */
    private val workoutViewModelLazy = lazy {
        ViewModelFactory({ FeedbackViewModel() }, FeedbackViewModel::class).get(requireActivity())
    }
    internal val workoutViewModel by workoutViewModelLazy
    /**
     * Scoped to this fragment, unlike workoutViewModel.
     */
    private val lessonGreetingViewModelLazy = lazy {
        ViewModelFactory(
            { StreaksMediaViewModel2(CurvesApplication.instance) },
            StreaksMediaViewModel2::class
        ).get(this)
    }
    private val lessonGreetingViewModel by lessonGreetingViewModelLazy
    companion object {
        private const val INITIAL_INDEX = 0
    }
    /**
     * Runs on the main thread, so LiveData assignments and navigation in launched blocks are
     * allowed. It is not tied to the view lifecycle and is cancelled only in onDestroy or on
     * suspend confirmation.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)
    private var binding : VideoPlayerBinding2? = null
    internal var streaksClient: StreaksClient? = null
    internal var streaksPlayer: StreaksPlayerClient? = null
    internal var isPaused = false

    /**
     * Formats the playback URL from a string resource with the client's baseUrl and the code. Any
     * thrown error is logged, and the LiveData is then left unchanged.
     */
    internal suspend fun loadPlaybackMedia(client: StreaksClient, streaksCode: String, mediaType: StreaksMediaType) {
        runCatching {
            val url = getString(R.string.request_url_playback_streaks_v1_projects_medias, client.baseUrl, streaksCode)
            client.request(
                HttpMethod.GET,
                url,
                StreaksMediaDetail::class.java
            )
        }.onSuccess {
            // A Greeting result goes to primaryMedia and a Workout result goes to secondaryMedia.
            // Each assignment triggers the matching observer registered in onCreateView.
            when(mediaType) {
                StreaksMediaType.Greeting -> lessonGreetingViewModel.primaryMedia.value = it
                StreaksMediaType.Workout -> lessonGreetingViewModel.secondaryMedia.value = it
            }
        }.onFailure { e ->
            ErrorLogger.logError(e, "LessonGreetingFragment")
        }
    }

    private suspend fun fetchGreetingMaterial() {
        runCatching {
            val apiClient = ApiClient(baseActivity)
            apiClient.request(
                HttpMethod.GET,
                getString(R.string.request_path_streaks_get_greeting_material),
                StreaksGreetingMaterial::class.java
            )
        }.onSuccess { greetingMaterial ->
            lessonGreetingViewModel.mediaTitle.value = greetingMaterial?.greetingMaterial?.streaksCode
        }.onFailure { e ->
            ErrorLogger.logError(e, "LessonGreetingFragment")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Nullable because onDestroyView clears it, while coroutines from the longer-lived scope
        // may still touch it through safe calls.
        binding = VideoPlayerBinding2.inflate(inflater,container,false)
        binding?.apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // The flag is added here and is not cleared anywhere in this class.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        activity?.intent?.getStringExtra("meetingId")?.toIntOrNull()
        activity?.intent?.getStringExtra("videoId")
        streaksPlayer = StreaksPlayerClient(
            baseActivity, binding!!.root, R.id.lesson_greeting_video, R.id.lesson_greeting_video_frame, R.id.lesson_greeting_progress,
            { _: Boolean, paintIndex: Int ->
                workoutViewModel.painIndex = paintIndex
                findNavController().navigate(R.id.action_lessonGreetingFragment_to_lessonWaitingFragment)
            }
        )
        // Tapping the spacer opens the suspend-workout dialog. Its positive button ends up in
        // onSuspendWorkoutDialogPositiveClick.
        binding?.controls?.spacer?.let {
            c.setOnThrottledClickListener(it) {
                showSuspendWorkoutDialog()
            }
        }

        lessonGreetingViewModel.apply {
            // Each LiveData gets its own observer, told apart by the integers 0, 1 and 2. Because
            // they are bound to viewLifecycleOwner, they detach when the view is destroyed.
            primaryMedia.observe(viewLifecycleOwner, LessonGreetingObserver(this@LessonGreetingFragment, 0))
            secondaryMedia.observe(viewLifecycleOwner, LessonGreetingObserver(this@LessonGreetingFragment, 1))
            // Load the greeting video for the received streaks code
            mediaTitle.observe(viewLifecycleOwner, LessonGreetingObserver(this@LessonGreetingFragment, 2))
        }
        coroutineScope.launch {
            streaksClient = StreaksClient(requireContext())
            streaksClient?.initToken(baseActivity)
            // When the exercise is already completed, the video is skipped and the fragment goes
            // straight to the waiting screen.
            if (workoutViewModel.exerciseCompleted) {
                findNavController().navigate(R.id.action_lessonGreetingFragment_to_lessonWaitingFragment)
            } else {
                binding?.videoContainer?.visibility = View.VISIBLE
                binding?.progress?.visibility = View.VISIBLE
                coroutineScope.launch {
                    // A non-null painComment is used directly as the code. Otherwise the code is
                    // fetched, and either path fills mediaTitle.
                    workoutViewModel.painComment?.let {
                        lessonGreetingViewModel.mediaTitle.value = it
                    } ?: run {
                        fetchGreetingMaterial()
                    }
                }
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released before its reference is dropped. Both it and the binding are
        // rebuilt on the next onCreateView.
        streaksPlayer?.releasePlayer()
        streaksPlayer = null
        binding = null
    }

    override fun onDestroy() {
        coroutineScope.cancel()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        isPaused = true
        // Pauses only if playback is running. isPaused is set whether or not a player exists.
        streaksPlayer?.playbackController?.apply {
            if (isPlaying()) {
                streaksPlayer?.playbackController?.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
        streaksPlayer?.playbackController?.apply {
            // The audio volume is checked before playback restarts, and play is called only when
            // playback is not already running.
            if (!isPlaying()) {
                (activity as? LessonActivity)?.checkAudioVolume()
                streaksPlayer?.playbackController?.play()
            }
        }
    }

    override fun onSuspendWorkoutDialogPositiveClick(dialogFragment: DialogFragment) {
        dialogFragment.dismiss()
        // Once cancelled, the scope cannot launch again. Pending loads stop before the player is
        // released and the lesson is left.
        coroutineScope.cancel()
        streaksPlayer?.releasePlayer()
        (activity as? LessonActivity)?.leaveLesson(false)
    }
}
