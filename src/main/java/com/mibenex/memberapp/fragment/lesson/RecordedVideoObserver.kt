/*
 * Feeds the lesson main screen's player from observed data, in one of two modes fixed by dataKind:
 * suspended-session data goes to startRecordedVideo, while a media detail paired with a resume
 * position becomes single-source player media. T is unchecked, so the observed type must match
 * dataKind or the cast throws.
 */
package com.mibenex.memberapp.fragment.lesson

import androidx.lifecycle.Observer
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.model.database.entity.SuspendedDataEntity
import com.mibenex.memberapp.model.streaks.StreaksSourceModel
import jp.melrovio.streaksplayer.enums.DeliveryMethod
import jp.melrovio.streaksplayer.model.STRMedia
import jp.melrovio.streaksplayer.model.STRSource

/**
 * Observer for [LessonMainFragment].
 * dataKind == 0 → launches the recorded-video coroutine with the suspended data;
 * else          → sets the media on the player, prepares it and seeks to the given position.
 */
class RecordedVideoObserver<T>(
    val fragment: LessonMainFragment,
    val dataKind: Int,
) : Observer<T> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: T) {
        if (dataKind == 0) {
            val suspendedData = value as SuspendedDataEntity?
            fragment.startRecordedVideo(suspendedData)
        } else {
            val pair = value as Pair<StreaksMediaDetail, Long>
            val streaksMediaDetail = pair.first
            val resumePosition = pair.second

            // Only the first source is used, and an empty list throws; its type string is matched
            // to a DeliveryMethod by name, and requireNotNull below throws when none matches.
            val type = DeliveryMethod.values().find {
                it.deliveryMethodName == (streaksMediaDetail.sources[0] as StreaksSourceModel).type
            }
            val source = STRSource
                .Builder((streaksMediaDetail.sources[0] as StreaksSourceModel).src, requireNotNull(type))
                .build()
            val strMedia = STRMedia
                .Builder()
                .sources(
                    arrayListOf(source)
                ).build()
            fragment.playerClient?.playbackController?.setMedia(strMedia)
            fragment.playerClient?.playbackController?.prepare()
            // Seeking after prepare resumes at the stored position; a null playerClient skips all
            // three calls.
            fragment.playerClient?.playbackController?.seekTo(resumePosition)
        }
    }
}
