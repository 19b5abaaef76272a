// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: video tiles, their observer and the view a tile is shown in. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.SurfaceView

enum class VideoPauseState { Unpaused, PausedByUserRequest, PausedForPoorConnection }

data class VideoTileState(
    val tileId: Int,
    val attendeeId: String,
    val videoStreamContentWidth: Int,
    val videoStreamContentHeight: Int,
    val pauseState: VideoPauseState,
    val isLocalTile: Boolean,
) {
    /** A content-share tile: its attendee id carries the "#content" suffix. */
    val isContent: Boolean get() = attendeeId.endsWith("#content")
}

data class RemoteVideoSource(val attendeeId: String)

interface VideoTileObserver {
    fun onVideoTileAdded(tileState: VideoTileState)
    fun onVideoTileRemoved(tileState: VideoTileState)
    fun onVideoTilePaused(tileState: VideoTileState)
    fun onVideoTileResumed(tileState: VideoTileState)
    fun onVideoTileSizeChanged(tileState: VideoTileState)
}

/** The view a tile is bound to; the stand-in has no media, so it shows a blank (black) frame. */
class DefaultVideoRenderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : SurfaceView(context, attrs, defStyleAttr) {
    internal var boundTileId: Int? = null
    private var mirror = false

    init { setBackgroundColor(Color.BLACK) }

    fun setMirror(mirror: Boolean) {
        this.mirror = mirror
        scaleX = if (mirror) -1f else 1f
    }
}
