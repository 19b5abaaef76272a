package com.mibenex.memberapp.activity

import android.app.AlertDialog
import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.SeekBar
import androidx.camera.view.PreviewView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import com.amazonaws.services.chime.sdk.meetings.analytics.EventAnalyticsObserver
import com.amazonaws.services.chime.sdk.meetings.analytics.EventAttributeName
import com.amazonaws.services.chime.sdk.meetings.analytics.EventName
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.RemoteVideoSource
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.amazonaws.services.chime.sdk.meetings.realtime.datamessage.DataMessage
import com.amazonaws.services.chime.sdk.meetings.realtime.datamessage.DataMessageObserver
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatus
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionStatusCode
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mibenex.memberapp.AppEnvironments
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.api.response.chime.AttendeeResponse
import com.mibenex.memberapp.api.response.chime.MeetingResponse
import com.mibenex.memberapp.common.CoachMode
import com.mibenex.memberapp.common.CommandName
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.databinding.VideoRenderBinding
import com.mibenex.memberapp.model.chime.CommandDataMessage
import com.mibenex.memberapp.model.chime.ResponseDataMessage
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref
import com.mibenex.memberapp.service.MeetingService
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CameraPreviewBinder
import com.mibenex.memberapp.viewmodel.FeedbackViewModel
import java.io.File
import java.io.FileWriter
import java.nio.charset.Charset
import java.util.Timer
import jp.melrovio.streaksplayer.player.STRPlayBackController
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

