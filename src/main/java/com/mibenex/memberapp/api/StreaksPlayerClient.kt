/*
 * Builds a Streaks video player on a TextureView inside a given layout and reports how playback
 * ends. The constructor keeps the screen on, prepares the offline playback manager with a download
 * folder under the app's files directory, builds the controller, attaches a PlayerEventListener,
 * sets load retries and then creates the player. The listener keeps no playback state of its own:
 * it writes this client's playing, ended and bufferingCount fields, shows the progress bar while
 * buffering, and calls onEnd with true on completion or with false when the user leaves an error
 * dialog. releasePlayer pauses if needed and releases the controller.
 */
package com.mibenex.memberapp.api

import android.app.AlertDialog
import android.app.Application
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar
import com.google.android.exoplayer2.StreaksExoPlaybackException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mibenex.memberapp.CurvesApplication
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.activity.ClearDialogFlagListener
import com.mibenex.memberapp.activity.LessonActivity
import com.mibenex.memberapp.store.R
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager
import jp.melrovio.streaksplayer.enums.LifecycleEvent
import jp.melrovio.streaksplayer.model.STRDownloadOptions
import jp.melrovio.streaksplayer.player.PlayerParams
import jp.melrovio.streaksplayer.player.STRPlayBackController
import jp.melrovio.streaksplayer.player.STRPlayerListener
import jp.melrovio.streaksplayer.widget.StreaksAspectRatioFrameLayout
import java.io.File

/**
 * 動画再生用クライアント
 */
