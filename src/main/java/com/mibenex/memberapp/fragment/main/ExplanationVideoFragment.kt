/*
 * Plays a lesson's explanation video with on-screen controls and a camera preview, choosing
 * between a copy saved offline and media fetched for streaming. onCreateView wires the view model
 * observers and controls, then launches one main-thread coroutine that posts media actions, gets a
 * token and reads the saved "mediaId:::assetId" entry kept under the training id. A matching entry
 * plays the saved asset. Otherwise media is fetched, and the offline listener starts playback once
 * download progress passes 40 percent and saves the entry when the download completes. The shared
 * downloadsCancelledHere flag is raised before this screen cancels downloads, so the resulting
 * cancel events do not open the error screen.
 */
package com.mibenex.memberapp.fragment.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.api.StreaksClient
import com.mibenex.memberapp.api.StreaksPlayerClient
import com.mibenex.memberapp.common.MoviePlayData
import com.mibenex.memberapp.databinding.ActionButtonBinding
import com.mibenex.memberapp.extension.BindingClickListener as PauseButtonClickListener
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.fragment.lesson.ClickRouter as PlayButtonClickListener
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.util.CameraPreviewBinder
import com.mibenex.memberapp.util.ViewModelFactory
import com.mibenex.memberapp.viewmodel.FragmentExplanationVideoViewModel
import jp.melrovio.streaksplayer.download.STRDownloadException
import jp.melrovio.streaksplayer.download.STROfflinePlaybackManager
import jp.melrovio.streaksplayer.enums.STRDownloadState
import jp.melrovio.streaksplayer.model.STRDownloadStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import com.mibenex.memberapp.viewmodel.getPlaybackStreaksMedias
import com.mibenex.memberapp.viewmodel.postMediaActions

