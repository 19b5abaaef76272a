/*
 * When playback ends, marks the lesson start video as loaded in LessonStartFragment's view model,
 * then stops the video view.
 */
package com.mibenex.memberapp.fragment.lesson

import android.media.MediaPlayer
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.databinding.VideoBinding

/**
 * @property fragment フラグメント
 * @property binding DataBinding
 */
class PlaybackCompletionListener(val fragment: LessonStartFragment, val binding: VideoBinding): MediaPlayer.OnCompletionListener {
    /**
     * Ignores mp and acts only on the bound video view.
     */
    override fun onCompletion(mp: MediaPlayer?) {
        fragment.lessonStartViewModel.loadStatus.value = LoadStatus.Loaded
        binding.videoView.stopPlayback()
    }
}