class StreaksPlayerClient (
    activity: BaseActivity,
    view: View,
    textureViewId: Int,
    videoFrameId: Int,
    progressBarId: Int,
    onEnd: (Boolean, Int) -> Unit
) {
    private val context: Application by lazy { CurvesApplication.instance }
    @JvmField
    val playbackController: STRPlayBackController
    /**
     * Set true on PLAY and false on PAUSE; the listener counts buffering only while this is true.
     */
    var playing = false
    /**
     * Guards onEnd so completion is reported once; it is never reset within this client.
     */
    var ended = false
    /**
     * Number of BUFFERING events seen while playing, passed as the second argument of onEnd.
     */
    private var bufferingCount = 0

    init {
        // 動画再生中に画面をスリープ状態にしない
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        /* オフライン再生 */
        STROfflinePlaybackManager.setContext(context)
        STROfflinePlaybackManager.getInstance()
        val downloadOptions = STRDownloadOptions(context)

        //ストレージ保存先設定
        val downloadPath = File(context.filesDir, "download")
        // The folder is created only when missing; mkdirs also creates any missing parent folders.
        if (!downloadPath.exists()) {
            downloadPath.mkdirs()
        }
        downloadOptions.setDownloadPath(downloadPath.path)

        playbackController = STRPlayBackController.Builder(context).build()
        val videoFrame = view.findViewById<StreaksAspectRatioFrameLayout>(videoFrameId)
        playbackController.addPlayerListener(
            PlayerEventListener(
                videoFrame,
                this,
                activity,
                view,
                progressBarId,
                onEnd
            )
        )

        // リトライ設定
        playbackController.setLoadRetryLimit(30, 3000L)

        // URL replacement on load failure is enabled on the current params before the player is
        // created.
        val params = playbackController.getCurrentPlaybackParams()
        params.isReplaceUrlIfLoadFailed(true)

        // 動画を再生するTextureViewを指定する
        val textureView = view.findViewById<TextureView>(textureViewId)
        val playerParams = PlayerParams()
        playerParams.textureView(textureView)

        // The player is created only after the listener, retry limit and URL-replacement setting
        // are in place.
        playbackController.createPlayer(playerParams)
    }

    /**
     * 動画プレイヤー解放
     */
    fun releasePlayer() {
        if (playbackController.isPlaying) {
            playbackController.pause()
        }
        // playbackController is a val, so once it is released this client cannot play again and a
        // new StreaksPlayerClient is needed.
        playbackController.release()
    }


    /**
     * Maps player callbacks onto the owning client's fields, the progress bar, the lesson overlay
     * and the onEnd callback.
     */
    class PlayerEventListener(
        private val layout: StreaksAspectRatioFrameLayout,
        private val client: StreaksPlayerClient,
        private val activity: BaseActivity,
        private val view: View,
        private val progressBarId: Int,
        private val onEnd: (Boolean, Int) -> Unit
    ) : STRPlayerListener {
        override fun onReceiveLifecycleEvent(event: LifecycleEvent?) {
            // Any event other than BUFFERING, including null, hides the progress bar, so the bar
            // stays visible only until the next event.
            if (event == LifecycleEvent.BUFFERING) {
                // バッファリング開始(再生中のみ)
                if (client.playing) {
                    // Buffering before the first PLAY is not counted. Example: PLAY, BUFFERING,
                    // PLAY, BUFFERING, END reports onEnd(true, 2).
                    client.bufferingCount++
                    // レッスン再生中の場合、オーバーレイを表示
                    if (activity is LessonActivity) (activity as LessonActivity).setOverlayVisible(true)
                }

                // プログレスバー表示
                view.findViewById<ProgressBar>(progressBarId).visibility =
                    View.VISIBLE
            } else {
                // プログレスバー非表示
                view.findViewById<ProgressBar>(progressBarId).visibility = View.GONE
            }

            // イベントに応じた処理
            event?.let { e ->
                when(e) {
                    // READY needs nothing beyond the progress-bar hiding above.
                    LifecycleEvent.READY -> {

                    }
                    // 再生開始
                    LifecycleEvent.PLAY -> {
                        client.playing = true
                        // レッスン再生中の場合、オーバーレイを非表示
                        if (activity is LessonActivity) (activity as LessonActivity).setOverlayVisible(false)
                    }
                    // 一時停止
                    LifecycleEvent.PAUSE -> {
                        client.playing = false
                    }
                    // 再生終了
                    LifecycleEvent.END -> {
                        // If END arrives more than once, only the first calls onEnd(true, count).
                        if (!client.ended) {
                            client.ended = true
                            onEnd.invoke(true, client.bufferingCount)
                        }
                    }
                    // エラー発生

                    LifecycleEvent.ERROR,
                    LifecycleEvent.DRM_ERROR,
                    LifecycleEvent.DRM_UNSUPPORTED_ERROR,
                    LifecycleEvent.FAIL,
                    LifecycleEvent.RESUME_FAIL,
                    LifecycleEvent.LIVE_BEHIND_ERROR,
                    LifecycleEvent.LICENSE_ERROR,
                    LifecycleEvent.RENDERER_ERROR,
                    LifecycleEvent.OUT_OF_MEMORY_ERROR,
                    LifecycleEvent.BUFFERING_TIMEOUT,
                    LifecycleEvent.SOURCE_ERROR,
                    LifecycleEvent.FAILED_TO_PLAY_TO_END_TIME -> {
                        // Each error event builds and shows a new dialog; cancelling it and
                        // pressing the button both report onEnd(false, count), so the caller gets
                        // false however the user leaves it.
                        val dialog = AlertDialog.Builder(activity)
                            .setCancelable(true)
                            .setMessage(activity.getString(R.string.error_streaks_play))
                            .setOnCancelListener {
                                onEnd.invoke(false, client.bufferingCount)
                            }
                            .setPositiveButton(activity.getString(R.string.error_back_home)) { dialog, _ ->
                                onEnd.invoke(false, client.bufferingCount)
                                dialog.dismiss()
                            }
                            .create()
                        // NOT_FOCUSABLE stops the dialog from taking focus, and the activity's
                        // system UI visibility is copied onto the dialog's decor view so that the
                        // dialog starts with the same system UI flags; ClearDialogFlagListener is
                        // given the dialog when it shows.
                        dialog.window?.setFlags(
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                        )
                        val systemUiVisibility = activity.window?.decorView?.systemUiVisibility
                        if (systemUiVisibility != null) {
                            dialog.window?.decorView?.systemUiVisibility = systemUiVisibility
                        }
                        dialog.setOnShowListener(ClearDialogFlagListener(dialog, activity))
                        dialog.show()
                    }
                    else -> {
                    }
                }
            }
        }

        /**
         * Shows nothing to the user; the error dialog comes only from the error lifecycle events
         * above.
         */
        override fun onPlayerError(error: StreaksExoPlaybackException) {
            error.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(error)
        }

        override fun onVideoSizeChanged(
            width: Int,
            height: Int,
            unappliedRotationDegrees: Int,
            pixelWidthHeightRatio: Float
        ) {
            // Ratio is width times pixel ratio over height, with 1 when height is 0 to avoid
            // dividing by zero. Example: 1920x1080 with pixel ratio 1.0 gives about 1.78.
            val videoAspectRatio: Float =
                if (height == 0) 1F else width * pixelWidthHeightRatio / height
            layout.setResizeMode(2)
            layout.setAspectRatio(videoAspectRatio)
        }

        /**
         * These remaining callbacks are left empty; playback state is tracked only through
         * onReceiveLifecycleEvent.
         */
        override fun onSeekProcessed() {

        }

        override fun onPositionDiscontinuity(reason: Int) {

        }

        override fun onLoadingChanged(isLoading: Boolean) {

        }

        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {

        }
    }



}