class ExplanationVideoFragment : BaseMemberFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so code that runs later reaches views
     * through safe calls.
     */
    var binding: ActionButtonBinding? = null

    // 動画再生関連
    @JvmField
    var streaksPlayerClient: StreaksPlayerClient? = null
    /**
     * Shared instance from getInstance; this screen adds its listener to it and cancels all its
     * downloads on leaving.
     */
    var offlinePlaybackManager: STROfflinePlaybackManager? = null
    var trainingId: String? = null
    var streaksMediaId: String? = null
    /**
     * Runs on the main thread and is not tied to the view lifecycle; it is cancelled by the player
     * callback and by confirming the suspend dialog.
     */
    val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    val cameraBinder = CameraPreviewBinder()
    @Volatile
    private var downloadsCancelledHere = false

    @JvmField
    val handler = Handler()
    @JvmField
    val hideControlsRunnable = Runnable {
        // Safe calls make this a no-op if it fires after the binding was cleared.
        binding?.explanationVideo?.controller?.controllerLayout?.visibility = View.GONE
    }
    val explanationVideoViewModel: FragmentExplanationVideoViewModel by lazy {
        ViewModelFactory({ FragmentExplanationVideoViewModel(baseActivity) }, FragmentExplanationVideoViewModel::class).obtain(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated first because the player client below dereferences binding with !! and would
        // throw if it were null.
        binding = ActionButtonBinding.inflate(inflater, container, false)
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.singleViewModel = explanationVideoViewModel
        // 初期化時に非表示に設定
        binding?.explanationVideo?.controller?.controllerLayout?.visibility = View.GONE
        binding?.lifecycleOwner = viewLifecycleOwner
        activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)

        // 動画再生関連
        offlinePlaybackManager = STROfflinePlaybackManager.getInstance()
        // The flag is reset after release so that only cancels made after this point, by this
        // screen, are ignored by onProgress.
        offlinePlaybackManager?.release()
        downloadsCancelledHere = false
        offlinePlaybackManager?.addListener(offlinePlaybackListener)

        // 引数取得
        arguments?.let {
            trainingId = it.getString(MoviePlayData.TrainingId.key)
            streaksMediaId = it.getString(MoviePlayData.StreaksMediaId.key)
        }

        // The callback ignores both arguments; when the client calls it, pending coroutine work
        // stops and the screen navigates back.
        streaksPlayerClient = StreaksPlayerClient(
            baseActivity,
            binding!!.root,
            R.id.video_player,
            R.id.video_player_frame,
            R.id.video_player_progress
        ) { _, _ ->
            coroutineScope.cancel()
            findNavController().navigateUp()
        }

        with(explanationVideoViewModel) {
            // Each LiveData gets its own observer instance, told apart by the index 0, 1 or 2.
            isPlaybackReady.observe(viewLifecycleOwner, ExplanationVideoObserver(this@ExplanationVideoFragment, 0))
            streaksMedias.observe(viewLifecycleOwner, ExplanationVideoObserver(this@ExplanationVideoFragment, 1))
            mediaActionsResult.observe(viewLifecycleOwner, ExplanationVideoObserver(this@ExplanationVideoFragment, 2))
        }

        coroutineScope.launch {
            // コントローラーの設定
            binding?.explanationVideo?.let { explanationVideo ->
                explanationVideo.videoTouchArea.setOnTouchListener(ExplanationVideoTouchShowListener(explanationVideo, this@ExplanationVideoFragment))

                val controller = explanationVideo.controller
                // Controls start in the playing state: pause is shown and play is INVISIBLE, which
                // keeps its layout space.
                controller.pauseButton.button.visibility = View.VISIBLE
                controller.playButton.button.visibility = View.INVISIBLE
                controller.forwardButton.button.visibility = View.VISIBLE
                controller.rewindButton.button.visibility = View.VISIBLE

                controller.pauseButton.button.setOnClickListener(PauseButtonClickListener(controller, this@ExplanationVideoFragment))
                controller.playButton.button.setOnClickListener(PlayButtonClickListener(controller, this@ExplanationVideoFragment))
                controller.rewindButton.button.setOnClickListener(ExplanationVideoSeekListener(this@ExplanationVideoFragment, 0))
                controller.forwardButton.button.setOnClickListener(ExplanationVideoSeekListener(this@ExplanationVideoFragment, 1))
                controller.controllerTouchArea.setOnTouchListener(ExplanationVideoTouchHideListener(explanationVideo, this@ExplanationVideoFragment))

                explanationVideo.tutorialSkipButton.visibility = View.GONE
                explanationVideo.tutorialSkipText.visibility = View.GONE

                // カメラをバインド
                binding?.explanationVideo?.cameraPreview?.let { previewView ->
                    previewView.visibility = View.VISIBLE
                    cameraBinder.bindPreview(previewView, baseActivity)
                }

                // video_own_static を画面下端に揃える
                ConstraintSet()
                    .apply {
                        // TOP is cleared first so the view is pinned only to the parent bottom
                        // rather than held between two constraints.
                        clone(binding!!.explanationVideo.root.findViewById<ConstraintLayout>(R.id.video_screen))
                        clear(R.id.video_own_static, ConstraintSet.TOP)
                        connect(R.id.video_own_static, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        applyTo(binding!!.explanationVideo.root.findViewById<ConstraintLayout>(R.id.video_screen))
                    }
            }

            // メディアアクションを送信
            explanationVideoViewModel.postMediaActions(trainingId)

            // トークン取得
            val context: Context = requireContext()
            val streaksClient = StreaksClient(context, true)
            // The token is set up before getPlaybackStreaksMedias uses the same client further
            // down.
            streaksClient.initToken(baseActivity)

            // Preferencesにオフラインで保存されている動画があるかどうかを取得
            val savedIds = activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)
                ?.getString(trainingId, null)
                ?.split(":::")
            var shouldGetMedia = true
            // With no saved entry savedIds is null and media is fetched; with "m1:::a9" and a
            // current id of "m1", the saved asset "a9" is played and no fetch is made.
            savedIds?.getOrNull(0)?.let {
                if (it != streaksMediaId) {
                    // 保存されている動画IDと今回の動画IDが違う場合は、オフライン保存済みのデータを削除
                    savedIds.getOrNull(1)?.let { assetId ->
                        offlinePlaybackManager?.removeDownloadAssetId(assetId)
                    }
                } else {
                    shouldGetMedia = false
                }
            }

            if (shouldGetMedia) {
                // STREAKSから再生用メディアを取得
                explanationVideoViewModel.getPlaybackStreaksMedias(streaksClient, streaksMediaId)
            } else {
                // オフライン保存済みの動画を再生し、失敗した場合は保存データを削除してエラー画面へ
                getLocalPlayErrorMessage()?.let {
                    // On a local playback failure every downloaded asset is removed, not only this
                    // training's, and its saved entry is dropped so the next visit fetches again.
                    offlinePlaybackManager?.getAllMedia(activity)?.forEach { media ->
                        offlinePlaybackManager?.removeDownloadAssetId(media.assetId)
                    }
                    activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)?.edit()?.remove(trainingId)?.apply()
                    showErrorActivity(it)
                }
            }
        }

        // Registered outside the coroutine, so the suspend button works before the launched work
        // has run.
        binding?.explanationVideo?.suspendButton?.button?.let { btnSuspend ->
            com.google.crypto.tink.c.setOnThrottledClickListener(btnSuspend) {
                showSuspendWorkoutDialog()
            }
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Raised before cancelAll so that the cancel progress it triggers is ignored instead of
        // opening the error screen.
        downloadsCancelledHere = true
        offlinePlaybackManager?.cancelAll()
        streaksPlayerClient?.releasePlayer()
        streaksPlayerClient = null
        binding = null
    }

    fun scheduleHideControls() {
        // Removing any pending callback first restarts the 5-second timer on each call, so the
        // hide runs only once.
        handler.removeCallbacks(hideControlsRunnable)
        handler.postDelayed(hideControlsRunnable, 5000L) // 5秒後にコントロールを非表示にする
    }

    override fun onPause() {
        super.onPause()
        // With no client or controller the comparison is false and nothing happens.
        if (streaksPlayerClient?.playbackController?.isPlaying == true) {
            streaksPlayerClient?.playbackController?.pause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (streaksPlayerClient?.playbackController?.isPlaying == false) {
            streaksPlayerClient?.playbackController?.play()
        }
    }

    // オフライン保存済みの動画を再生する。再生できない場合はエラーメッセージを返す
    fun getLocalPlayErrorMessage(): String? {
        // Reads the second part of the saved entry; an entry without the separator yields no asset
        // id.
        val assetId: String? = activity
            ?.getSharedPreferences("Main", Context.MODE_PRIVATE)
            ?.getString(trainingId, null)
            ?.split(":::")
            ?.getOrNull(1)

        // Checks run in order and the first one to fail picks the message: no asset id, no media
        // for it, no download status, then a state other than downloading or complete.
        assetId ?: run {
            return getString(R.string.error_movie_local_play_failed2)
        }

        val media = offlinePlaybackManager?.getMedia(context, assetId) ?: run {
            return getString(R.string.error_movie_local_play_failed3)
        }

        // The let block returns Unit, so the run branch is taken only when no status is found.
        offlinePlaybackManager?.getDownloadStatus(context, media.assetId)?.let { downloadStatus ->
            val downloadState = downloadStatus.downloadState
            if (downloadState != STRDownloadState.STATUS_DOWNLOADING &&
                downloadState != STRDownloadState.STATUS_COMPLETE
            ) {
                return getString(R.string.error_movie_local_play_failed5)
            }
        } ?: run {
            return getString(R.string.error_movie_local_play_failed4)
        }

        streaksPlayerClient?.playbackController?.setMedia(media)
        // setValue requires the main thread; this method is called from the main coroutine and
        // from onAllComplete.
        explanationVideoViewModel.isPlaybackReady.setValue(true)
        return null
    }

    val offlinePlaybackListener = object : STROfflinePlaybackManager.STROfflinePlaybackManagerListener {
        // Ensures playback is started at most once per fragment instance, however many progress
        // events arrive.
        var playbackStarted = false

        // Writes the same format that onCreateView and getLocalPlayErrorMessage split on ":::".
        override fun onComplete(assetId: String) {
            activity?.getSharedPreferences("Main", Context.MODE_PRIVATE)
                ?.edit()
                ?.putString(trainingId, "${streaksMediaId}:::${assetId}")
                ?.apply()
        }

        override fun onError(exception: STRDownloadException) {
            showErrorActivity(getString(R.string.error_movie_download_failed))
        }

        override fun onException(streaksMediaId: String, exception: Exception) {
            showErrorActivity(getString(R.string.error_movie_download_failed))
        }

        override fun onProgress(streaksMediaId: String?, status: STRDownloadStatus?) {
            // A download cancelled elsewhere is treated as a local playback failure and leaves the
            // screen before any progress handling. A cancel made by this screen is ignored.
            if (status?.downloadState == STRDownloadState.STATUS_CANCEL) {
                if (!downloadsCancelledHere) showErrorActivity(getString(R.string.error_movie_local_play_failed1))
                return
            }
            status?.let {
                val downloadPercent = it.downloadPercent
                // The check is strictly greater: 40 percent does not start playback, 41 does.
                if (!playbackStarted && downloadPercent > 40) {
                    playbackStarted = true
                    // The media is set through the handler so the player is called on the
                    // handler's thread, not the download thread.
                    handler.post {
                        val media = offlinePlaybackManager?.getMedia(context, streaksMediaId)
                        streaksPlayerClient?.playbackController?.setMedia(media)
                    }
                    // progress arrives on the SDK's download thread
                    explanationVideoViewModel.isPlaybackReady.postValue(true)
                }
            }
        }

        override fun onAllComplete() {
            // If progress never passed the threshold, playback is tried from the saved copy; the
            // returned error message is not used here.
            if (!playbackStarted) {
                getLocalPlayErrorMessage()
            }
        }

        override fun onRequested(streaksMediaId: String) { }
    }

    override fun onSuspendWorkoutDialogPositiveClick(dialogFragment: DialogFragment) {
        // The scope is cancelled and the flag raised before downloads are cancelled and the player
        // released, so no pending work or cancel event reaches the error screen.
        coroutineScope.cancel()
        downloadsCancelledHere = true
        offlinePlaybackManager?.cancelAll()
        streaksPlayerClient?.releasePlayer()
        streaksPlayerClient = null
        dialogFragment.dismiss()
        findNavController().navigateUp()
    }

    fun showErrorActivity(errorMessage: String?) {
        // Does nothing once the fragment is detached; otherwise it opens ErrorActivity with the
        // message under "errorMessage" and finishes the host activity.
        activity?.applicationContext?.let {
            activity?.startActivity(Intent(activity?.applicationContext, ErrorActivity::class.java).apply {
                putExtra("errorMessage", errorMessage)
            })
            activity?.finish()
        }
    }
}
