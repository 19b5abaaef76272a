package com.mibenex.memberapp.fragment.lesson

import android.content.Intent
import androidx.lifecycle.Observer
import com.mibenex.memberapp.activity.ErrorActivity
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.StreaksMediaType
import com.mibenex.memberapp.model.streaks.StreaksSourceModel
import com.mibenex.memberapp.store.R
import jp.melrovio.streaksplayer.enums.DeliveryMethod
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSource
import kotlinx.coroutines.launch

/**
 * Observer for [LessonGreetingFragment].
 *
 *  - dataKind == 0 → opens the error screen when no media is set, otherwise (unless the exercise
 *                    is completed) sets the media on the player and prepares it
 *  - dataKind == 1 → keeps the received media in the view model
 *  - else          → loads the greeting video of the received code in a coroutine
 */
class LessonGreetingObserver<T>(
    val fragment: LessonGreetingFragment,
    val dataKind: Int,
) : Observer<T> {
    /**
     * The cast is unchecked, so a value of the wrong type for dataKind fails with
     * ClassCastException at the cast below rather than at registration.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        when (dataKind) {
            0 -> {
                val streaksMediaDetail = value as StreaksMediaDetail?
                if (streaksMediaDetail == null) {
                    val intent = Intent(fragment.requireContext(), ErrorActivity::class.java)
                    intent.putExtra(
                        "errorMessage",
                        fragment.getString(R.string.error_video_not_set_contact_headquarters)
                    )
                    fragment.startActivity(intent)
                    fragment.activity?.finish()
                    return
                }
                // Once the exercise is completed the media is not set again, so a later emission
                // does not restart the player.
                if (fragment.workoutViewModel.exerciseCompleted) {
                    return
                }
                //STRMediaを生成
                val type = DeliveryMethod.values().find {
                    // Only the first source is used; an empty source list throws
                    // IndexOutOfBoundsException here.
                    it.deliveryMethodName == (streaksMediaDetail.sources[0] as StreaksSourceModel).type
                }
                // requireNotNull throws IllegalArgumentException when the source type matches no
                // DeliveryMethod name.
                val source = STRSource
                    .Builder((streaksMediaDetail.sources[0] as StreaksSourceModel).src, requireNotNull(type))
                    .build()
                val strMedia = STRMedia
                    .Builder()
                    .sources(
                        arrayListOf(source)
                    ).build()
                fragment.streaksPlayer?.playbackController?.setMedia(strMedia)
                fragment.streaksPlayer?.playbackController?.prepare()
                // prepare() runs even while paused, so pausing right after keeps the prepared
                // media from playing while the fragment is in the background.
                if (fragment.isPaused) {
                    fragment.streaksPlayer?.playbackController?.pause()
                }
            }
            1 -> {
                val streaksMediaDetail = value as StreaksMediaDetail?
                //動画データを保持
                fragment.workoutViewModel.streaksMedia = streaksMediaDetail
            }
            else -> {
                // A null code starts no load.
                val greetingStreaksCode = value as String?
                greetingStreaksCode?.let { code ->
                    fragment.coroutineScope.launch {
                        // streaksClient is assigned inside the launch at the end of onCreateView;
                        // if a title arrives before that assignment runs, no media is loaded.
                        fragment.streaksClient?.let { fragment.loadPlaybackMedia(it, code, StreaksMediaType.Greeting) }
                    }
                }
            }
        }
    }
}
