/*
 * Plays a lesson video and tracks its progress. onCreateView inflates the binding, posts a
 * three-hour LessonDelayedTask on LessonActivity and builds a StreaksPlayerClient, whose callback
 * either suspends the lesson or finishes it and moves to the praise screen. When
 * workoutViewModel.isLoading is false, it wires the header controls and then either looks up
 * suspended data or starts playback from zero. When isLoading is true, it loads the player from
 * view model fields and picks a meeting audio device. startRecordedVideo fetches the media detail
 * into lessonMainViewModel and saves the playback position every 3 s while the shared isRunning
 * flag stays true; suspending, finishing and onDestroy clear that flag.
 */
package com.mibenex.memberapp.fragment.lesson

import com.mibenex.memberapp.viewmodel.getSuspendedDataByWorkoutStreaksCode
import com.mibenex.memberapp.viewmodel.suspendedDataDelete
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.ErrorLogger
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.activity.LessonDelayedTask
import com.mibenex.memberapp.api.StreaksClient
import com.mibenex.memberapp.api.StreaksPlayerClient
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.databinding.LessonMoviePlayerBinding
import com.mibenex.memberapp.extension.BindingClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import com.mibenex.memberapp.viewmodel.FragmentLessonMainViewModel
import java.util.concurrent.TimeUnit
import jp.melrovio.streaksplayer.enums.DeliveryMethod
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class LessonMainFragment : BaseMemberFragment() {
    /**
     * Created in onCreateView and released in onDestroy; its playbackController is also handed to
     * LessonActivity, which clears it again on completion.
     */
    var playerClient: StreaksPlayerClient? = null
    /**
     * Non-null only between onCreateView and onDestroyView, which is why the hide runnable reaches
     * it through safe calls.
     */
    internal var binding: LessonMoviePlayerBinding? = null
    /**
     * Assigned inside the factory lambda of workoutViewModel; while it is null,
     * removeBroadcastSession removes nothing.
     */
    private var broadcastId: String? = null
    private val logger = com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger(LogLevel.INFO)
    /**
     * Runs on the main dispatcher; the save loop launched in it ends only through isRunning.
     */
    internal val coroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * Guard and one-shot latch: clearing it ends the position-save loop and keeps the completion
     * branch of the player callback from running a second time.
     */
    var isRunning = true
    internal val handler = Handler()
    /**
     * Hides only the header; scheduled by scheduleHideControls and cancelled by updatePauseState
     * and suspendWorkout.
     */
    internal val hideControlsRunnable = Runnable {
        binding?.playerHeader?.rootLayout?.visibility = View.GONE
    }
    /**
     * Obtained with the activity as owner, so first access requires the fragment to be attached.
     */
    val workoutViewModel by lazy {
        ViewModelFactory({
            FeedbackViewModel().also {
                broadcastId = it.streaksMedia?.id // ここでbroadcastIdを初期化
            }
        }, FeedbackViewModel::class).get(requireActivity())
    }

    /**
     * Holds suspendedData and streaksMediaDetail, which the two observers registered at the end of
     * onCreateView react to.
     */
    val lessonMainViewModel by lazy {
        ViewModelFactory({
            FragmentLessonMainViewModel(CurvesApplication.instance)
        }, FragmentLessonMainViewModel::class).get(this)
    }

    private suspend fun getPlaybackStreaksMedias(
        streaksClient: StreaksClient,
        restartPoint: Long,
        id: String?
    ) {
        // Any exception from the request is logged and turned into null, so a failed fetch posts
        // nothing and no media detail reaches the observer.
        val streaksMediaDetail =
            runCatching<StreaksMediaDetail?> {
                streaksClient.request(
                    HttpMethod.GET,
                    getString(
                        R.string.request_url_playback_streaks_v1_projects_medias,
                        streaksClient.baseUrl,
                        id
                    ),
                    StreaksMediaDetail::class.java
                )
            }.getOrElse { e ->
                ErrorLogger.logError(e, "LessonMainFragment")
                null
            }
        streaksMediaDetail?.let {
            // Pairs the detail with the restart point in ms, e.g. a lesson suspended at 95000
            // posts (detail, 95000); a fresh start posts 0.
            lessonMainViewModel.streaksMediaDetail.postValue(it to restartPoint)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binds the application and both view models for data binding; the view's lifecycle owner
        // stops the LiveData bindings with the view.
        binding = LessonMoviePlayerBinding.inflate(inflater, container, false).apply {
            setApplication(activity?.application as CurvesApplication)
            setHighTouchViewModel(workoutViewModel)
            setLessonMainViewModel(this@LessonMainFragment.lessonMainViewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        (activity as? LessonActivity)?.apply {
            // cancelTimeout runs before a fresh LessonDelayedTask is posted for 3 hours
            // (10,800,000 ms).
            cancelTimeout()
            timeoutHandler.postDelayed(
                LessonDelayedTask(this, 1),
                TimeUnit.HOURS.toMillis(3)
            )
        }
        // The callback adds each delta to painIndex; a false status suspends, and because
        // suspendWorkout clears isRunning, the same call never also reaches the completion branch.
        playerClient = StreaksPlayerClient(
            baseActivity,
            binding!!.playerContainer,
            R.id.workout_video,
            R.id.workout_video_frame,
            R.id.lesson_main_progress
        ) { videoStatus, delta ->
            workoutViewModel.painIndex += delta
            if (!videoStatus) {
                isRunning = false
                suspendWorkout()
            }

            // On the first completion callback outside loading mode, isRunning is cleared so later
            // callbacks skip this block; then the saved position is removed, the suspended record
            // is deleted, the player is released and the app navigates to the praise screen. In
            // loading mode, completion is left to LessonActivity.onVideoCompleted and isRunning
            // stays true.
            if (isRunning) {
                if (!workoutViewModel.isLoading) {
                    isRunning = false
                    // The saved key is removed twice, 3 s apart, on a global coroutine that
                    // outlives this fragment.
                    GlobalScope.launch {
                        removeBroadcastSession()
                        delay(3000)
                        removeBroadcastSession()
                    }
                    lessonMainViewModel.suspendedDataDelete()
                    playerClient?.releasePlayer()
                    (activity as? LessonActivity)?.playbackController = null
                    findNavController().navigate(
                        R.id.action_lessonMainFragment_to_lessonAfterPraiseFragment,
                        null
                    )
                } else {
                    (activity as? LessonActivity)?.onVideoCompleted()
                }
            }
        }

        // The header starts hidden and is only shown by code outside this method.
        binding?.playerHeader?.rootLayout?.visibility = View.GONE
        // A click on the spacer opens the suspend dialog; its positive button leads to
        // onSuspendWorkoutDialogPositiveClick.
        binding?.playerControls?.spacer?.let {
            com.google.crypto.tink.c.setOnThrottledClickListener(it) {
                super.showSuspendWorkoutDialog()
            }
        }

        (activity as? LessonActivity)?.playbackController = playerClient?.playbackController
        // Non-null local that shadows the field for the rest of the method; the four view model
        // values read below are used only in the loading branch.
        val binding = binding!!
        val subtitle = workoutViewModel.subtitle
        val memo = workoutViewModel.memo
        val remarks = workoutViewModel.remarks
        val isEnabled = workoutViewModel.isEnabled

        if (!workoutViewModel.isLoading) {
            binding.thumbnailImage.visibility = View.GONE
            binding.playButtonImage.visibility = View.GONE
            binding.touchEventView.setOnTouchListener(PlayerOverlayTouchListener(this, 0))
            val playerControls = binding.playerHeader
            playerControls.stopButton.container.visibility = View.VISIBLE
            playerControls.playButton.container.visibility = View.INVISIBLE
            playerControls.forwardButton.container.visibility = View.VISIBLE
            playerControls.rewindButton.container.visibility = View.VISIBLE
            playerControls.stopButton.container.setOnClickListener(ClickRouter(playerControls, this))
            playerControls.playButton.container.setOnClickListener(BindingClickListener(playerControls, this))
            playerControls.rewindButton.container.setOnClickListener(SeekButtonClickListener(this, 0))
            playerControls.forwardButton.container.setOnClickListener(SeekButtonClickListener(this, 1))
            playerControls.touchView.setOnTouchListener(PlayerOverlayTouchListener(this, 1))
            // With practice data, the suspended record for the media id arrives through
            // lessonMainViewModel.suspendedData, observed at the end of this method; without it,
            // playback starts from 0 at once.
            if (workoutViewModel.practiceData != null) {
                workoutViewModel.streaksMedia?.let {
                    lessonMainViewModel.getSuspendedDataByWorkoutStreaksCode(it.id)
                }
            } else {
                startRecordedVideo(null)
            }
        } else {
            binding.thumbnailImage.visibility = View.VISIBLE
            binding.playButtonImage.visibility = View.INVISIBLE
            binding.thumbnailImage.setOnClickListener(ClickRouter(binding, this))
            binding.playButtonImage.setOnClickListener(BindingClickListener(binding, this))

            // Setup runs only when the controller reports it is not playing; a null controller
            // makes the comparison false and skips it.
            if (playerClient?.playbackController?.isPlaying == false) {
                // memo must equal a DeliveryMethod's deliveryMethodName, or this throws; subtitle
                // must be non-null, or the line below throws.
                val deliveryMethod = DeliveryMethod.values().firstOrNull {
                    it.deliveryMethodName == memo
                } ?: throw IllegalArgumentException("Required value was null.")
                val source = STRSource.Builder(subtitle!!, deliveryMethod).build()
                val media = STRMedia.Builder().sources(arrayListOf(source)).build()
                playerClient?.playbackController?.setMedia(media)
                playerClient?.playbackController?.prepare()
                if (remarks != null) {
                    // remarks is parsed as a decimal number of seconds, its fraction is dropped,
                    // and the result is scaled to ms, e.g. "12.7" → 12 → 12000; non-numeric text
                    // throws NumberFormatException.
                    val seekTime = remarks?.toDouble()?.toLong() ?: 0L
                    playerClient?.playbackController?.seekTo(seekTime * 1000)
                }

                // Leaves the player prepared but paused at the seek position.
                if (isEnabled) {
                    playerClient?.playbackController?.pause()
                }

                val activity = activity as? LessonActivity
                if (activity != null) {
                    // Shadows the lazy property with a fresh provider lookup on the activity.
                    val workoutViewModel =
                        ViewModelProvider(activity).get(FeedbackViewModel::class.java)
                    if (!workoutViewModel.isSubmitted) {
                        // Empty list picks nothing; if any headset-type device exists, the first
                        // one wins, unless it is a handset, in which case the built-in speaker is
                        // used (or nothing if absent); otherwise the first device. E.g. [speaker,
                        // handset] → speaker, [bluetooth, handset] → bluetooth.
                        val preferredDevice =
                            activity.meetingService?.audioVideo?.listAudioDevices()?.let { mediaDevices ->
                                when {
                                    mediaDevices.isEmpty() -> null
                                    mediaDevices.any { it.type in listOf(MediaDeviceType.AUDIO_WIRED_HEADSET, MediaDeviceType.AUDIO_BLUETOOTH, MediaDeviceType.AUDIO_HANDSET, MediaDeviceType.AUDIO_USB_HEADSET) } -> {
                                        val headset = mediaDevices.firstOrNull {
                                            it.type in listOf(MediaDeviceType.AUDIO_WIRED_HEADSET, MediaDeviceType.AUDIO_BLUETOOTH, MediaDeviceType.AUDIO_HANDSET, MediaDeviceType.AUDIO_USB_HEADSET)
                                        }
                                        if (headset?.type == MediaDeviceType.AUDIO_HANDSET) {
                                            mediaDevices.firstOrNull { it.type == MediaDeviceType.AUDIO_BUILTIN_SPEAKER }
                                        } else {
                                            headset
                                        }
                                    }

                                    else -> mediaDevices[0]
                                }
                            }

                        preferredDevice?.let { activity.meetingService?.audioVideo?.chooseAudioDevice(it) }
                    }
                }
            }
        }

        // Both observers are registered after either branch and detach with the view lifecycle.
        lessonMainViewModel.suspendedData.observe(viewLifecycleOwner, RecordedVideoObserver(this, 0))
        lessonMainViewModel.streaksMediaDetail.observe(
            viewLifecycleOwner,
            RecordedVideoObserver(this, 1)
        )
        // Returns playerContainer rather than the binding root.
        return binding.playerContainer
    }

    /** After pause: the pending hide is dropped, so the controls stay on screen while paused. */
    fun updatePauseState() {
        handler.removeCallbacks(hideControlsRunnable)
    }

    fun startRecordedVideo(suspendedData: SuspendedDataEntity?) {
        coroutineScope.launch {
            val sharedPreferences =
                activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)
            val id = workoutViewModel.streaksMedia?.id
            // A null record means playback starts from 0.
            val restartPoint = suspendedData?.restartPoint ?: 0L

            val streaksClient =
                StreaksClient(requireContext())
            // The token is initialised before the fetch, in that order, inside the same coroutine.
            streaksClient.initToken(baseActivity)
            getPlaybackStreaksMedias(streaksClient, restartPoint, id)

            // Periodically saves the playback position while the video is running
            coroutineScope.launch {
                // Each save writes the larger of the current and previous sample, so one sample
                // that drops to 0 does not overwrite progress: previous 60000, now 0 → 60000 is
                // saved; the next cycle then saves the current value.
                var lastPosition = 0L
                while (isRunning) {
                    logger.info(
                        "LessonMainFragment",
                        "put broadcast:${id}, ${playerClient?.playbackController?.currentMsPosition}"
                    )
                    val editor = sharedPreferences?.edit()
                    editor?.putLong(
                        "broadcast:${id}",
                        maxOf(
                            playerClient?.playbackController?.currentMsPosition
                                ?: 0L, lastPosition
                        )
                    )
                    editor?.apply()
                    // The suspended record gets the same maximum and is persisted every cycle
                    // while the loop runs.
                    if (suspendedData != null) {
                        suspendedData.restartPoint = maxOf(
                            playerClient?.playbackController?.currentMsPosition
                                ?: 0L, lastPosition
                        )
                        lessonMainViewModel.suspendedDataUpdate(suspendedData)
                    }
                    lastPosition = playerClient?.playbackController?.currentMsPosition ?: 0L
                    delay(3000)
                }
            }
        }
    }

    private fun removeBroadcastSession() {
        val logLevel = logger.level
        // Uses broadcastId rather than the loop's id; both are read from
        // workoutViewModel.streaksMedia.
        val editor = broadcastId?.let {
            activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)?.edit()
                ?.remove("broadcast:$it")
        }
        editor?.apply()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding ends the fragment's hold on the destroyed view.
        binding = null
    }

    fun scheduleHideControls() {
        // Removing first restarts the 5 s countdown, so repeated calls keep pushing the hide back.
        handler.removeCallbacks(hideControlsRunnable)
        handler.postDelayed(hideControlsRunnable, 5000)
    }

    fun suspendWorkout() {
        // Pauses, cancels the hide, and saves the current position into the suspended record
        // before release() runs; a null position saves 0.
        playerClient?.playbackController?.pause()
        handler.removeCallbacks(hideControlsRunnable)
        val suspendedData = lessonMainViewModel.suspendedData.value
        if (suspendedData != null) {
            suspendedData.restartPoint = playerClient?.playbackController?.currentMsPosition ?: 0
            lessonMainViewModel.suspendedDataUpdate(suspendedData)
        }

        playerClient?.playbackController?.release()
        // Stops the save loop; the saved key is then removed only outside loading mode, before the
        // log upload and leaving the lesson.
        isRunning = false
        GlobalScope.launch {
            if (!workoutViewModel.isLoading) {
                removeBroadcastSession()
                delay(3000)
                removeBroadcastSession()
            }
        }
        (activity as? LessonActivity)?.uploadLog()
        (activity as? LessonActivity)?.leaveLesson(false)
    }

    override fun onDestroy() {
        // Stops the save loop even when neither suspension nor completion ran.
        isRunning = false
        playerClient?.releasePlayer()
        super.onDestroy()
    }

    override fun onSuspendWorkoutDialogPositiveClick(dialogFragment: DialogFragment) {
        // Suspends before dismissing the dialog.
        suspendWorkout()
        dialogFragment.dismiss()
    }


    companion object {
        private const val DEFAULT_SECTION = 0
    }
}
