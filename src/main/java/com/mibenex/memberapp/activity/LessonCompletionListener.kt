/*
 * When playback completes, tells the lesson activity to stop its media player.
 */
package com.mibenex.memberapp.activity

import android.media.MediaPlayer

class LessonCompletionListener(val activity: LessonActivity) : MediaPlayer.OnCompletionListener {

    override fun onCompletion(p0: MediaPlayer?) {
        activity.stopMediaPlayer()
    }
}
