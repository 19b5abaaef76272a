// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the session controls the app calls (public names). Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.audiovideo

import com.amazonaws.services.chime.sdk.meetings.analytics.EventAnalyticsObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.MetricsObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.device.DeviceChangeObserver
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.realtime.datamessage.DataMessageObserver

interface AudioVideoFacade {
    /**
     * Only a no-argument start exists here; the SDK also has start overloads that take an
     * audio-video configuration.
     */
    fun start()
    fun stop()
    fun startLocalVideo()
    fun stopLocalVideo()
    fun startRemoteVideo()
    fun stopRemoteVideo()
    fun addAudioVideoObserver(observer: AudioVideoObserver)
    fun removeAudioVideoObserver(observer: AudioVideoObserver)
    fun addMetricsObserver(observer: MetricsObserver)
    fun addEventAnalyticsObserver(observer: EventAnalyticsObserver)

    fun realtimeLocalMute(): Boolean
    fun realtimeLocalUnmute(): Boolean
    fun realtimeSetVoiceFocusEnabled(enabled: Boolean): Boolean
    fun realtimeIsVoiceFocusEnabled(): Boolean
    /** [data] is a String or a ByteArray (at most 2 kB); [lifetimeMs] is kept by the server. */
    fun realtimeSendDataMessage(topic: String, data: Any, lifetimeMs: Int = 0)
    fun addRealtimeDataMessageObserver(topic: String, observer: DataMessageObserver)
    fun removeRealtimeDataMessageObserverFromTopic(topic: String)

    fun addVideoTileObserver(observer: VideoTileObserver)
    fun removeVideoTileObserver(observer: VideoTileObserver)
    /**
     * Takes the concrete DefaultVideoRenderView here, where the SDK accepts any VideoRenderView.
     */
    fun bindVideoView(videoView: DefaultVideoRenderView, tileId: Int)
    fun unbindVideoView(tileId: Int)
    fun pauseRemoteVideoTile(tileId: Int)

    fun listAudioDevices(): List<MediaDevice>
    fun chooseAudioDevice(mediaDevice: MediaDevice)
    fun addDeviceChangeObserver(observer: DeviceChangeObserver)
    fun removeDeviceChangeObserver(observer: DeviceChangeObserver)
}