class LessonActivity : BaseActivity(), VideoTileObserver, AudioVideoObserver,
    DataMessageObserver, EventAnalyticsObserver {

    //region Fields
    var binding: VideoRenderBinding? = null
    val pref: CurvesSharedPref by lazy {
        CurvesSharedPref()
    }

    val meetingLogger = ConsoleLogger(LogLevel.INFO)
    var meetingService: MeetingService? = null

    private var videoTileId: Int? = null
    var isVideoOn = false

    var handshakeDone = false

    var isServiceBound = false
    private var isServiceStopped = false

    private var isMuteAll = true
    private var mediaVolume = 65f
    private var callVolume = 100f

    val lessonScope = CoroutineScope(Dispatchers.Main)
    private val gson = Gson()

    private var bgmPlayer: MediaPlayer? = null
    private var isBgmPending = false

    var playbackController: STRPlayBackController? = null

    private var logFile: File? = null
    private var logWriter: FileWriter? = null

    val videoHelper = CameraPreviewBinder()
    var meetingId = ""
    var pollRunnable: Runnable? = null
    var pollCount = 0
    private val timeoutHandler = Handler()
    val pollHandler = Handler()
    private var volumeDialog: AlertDialog? = null

    internal val meetingConnection = LessonServiceConnection(this)
    internal val stateListener = LessonMetricsObserver(this)
    //endregion

    //region Lifecycle
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = VideoRenderBinding.inflate(layoutInflater)
        binding?.setApplication(application as CurvesApplication)
        binding?.setViewModel(ViewModelProvider(this).get(FeedbackViewModel::class.java))
        binding?.lifecycleOwner = this

        setContentView(binding?.root)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // ログ
        if (logFile == null) {
            try {
                // clean previous log
                getExternalFilesDir(null)!!.path.apply {
                    File(this).listFiles()!!.forEach {
                        it.name
                        it.delete()
                    }
                }

                // create new log file
                with(applicationContext as CurvesApplication) {
                    // The file name is customerCode_yyyyMMddHHmmss_And.log. The customer code
                    // reads "null" when no customer is set.
                    LocalDateTime.now().let { currentDateTime ->
                        currentDateTime.format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss"))
                    }.let { suffix ->
                        "${ownCustomer?.customerCode}_$suffix" + "_And"
                    }.let { fileName ->
                        this@LessonActivity.getExternalFilesDir(null)!!.path.let { path ->
                            "$path/$fileName.log"
                        }
                    }.also { path ->
                        logFile = File(path)
                    }.let {
                        logWriter = FileWriter(logFile, true)
                    }

                    writeLog("#--------------------")
                    writeLog("# Log Format Version: 0.02")
                    writeLog("#--------------------")
                    writeLog("# Environment Type: prod")
                    writeLog("# Customer Code: ${ownCustomer?.customerCode}")
                    writeLog("# System Name: Android")
                    writeLog("# System Version: " + Build.VERSION.RELEASE)
                    writeLog("# Device Model: " + Build.MODEL)
                    writeLog("# Amazon Chime SDK Version: 0.17.2")
                    writeLog("# App Version: 3.0.0")
                    writeLog("#--------------------")
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        stopVideoChat()

        if (playbackController?.isPlaying == true) {
            playbackController?.pause()
        }
        playbackController?.release()

        // The service is stopped at most once, guarded by isServiceStopped.
        if (!isServiceStopped) {
            meetingService?.stopSelf()
            isServiceStopped = true
        }

        cancelTimeout()

        binding = null
        super.onDestroy()

        // The writer is closed after super.onDestroy, so log lines written during teardown are
        // still captured.
        logWriter?.close()
        logWriter = null
        logFile = null
    }

    override fun onPause() {
        super.onPause()
        stopVideoChat()

        if (playbackController?.isPlaying == true) {
            playbackController?.pause()
        }

        // Pausing while bound counts as leaving the lesson, except on the comment-after screen.
        // The workout is suspended and the activity finishes.
        if (isServiceBound) {
            val currentDestinationId = findNavController(
                R.id.lesson_nav_host_fragment
            ).currentDestination.let {
                it?.id
            }
            if (currentDestinationId == R.id.lessonCurvesCommentAfterFragment) {
                return
            }

            if (pref.canWorkout) {
                // The abort dialog on MainActivity is requested only when pref.canWorkout is set.
                leaveLesson(true)
            } else {
                leaveLesson(false)
            }

            finish()
            isServiceBound = false
        }
        stopMediaPlayer()
    }

    override fun onResume() {
        super.onResume()

        val feedbackViewModel = binding?.viewModel

        // Playback resumes only when the user is not at the submit step and did not pause
        // playback.
        if (binding?.viewModel?.canSubmit?.value != true &&
            feedbackViewModel?.isPaused == false
        ) {
            playbackController?.play()
        }

        // The lesson-start polling restarts on resume while the meeting service reports that it is
        // running.
        if (meetingService?.running == true) {
            startWaitingPoll()
        }

        if (isBgmPending) {
            isBgmPending = true
            playBgm(R.raw.visit_bgm_20220518, true)
        }
    }

    override fun onStart() {
        super.onStart()
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

    }
    //endregion

    //region Events
    override fun onAudioSessionStarted(reconnecting: Boolean) {
        meetingLogger.info(TAG, getString(R.string.logger_audio_session_started))
        writeLog("[AudioVideoObserver] onAudioSessionStarted (reconnecting:$reconnecting)")
        // Muting on audio start happens only while still loading, that is in the waiting screen,
        // and only while mute-all is in effect.
        if (ViewModelProvider(this).get(FeedbackViewModel::class.java).isLoading && isMuteAll) {
            // WaitingFragmentでのみミュート開始
            meetingService?.audioVideo?.realtimeLocalMute()
        }
    }

    override fun onAudioSessionStartedConnecting(reconnecting: Boolean) {
        meetingLogger.info(TAG, getString(R.string.logger_audio_session_started_connecting))
        writeLog("[AudioVideoObserver] onAudioSessionStartedConnecting (reconnecting:$reconnecting)")
    }

    override fun onAudioSessionStopped(sessionStatus: MeetingSessionStatus) {
        meetingLogger.info(TAG, getString(R.string.logger_audio_session_stopped))
        meetingLogger.info(
            TAG,
            getString(R.string.logger_audio_session_started_state_code, sessionStatus.statusCode)
        )
        writeLog("[AudioVideoObserver] onAudioSessionStopped ($sessionStatus)")

        // Only a normal OK stop moves the lesson on to the praise screen, and only from the main
        // fragment. Any other status shows a blocking dialog whose button rejoins the lesson.
        if (sessionStatus.statusCode == MeetingSessionStatusCode.OK) {
            val currentDestinationId =
                findNavController(
                    R.id.lesson_nav_host_fragment
                ).currentDestination.let {
                    it?.id
                }

            if (currentDestinationId == R.id.lessonMainFragment) {
                if (playbackController?.isPlaying == true) {
                    playbackController?.pause()
                    playbackController?.release()
                }
                binding?.viewModel?.canSubmit?.value = false
                stopVideoChat()
                setVideoChatVisible(false)
                isVideoOn = false

                // Navigation can throw when the current destination has no such action, for
                // example after a duplicate stop. That failure is ignored.
                try {
                    navigateTo(R.id.action_lessonMainFragment_to_lessonAfterPraiseFragment)
                } catch (_: Throwable) {
                }
            }
        } else {
            val dialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.error_chime_session_stop, sessionStatus.statusCode))
                .setPositiveButton(R.string.error_back_ok, LessonDialogClickListener(this, 0))
                .create()
            // The dialog is created non-focusable so that showing it does not break the immersive
            // system UI flags copied onto it below. Focus is handed back in the show listener.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window?.decorView?.systemUiVisibility?.let {
                dialog.window?.decorView?.systemUiVisibility = it
            }
            dialog.setOnShowListener {
                // Make the dialog focusable again once it is shown.
                dialog.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
            }
            dialog.show()
        }
    }

    override fun onConnectionBecamePoor() {
        meetingLogger.info(TAG, getString(R.string.logger_connection_became_poor))
        writeLog("[AudioVideoObserver] onConnectionBecamePoor ()")
    }

    override fun onConnectionRecovered() {
        meetingLogger.info(TAG, getString(R.string.logger_connection_recovered))
        writeLog("[AudioVideoObserver] onConnectionRecovered ()")
    }

    override fun onVideoSessionStartedConnecting() {
        meetingLogger.info(TAG, getString(R.string.logger_video_session_started_connecting))
        writeLog("[AudioVideoObserver] onVideoSessionStartedConnecting ()")
    }

    override fun onVideoSessionStarted(sessionStatus: MeetingSessionStatus) {
        meetingLogger.info(TAG, getString(R.string.logger_video_session_started))
        writeLog("[AudioVideoObserver] onVideoSessionStarted ($sessionStatus)")
        meetingService?.audioVideo?.realtimeSetVoiceFocusEnabled(true)

        // Once video starts, the pending lesson-start poll is cancelled.
        pollRunnable?.let { pollHandler.removeCallbacks(it) }
    }

    override fun onVideoSessionStopped(sessionStatus: MeetingSessionStatus) {
        meetingLogger.info(TAG, getString(R.string.logger_video_session_stopped))
        writeLog("[AudioVideoObserver] onVideoSessionStopped ()")
    }

    override fun onAudioSessionCancelledReconnect() {
        meetingLogger.info(TAG, getString(R.string.logger_audio_session_cancelled_reconnect))
        writeLog("[AudioVideoObserver] onAudioSessionCancelledReconnect ()")
    }

    override fun onAudioSessionDropped() {
        meetingLogger.info(TAG, getString(R.string.logger_audio_session_dropped))
        writeLog("[AudioVideoObserver] onAudioSessionDropped ()")
        setOverlayVisible(true)
    }

    override fun onVideoTileAdded(tileState: VideoTileState) {
        val rootView = findViewById<View>(android.R.id.content).rootView

        meetingLogger.info(TAG, getString(R.string.logger_video_tile_added))
        writeLog("[VideoTileObserver] onVideoTileAdded ($tileState)")

        try {
            // The coach tile is the one whose attendee id matches the service's attendeeId. The
            // local tile replaces the static preview and is mirrored. Any other remote tile goes
            // to m.
            if (tileState.attendeeId == meetingService?.attendeeId) {
                videoTileId = tileState.tileId
                rootView.findViewById<DefaultVideoRenderView>(R.id.video_coach).visibility =
                    View.VISIBLE
                meetingService?.audioVideo?.bindVideoView(
                    rootView.findViewById<DefaultVideoRenderView>(R.id.video_coach),
                    tileState.tileId
                )
                setOverlayVisible(false)
            } else if (tileState.isLocalTile) {
                rootView.findViewById<PreviewView>(R.id.video_own_static).visibility = View.INVISIBLE
                rootView.findViewById<DefaultVideoRenderView>(R.id.video_own).visibility = View.VISIBLE
                meetingService?.audioVideo?.bindVideoView(
                    rootView.findViewById<DefaultVideoRenderView>(R.id.video_own),
                    tileState.tileId
                )
                rootView.findViewById<DefaultVideoRenderView>(R.id.video_own).setMirror(true)
            } else {
                meetingService?.audioVideo?.pauseRemoteVideoTile(tileState.tileId)
            }
        } catch (throwable: Throwable) {
            writeLog("[VideoTileObserver] onVideoTileAdded Throwable:${throwable.message}")
            FirebaseCrashlytics.getInstance().recordException(throwable)
            throwable.printStackTrace()
        }
    }

    override fun onVideoTileRemoved(tileState: VideoTileState) {
        val rootView = findViewById<View>(android.R.id.content).rootView

        meetingLogger.info(TAG, getString(R.string.logger_video_tile_removed))
        writeLog("[VideoTileObserver] onVideoTileRemoved ($tileState)")

        meetingService?.audioVideo?.unbindVideoView(tileState.tileId)

        // When the coach tile disappears during video, the exercise index moves forward and the
        // overlay is shown again.
        if (tileState.tileId == videoTileId) {
            if (isVideoOn) {
                ViewModelProvider(this).get(FeedbackViewModel::class.java)
                    .exerciseIndex++
                setOverlayVisible(true)
            }
            // hide player
            rootView.findViewById<DefaultVideoRenderView>(R.id.video_coach).visibility = View.INVISIBLE
        } else if (tileState.isLocalTile) {
            // The pause blocks the main thread before the static preview takes the camera back
            // from the capture source.
            Thread.sleep(500)
            rootView.findViewById<DefaultVideoRenderView>(R.id.video_own).visibility = View.INVISIBLE
            rootView.findViewById<PreviewView>(R.id.video_own_static).visibility =
                if (isVideoOn) View.VISIBLE else View.INVISIBLE
            videoHelper.bindPreview(rootView.findViewById<PreviewView>(R.id.video_own_static), this)
        }
    }

    override fun onVideoTilePaused(tileState: VideoTileState) {
        meetingLogger.info(TAG, getString(R.string.logger_video_tile_paused))
        writeLog("[VideoTileObserver] onVideoTilePaused ($tileState)")

        if (tileState.isContent) {
            meetingLogger.warn(
                TAG,
                getString(R.string.logger_video_tile_paused_state, tileState.pauseState.name)
            )
        }
    }

    override fun onVideoTileResumed(tileState: VideoTileState) {
        meetingLogger.info(TAG, getString(R.string.logger_video_tile_resumed))
        writeLog("[VideoTileObserver] onVideoTileResumed ($tileState)")
    }

    override fun onVideoTileSizeChanged(tileState: VideoTileState) {
        meetingLogger.info(TAG, getString(R.string.logger_video_tile_size_changed))
        writeLog("[VideoTileObserver] onVideoTileSizeChanged ($tileState)")
    }

    override fun onRemoteVideoSourceAvailable(sources: List<RemoteVideoSource>) {
        meetingLogger.info(TAG, getString(R.string.logger_remote_video_souce_available))
        writeLog("[AudioVideoObserver] onRemoteVideoSourceAvailable ($sources)")
    }

    override fun onRemoteVideoSourceUnavailable(sources: List<RemoteVideoSource>) {
        meetingLogger.info(TAG, getString(R.string.logger_remote_video_souce_unavailable))
        writeLog("[AudioVideoObserver] onRemoteVideoSourceUnavailable ($sources)")
    }

    override fun onDataMessageReceived(dataMessage: DataMessage) {
        val message =
            gson.fromJson(dataMessage.data.toString(Charset.defaultCharset()), CommandDataMessage::class.java)
        writeLog("[DataMessageObserver] onDataMessageReceived ($message)")

        // 自分へを確認
        val context = applicationContext as CurvesApplication
        // Data messages are broadcast. Commands whose customerIds do not include this customer are
        // logged and dropped before any acknowledgement is sent.
        if (!message.customerIds.contains(context.ownCustomer?.id)) {
            writeLog("unmatch id context.ownCustomer?.id:${context.ownCustomer?.id}")
            return
        }

        meetingLogger.info(TAG, "onDataMessageReceived command:$message")

        val viewModel = ViewModelProvider(this).get(FeedbackViewModel::class.java)

        // The receipt is acknowledged on the "received" topic with this customer id and the
        // message hash. It is sent before the command is handled, so an acknowledgement goes out
        // even if handling fails.
        context.ownCustomer?.id?.let {
            meetingService?.audioVideo?.realtimeSendDataMessage(
                "received",
                gson.toJson(
                    ResponseDataMessage(
                        it,
                        message.hash
                    )
                ),
                0
            )
        }

        when (message.name) {
            CommandName.StartContentShare.rawValue -> {
                viewModel.apply {
                    // StartContentShare expects at least two args, subtitle and memo. If fewer
                    // arrive, the index access throws.
                    subtitle = message.args[0]
                    memo = message.args[1]
                }

                meetingService?.audioVideo?.realtimeLocalMute()

                try {
                    navigateTo(R.id.action_lessonWaitingFragment_to_lessonMainFragment)
                } catch (_: Throwable) {
                }
                checkAudioVolume()
            }

            CommandName.EndContentShare.rawValue -> {
                endContentShare()
            }
            CommandName.EndLesson.rawValue -> {
                // When content is playing, or the user is at the submit step, ending the lesson
                // uploads the log and leaves through the suspend path. Otherwise the chat is torn
                // down here.
                if ((playbackController?.isPlaying == true) ||
                    binding?.viewModel?.canSubmit?.value == true
                ) {
                    playbackController?.apply {
                        pause()
                        release()
                    }
                    uploadLog()
                    leaveLesson(true)
                } else {
                    with(viewModel) {
                        binding?.viewModel?.canSubmit?.value = false
                    }

                    stopVideoChat()

                    if (isServiceBound) {
                        unbindService(meetingConnection)
                        isServiceBound = false
                    }
                    setVideoChatVisible(false)

                    val currentDestinationId = findNavController(
                        R.id.lesson_nav_host_fragment
                    ).currentDestination.let {
                        it?.id
                    }

                    // Only a user who is still waiting is sent to the error screen. Other
                    // destinations stay where they are.
                    if (currentDestinationId == R.id.lessonWaitingFragment) {
                        val intent = Intent(applicationContext, ErrorActivity::class.java)
                        intent.putExtra(
                            "errorMessage",
                            getString(R.string.error_live_broadcast_ended_005)
                        )
                        this.startActivity(intent)
                        finish()
                    }
                }
            }
            CommandName.SetContentShare.rawValue -> {
                // SetContentShare expects four args. The fourth enables the lesson only when it is
                // exactly the string "true".
                val args = message.args
                val newSubtitle = args[0]
                val newMemo = args[1]
                val newRemarks = args[2]
                val enabledFlag = args[3]
                val currentDestinationId = findNavController(
                    R.id.lesson_nav_host_fragment
                ).currentDestination.let {
                    it?.id
                }
                // This only applies while the user is waiting and nothing is playing. Otherwise
                // the command is ignored.
                if (currentDestinationId != R.id.lessonWaitingFragment) {
                    return
                }
                if (playbackController?.isPlaying == true) {
                    return
                }
                with(viewModel) {
                    subtitle = newSubtitle
                    memo = newMemo
                    remarks = newRemarks
                    isEnabled = enabledFlag == "true"

                    // The camera preview is rebound through a posted main-looper task, so it runs
                    // after the navigation below has been queued.
                    Handler(mainLooper).post {
                        binding?.videoOwnStatic?.let {
                            videoHelper.bindPreview(it, this@LessonActivity)
                        }
                    }
                    navigateTo(R.id.action_lessonWaitingFragment_to_lessonMainFragment)
                }
            }
            CommandName.PauseContentShare.rawValue -> {
                if (playbackController?.isPlaying != true) {
                    return
                }
                playbackController?.pause()
                binding?.viewModel?.canSubmit?.value = true
            }
            CommandName.ResumeContentShare.rawValue -> {
                playbackController?.apply {
                    play()
                    // seek to the position (seconds) sent with the command
                    message.args[0]
                        .toDoubleOrNull()
                        .let {
                            it?.toLong() ?: 0L
                        }.let {
                            seekTo(it * 1000)
                        }
                }
                binding?.viewModel?.canSubmit?.value = false
            }
            CommandName.UnmuteAll.rawValue -> {
                isMuteAll = false
                meetingService?.audioVideo?.realtimeLocalUnmute()

            }
            CommandName.MuteAll.rawValue -> {
                isMuteAll = true
                meetingService?.audioVideo?.realtimeLocalMute()
            }
            CommandName.StartSendVideo.rawValue -> {
                // Sending video requires the static CameraX preview to be bound first. It is
                // released, and after a short pause the capture source is started, so that the two
                // never hold the camera at the same time.
                if ((videoHelper.useCase != null) &&
                    videoHelper.cameraProvider?.isBound(videoHelper.useCase!!) == true) {
                    videoHelper.unbindPreview()
                    Thread.sleep(500)

                    meetingService?.cameraCaptureSource?.start()
                    meetingService?.audioVideo?.startLocalVideo()
                }
                writeLog("realtimeIsVoiceFocusEnabled:" + meetingService?.audioVideo?.realtimeIsVoiceFocusEnabled())
            }
            CommandName.StopSendVideo.rawValue -> {
                meetingService?.cameraCaptureSource?.stop()
                meetingService?.audioVideo?.stopLocalVideo()
            }
            CommandName.PoorConnection.rawValue -> {
            }
        }
    }

    override fun onEventReceived(
        name: EventName,
        attributes: Map<EventAttributeName, Any>
    ) {
        meetingLogger.info(
            TAG,
            "${getString(R.string.logger_event_received)} (name=$name :attributes=$attributes)"
        )
        writeLog("[EventAnalyticsObserver] onEventReceived (name=$name :attributes=$attributes)")
        when (name) {
            EventName.meetingFailed,
            EventName.meetingEnded -> {
                // A new HandlerThread is started for each failed or ended meeting, and the upload
                // is delayed 5 s so that the final events are written to the log first.
                with(HandlerThread("S3")) {
                    start()
                    Handler(looper).postDelayed(LessonDelayedTask(this@LessonActivity, 0), 5 * 1000L) // after 5sec
                }
            }
            else -> { // do nothing
            }
        }
    }
    //endregion

    //region Overridden methods
    override fun onBackPressed() {
        // back key invalid.
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val value = when (keyCode) {
            // Each volume key moves the call volume by a fifth of its full range. Every other key
            // returns false so the system still handles it.
            KeyEvent.KEYCODE_VOLUME_DOWN -> -0.2f
            KeyEvent.KEYCODE_VOLUME_UP -> 0.2f
            else -> return false
        }
        changeVolume(value)
        return true
    }
    //endregion

    //region Methods
    private fun navigateTo(resId: Int) {
        findNavController(R.id.lesson_nav_host_fragment).navigate(resId, null)
    }

    fun changeVolume(stage: Float) {
        val window =
            findViewById<View>(android.R.id.content).rootView
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val maxCallVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL)
        val currentStage =
            min(
                max(
                    audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL).toFloat() /
                            maxCallVolume + stage,
                    0F
                ),
                1F
            )
        val callV = (maxCallVolume * currentStage).toInt()
        val maxMediaVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        // The media stream is driven at 70% of the call fraction. For example, at currentStage 0.5
        // with a music maximum of 15, mediaStage is 0.35 and mediaV is (15 * 0.35).toInt() = 5.
        val mediaStage = 0.7f * currentStage
        val mediaV = (maxMediaVolume * mediaStage).toInt()

        meetingLogger.info("CHANGE VOLUME", "$callV / $maxCallVolume, $mediaV / $maxMediaVolume")

        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, mediaV, 0)
        audioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, callV, 0)

        // The gauges take a 0..100 scale, so both fractions are multiplied by 100. The media gauge
        // never goes above 70 when it is set from here.
        window.findViewById<SeekBar>(R.id.media_volume_gage)
            .setProgress((mediaStage * 100).toInt(), true)
        window.findViewById<SeekBar>(R.id.call_volume_gage)
            .setProgress((currentStage * 100).toInt(), true)
    }

    private fun setVideoChatVisible(visible: Boolean) {
        findViewById<View>(android.R.id.content).rootView
            .findViewById<ConstraintLayout>(R.id.video_chat_ui).visibility =
            if (visible) View.VISIBLE else View.INVISIBLE
    }

    fun setOverlayVisible(visible: Boolean) {
        if (visible) {
            binding?.outlineText?.visibility = View.VISIBLE
        } else {
            binding?.outlineText?.visibility = View.INVISIBLE
        }
    }

    /**
     * Both defaults reuse the last stored percentages, so calling this with no arguments reapplies
     * them. The volume-zero dialog relies on this.
     */
    fun setVolumes(content: Float = mediaVolume, call: Float = callVolume) {
        val rootView = findViewById<View>(android.R.id.content).rootView
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        mediaVolume = content
        callVolume = call
        // The stored volumes are percentages from 0 to 100 of each stream's maximum. For example,
        // 65 with a music maximum of 15 gives (15 * 65 / 100).toInt() = 9.
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * mediaVolume / 100f).toInt(), 0
        )
        audioManager.setStreamVolume(
            AudioManager.STREAM_VOICE_CALL,
            (audioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL) * callVolume / 100f).toInt(),
            0
        )

        rootView.findViewById<SeekBar>(R.id.media_volume_gage).setProgress(mediaVolume.toInt(), false)
        rootView.findViewById<SeekBar>(R.id.call_volume_gage).setProgress(callVolume.toInt(), false)
    }

    private fun checkAudioVolume() {
        val rootView = findViewById<View>(android.R.id.content).rootView
        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
        val features0 = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
        val fetures1 = audioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL)

        // The dialog appears when either the music stream or the call stream is at zero. The
        // isShowing check stops a second dialog from stacking on one that is already open.
        if (features0 <= 0 || fetures1 <= 0) {
            if (volumeDialog?.isShowing == true) {
                return
            }
            val dialog = AlertDialog.Builder(this)
                .setCancelable(false)
                .setMessage(getString(R.string.error_audio_volume_zero))
                .setPositiveButton(R.string.error_back_ok) { _, _ ->
                    setVolumes()
                }
                .create()
            // Uses the same non-focusable trick as the session-stop dialog, so that the fullscreen
            // flags survive while the dialog is shown.
            dialog.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            )
            window?.decorView?.systemUiVisibility?.let {
                dialog.window?.decorView?.systemUiVisibility = it
            }
            dialog.setOnShowListener {
                // Make the dialog focusable again once it is shown.
                dialog.window?.clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            or WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM
                )
            }
            volumeDialog = dialog
            dialog.show()
        }

        // Audio is routed to the speakerphone on every call, whether or not the dialog was shown.
        audioManager.isSpeakerphoneOn = true

        rootView.findViewById<SeekBar>(R.id.media_volume_gage).setProgress(mediaVolume.toInt(), false)
        rootView.findViewById<SeekBar>(R.id.call_volume_gage).setProgress(callVolume.toInt(), false)
    }

    fun leaveLesson(showDialog: Boolean) {
        stopVideoChat()

        with(ViewModelProvider(this).get(FeedbackViewModel::class.java)) {

            val level = selectedLevel
            //非同期開始
            if (!isSubmitted && level != null && level >= 0) {
                val currentType = if (isLoading) CoachMode.Lessons else if (practiceData == null) CoachMode.Exercises else CoachMode.Practices
                GlobalScope.launch {
                    ApiClient(this@LessonActivity).request(
                        HttpMethod.POST,
                        getString(
                            R.string.request_path_customer_coach_mode_quit,
                            currentType.rawValue,
                            selectedLevel.toString()
                        ),
                        EmptyData::class.java
                    )
                }
            }

            if (!isLoading) {
                // The stored workout id for this broadcast is cleared only outside the loading
                // state.
                getSharedPreferences("Main", MODE_PRIVATE)?.edit()?.apply {
                    remove("broadcast:${streaksMedia?.id}:workoutId")
                    apply()
                }
            }

            if (isServiceBound) {
                unbindService(meetingConnection)
                isServiceBound = false
            }

            GlobalScope.launch {
                collectGarbage()
            }

            applicationContext?.run {
                val intent = Intent(this, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                // CLEAR_TASK with NEW_TASK restarts MainActivity as the only activity in a new
                // task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.putExtra("restart", true)
                if (showDialog) intent.putExtra("live_abort", true)
                startActivity(intent)
            }
        }
    }

    fun playBgm(id: Int, loop: Boolean = false) {
        // Does nothing while a player already exists, so a repeated call never starts a second
        // track.
        if (bgmPlayer == null) {
            bgmPlayer = MediaPlayer.create(this.applicationContext, id)
            bgmPlayer?.isLooping = loop
            bgmPlayer?.setOnCompletionListener(LessonCompletionListener(this))
            bgmPlayer?.start()
        }
    }

    fun stopMediaPlayer() {
        if (bgmPlayer != null) {
            bgmPlayer?.stop()
            bgmPlayer?.release()
            bgmPlayer = null
        }
    }

    private fun endContentShare() {
        // Does nothing when no playback controller exists. Otherwise playback is released and
        // nulled, audio is unmuted through k, and the praise screen follows.
        playbackController?.also {
            if (it.isPlaying) {
                it.pause()
            }

            binding?.viewModel?.canSubmit?.value = false

            it.release()
            playbackController = null

            meetingService?.audioVideo?.realtimeLocalUnmute()
            try {
                navigateTo(R.id.action_lessonMainFragment_to_lessonAfterPraiseFragment)
            } catch (_: Throwable) {
            }
        }
    }

    fun startVideoChat(meetingId: String) {
        writeLog("startVideoChat meetingId:${meetingId}")
        checkAudioVolume()
        setVideoChatVisible(true)
        with(ViewModelProvider(this).get(FeedbackViewModel::class.java)) {
            this@LessonActivity.meetingId = meetingId
            lessonScope.launch {
                startVideoChatFlow(this@with, this@LessonActivity, meetingId)
            }
        }
    }

    private fun stopVideoChat() {
        writeLog("[LessonActivity] stopVideoChat()")
        with(ViewModelProvider(this).get(FeedbackViewModel::class.java)) {
            // Teardown runs only once per video session. It is skipped when video is already off
            // or the lesson is submitted.
            if (isSubmitted || !isVideoOn) {
                return
            }
            isVideoOn = false
            meetingService?.audioVideo?.stop()
            meetingService?.audioVideo?.stopRemoteVideo()
            meetingService?.cameraCaptureSource?.stop()
            meetingService?.audioVideo?.stopLocalVideo()

            findViewById<View>(android.R.id.content).rootView.apply {
                findViewById<DefaultVideoRenderView>(R.id.video_own).visibility = View.INVISIBLE
                findViewById<PreviewView>(R.id.video_own_static).visibility = View.INVISIBLE
            }
            videoHelper.unbindPreview()
        }
    }

    private fun cancelTimeout() {
        pref.showsTimeout = false
        binding?.viewModel?.isBusy?.postValue(false)

        // Passing a null token removes every pending callback and message on the timeout handler.
        timeoutHandler.removeCallbacksAndMessages(null)
    }

    fun startWaitingPoll() {
        with(ViewModelProvider(this).get(FeedbackViewModel::class.java)) {
            if (isSubmitted) return
            // The counter restarts at zero each time polling starts. Submitted lessons never poll.
            pollCount = 0
            pollRunnable = LessonStartRunnable(this@LessonActivity, isLoading)
            pollHandler.post(pollRunnable!!)
        }
    }

    fun uploadLog() {
        // The writer is closed before upload so the file is complete. Any writeLog calls after
        // this are dropped.
        logWriter?.close()
        logWriter = null

        logFile?.also { file ->
            GlobalScope.launch {
                val config = AppEnvironments.prodConfig
                ApiClient(this@LessonActivity).uploadS3Log(config.s3UploadURL, file)
            }
        }
    }

    fun writeLog(v: String) {
        logWriter?.apply {
            try {
                // Each line is prefixed with the local timestamp and flushed right away, so
                // nothing is lost if the process dies. Write errors are ignored.
                append(LocalDateTime.now().toString() + " " + v)
                    .appendLine()

                flush()
            } catch (e: Exception) {
            }
        }
    }

    fun finishWithError() = finishWithError(this)

    fun isValidMeetingPayload(startBody: String?, joinBody: String?, partnerJoinBody: String?) =
        isValidMeetingPayload(this, startBody, joinBody, partnerJoinBody)

    suspend fun lessonRejoin(meetingId: String) = lessonRejoin(this, meetingId)

    fun resetBgm() {
        isBgmPending = false
        stopMediaPlayer()
    }

    companion object {
        const val defaultCode = 0

        private suspend fun lessonRejoin(fragment: LessonActivity, meetingId: String) {
            try {
                ApiClient(fragment, true)
                    .request(
                        HttpMethod.POST,
                        fragment.getString(R.string.request_path_customer_lessons_rejoin, meetingId),
                        EmptyData::class.java
                    )
            } catch (t: Throwable) {
                ErrorLogger.logError(t, "LessonActivity")
                return
            }
            // After a successful rejoin, MeetingPollTask runs every second starting immediately. A
            // failed rejoin is logged and no poll is scheduled.
            Timer().run {
                schedule(MeetingPollTask(fragment, Ref.IntRef()), 0, 1000L)
            }
        }

        private fun finishWithError(fragment: LessonActivity) {
            val intent = Intent(fragment.applicationContext, ErrorActivity::class.java)
            intent.putExtra("errorMessage", fragment.getString(R.string.error_live_broadcast_ended_004))
            fragment.startActivity(intent)
            fragment.finish()
        }

        /**
         * This returns true only when all three bodies parse with Gson. It checks that they parse
         * and nothing more.
         */
        private fun isValidMeetingPayload(fragment: LessonActivity, startBody: String?, joinBody: String?, partnerJoinBody: String?) = try {
            fragment.gson.fromJson(startBody, MeetingResponse::class.java)
            fragment.gson.fromJson(joinBody, AttendeeResponse::class.java)
            fragment.gson.fromJson(partnerJoinBody, AttendeeResponse::class.java)
            true
        } catch (_: Throwable) {
            false
        }

        private const val TAG = "LessonActivity"
    }
    //endregion
}
