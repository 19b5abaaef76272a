/*
 * Starts the bound video view as soon as the media player reports it is prepared, ignoring the
 * passed player.
 */
package com.mibenex.memberapp.fragment.lesson

import android.media.MediaPlayer
import com.mibenex.memberapp.databinding.VideoBinding

/**準備
 * @property binding DataBinding
 */
class PlaybackPreparedListener(val binding: VideoBinding): MediaPlayer.OnPreparedListener {
    override fun onPrepared(mp: MediaPlayer?) {
        binding.videoView.start()
    }
}
