// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves. It carries no media: a session keeps the meeting's state in this process
// (attendees, video tiles, mute, data messages), reports it to the observers the app adds (on the main
// thread, as the SDK does), and its far end (the coach) is played from outside the app through
// [LiveMeetings] / [DefaultMeetingSession.remote]. Written from the app's calls; not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.session

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import com.amazonaws.services.chime.sdk.meetings.analytics.EventAnalyticsObserver
import com.amazonaws.services.chime.sdk.meetings.analytics.EventAttributeName
import com.amazonaws.services.chime.sdk.meetings.analytics.EventName
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.MetricsObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.ObservableMetric
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.DefaultVideoRenderView
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.RemoteVideoSource
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoPauseState
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileState
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl.DefaultEglCoreFactory
import com.amazonaws.services.chime.sdk.meetings.device.DeviceChangeObserver
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.realtime.datamessage.DataMessage
import com.amazonaws.services.chime.sdk.meetings.realtime.datamessage.DataMessageObserver
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import java.util.concurrent.CopyOnWriteArrayList

class DefaultMeetingSession(
    override val configuration: MeetingSessionConfiguration,
    override val logger: ConsoleLogger,
    context: Context,
    eglCoreFactory: DefaultEglCoreFactory = DefaultEglCoreFactory(),
) : MeetingSession {

    private val main = Handler(Looper.getMainLooper())
    private val audioManager = context.applicationContext.getSystemService(AudioManager::class.java)
    private val selfId get() = configuration.credentials.attendeeId

    private val audioVideoObservers = CopyOnWriteArrayList<AudioVideoObserver>()
    private val tileObservers = CopyOnWriteArrayList<VideoTileObserver>()
    private val metricsObservers = CopyOnWriteArrayList<MetricsObserver>()
    private val eventObservers = CopyOnWriteArrayList<EventAnalyticsObserver>()
    private val deviceObservers = CopyOnWriteArrayList<DeviceChangeObserver>()
    private val dataObservers = LinkedHashMap<String, CopyOnWriteArrayList<DataMessageObserver>>()

    private var audioStarted = false
    private var videoSessionStarted = false
    private var localVideo = false
    private var remoteVideo = false
    private var muted = false
    private var voiceFocus = false
    private var nextTileId = 1
    private val remoteAttendees = LinkedHashMap<String, Boolean>() // attendee id -> sends video
    private val tiles = LinkedHashMap<Int, VideoTileState>()
    private val boundViews = HashMap<Int, DefaultVideoRenderView>()
    private val sent = CopyOnWriteArrayList<DataMessage>()
    private var deviceCallback: AudioDeviceCallback? = null

    init {
        LiveMeetings.sessions += this
    }

    override val audioVideo: AudioVideoFacade = object : AudioVideoFacade {
        // Connecting and started are reported at once, on the next main-thread turns; the SDK
        // reports them only after it reaches the meeting's media servers, and it can instead
        // report a failure through onAudioSessionStopped and the meetingFailed event, which this
        // stub never sends.
        override fun start() {
            if (audioStarted) return
            audioStarted = true
            logger.info(TAG, "joining meeting ${configuration.meetingId} as $selfId")
            notifyAv { it.onAudioSessionStartedConnecting(false) }
            notifyAv { it.onAudioSessionStarted(false) }
            notifyEvent(EventName.meetingStartSucceeded, null)
            val sources = remoteAttendees.filterValues { it }.keys.map { RemoteVideoSource(it) }
            if (sources.isNotEmpty()) notifyAv { it.onRemoteVideoSourceAvailable(sources) }
        }

        override fun stop() = leave(MeetingSessionStatusCode.OK)

        override fun startLocalVideo() {
            if (!audioStarted || localVideo) return
            localVideo = true
            startVideoSession()
            addTile(selfId, true)
        }

        override fun stopLocalVideo() {
            localVideo = false
            tiles.values.filter { it.isLocalTile }.forEach { removeTile(it) }
        }

        override fun startRemoteVideo() {
            if (!audioStarted || remoteVideo) return
            remoteVideo = true
            startVideoSession()
            remoteAttendees.filterValues { it }.keys.forEach { addTile(it, false) }
        }

        override fun stopRemoteVideo() {
            remoteVideo = false
            tiles.values.filter { !it.isLocalTile }.forEach { removeTile(it) }
        }

        override fun addAudioVideoObserver(observer: AudioVideoObserver) { audioVideoObservers += observer }
        override fun removeAudioVideoObserver(observer: AudioVideoObserver) { audioVideoObservers -= observer }
        override fun addMetricsObserver(observer: MetricsObserver) { metricsObservers += observer }
        override fun addEventAnalyticsObserver(observer: EventAnalyticsObserver) { eventObservers += observer }

        override fun realtimeLocalMute(): Boolean {
            if (!audioStarted) return false
            muted = true
            return true
        }

        override fun realtimeLocalUnmute(): Boolean {
            if (!audioStarted) return false
            muted = false
            return true
        }

        override fun realtimeSetVoiceFocusEnabled(enabled: Boolean): Boolean {
            if (!audioStarted) return false
            voiceFocus = enabled
            return true
        }

        override fun realtimeIsVoiceFocusEnabled(): Boolean = voiceFocus

        override fun realtimeSendDataMessage(topic: String, data: Any, lifetimeMs: Int) {
            val bytes = when (data) {
                is ByteArray -> data
                else -> data.toString().toByteArray(Charsets.UTF_8)
            }
            // Raises IllegalArgumentException, where the SDK throws its subclass
            // InvalidParameterException; the SDK also rejects a topic that is not 1 to 36 letters,
            // digits, hyphens or underscores, which this stub lets through.
            require(bytes.size <= MAX_DATA_BYTES) { "data message over $MAX_DATA_BYTES bytes" }
            require(lifetimeMs >= 0) { "negative lifetimeMs" }
            if (!audioStarted) {
                logger.warn(TAG, "not connected: data message on $topic dropped")
                return
            }
            // The message is only stored for RemoteSide.sentDataMessages to read back; the SDK
            // delivers it to the meeting's other attendees.
            sent += DataMessage(System.currentTimeMillis(), topic, bytes, selfId)
        }

        override fun addRealtimeDataMessageObserver(topic: String, observer: DataMessageObserver) {
            dataObservers.getOrPut(topic) { CopyOnWriteArrayList() } += observer
        }

        override fun removeRealtimeDataMessageObserverFromTopic(topic: String) {
            dataObservers.remove(topic)
        }

        override fun addVideoTileObserver(observer: VideoTileObserver) { tileObservers += observer }
        override fun removeVideoTileObserver(observer: VideoTileObserver) { tileObservers -= observer }

        // Only records the pairing; the SDK renders the tile's frames into the view.
        override fun bindVideoView(videoView: DefaultVideoRenderView, tileId: Int) {
            boundViews[tileId] = videoView
            videoView.boundTileId = tileId
        }

        override fun unbindVideoView(tileId: Int) {
            boundViews.remove(tileId)?.boundTileId = null
        }

        // Only user pauses happen here: the SDK also pauses remote tiles on a poor connection
        // (PausedForPoorConnection) and resumes them with onVideoTileResumed, neither of which
        // this stub does.
        override fun pauseRemoteVideoTile(tileId: Int) {
            val tile = tiles[tileId] ?: return
            if (tile.isLocalTile || tile.pauseState != VideoPauseState.Unpaused) return
            val paused = tile.copy(pauseState = VideoPauseState.PausedByUserRequest)
            tiles[tileId] = paused
            notifyTiles { it.onVideoTilePaused(paused) }
        }

        override fun listAudioDevices(): List<MediaDevice> {
            val found = audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS).mapNotNull { info ->
                deviceType(info.type)?.let { MediaDevice(info.productName?.toString() ?: it.name, it) }
            }
            val builtIn = listOf(
                MediaDevice("Handset", MediaDeviceType.AUDIO_HANDSET),
                MediaDevice("Speaker", MediaDeviceType.AUDIO_BUILTIN_SPEAKER),
            ).filter { b -> found.none { it.type == b.type } }
            return (found + builtIn).distinctBy { it.type }
        }

        override fun chooseAudioDevice(mediaDevice: MediaDevice) {
            audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
            audioManager.isSpeakerphoneOn = mediaDevice.type == MediaDeviceType.AUDIO_BUILTIN_SPEAKER
            @Suppress("DEPRECATION")
            if (mediaDevice.type == MediaDeviceType.AUDIO_BLUETOOTH) audioManager.startBluetoothSco()
            else audioManager.stopBluetoothSco()
        }

        override fun addDeviceChangeObserver(observer: DeviceChangeObserver) {
            deviceObservers += observer
            if (deviceCallback != null) return
            deviceCallback = object : AudioDeviceCallback() {
                override fun onAudioDevicesAdded(addedDevices: Array<out AudioDeviceInfo>?) = devicesChanged()
                override fun onAudioDevicesRemoved(removedDevices: Array<out AudioDeviceInfo>?) = devicesChanged()
            }.also { audioManager.registerAudioDeviceCallback(it, main) }
        }

        override fun removeDeviceChangeObserver(observer: DeviceChangeObserver) {
            deviceObservers -= observer
            if (deviceObservers.isEmpty()) {
                deviceCallback?.let { audioManager.unregisterAudioDeviceCallback(it) }
                deviceCallback = null
            }
        }

        private fun devicesChanged() {
            val devices = listAudioDevices()
            deviceObservers.forEach { it.onAudioDeviceChanged(devices) }
        }
    }

    /** The far end of this meeting: what the other attendees (the coach) do, and what they see. */
    val remote = RemoteSide()

    inner class RemoteSide {
        val meetingId: String get() = configuration.meetingId
        val isConnected: Boolean get() = audioStarted
        val isMuted: Boolean get() = muted
        val isSendingVideo: Boolean get() = localVideo

        /** An attendee joins; with [video] its camera tile reaches the member once remote video runs. */
        fun joinAttendee(attendeeId: String, video: Boolean = true) {
            if (remoteAttendees.put(attendeeId, video) != null) return
            if (!audioStarted || !video) return
            notifyAv { it.onRemoteVideoSourceAvailable(listOf(RemoteVideoSource(attendeeId))) }
            if (remoteVideo) addTile(attendeeId, false)
        }

        fun leaveAttendee(attendeeId: String) {
            if (remoteAttendees.remove(attendeeId) != true || !audioStarted) return
            tiles.values.filter { it.attendeeId == attendeeId }.forEach { removeTile(it) }
            notifyAv { it.onRemoteVideoSourceUnavailable(listOf(RemoteVideoSource(attendeeId))) }
        }

        /** [senderAttendeeId] sends [data] on [topic]; false when the member is not connected. */
        fun sendDataMessage(topic: String, data: String, senderAttendeeId: String): Boolean {
            if (!audioStarted) return false
            val message = DataMessage(System.currentTimeMillis(), topic, data.toByteArray(Charsets.UTF_8), senderAttendeeId)
            main.post { dataObservers[topic]?.forEach { it.onDataMessageReceived(message) } }
            return true
        }

        /** The data messages the member sent, oldest first. */
        fun sentDataMessages(topic: String? = null): List<DataMessage> = sent.filter { topic == null || it.topic == topic }

        // Metrics reach observers only through this call; the SDK reports them itself while the
        // session runs.
        fun reportMetrics(metrics: Map<ObservableMetric, Any>) {
            main.post { metricsObservers.forEach { it.onMetricsReceived(metrics) } }
        }

        /** The host ends the meeting for everyone. */
        fun endMeeting() = leave(MeetingSessionStatusCode.AudioCallEnded)
    }

    private fun leave(status: MeetingSessionStatusCode) {
        LiveMeetings.sessions -= this
        if (!audioStarted) return
        tiles.values.toList().forEach { removeTile(it) }
        localVideo = false
        remoteVideo = false
        audioStarted = false
        val sessionStatus = MeetingSessionStatus(status)
        if (videoSessionStarted) {
            videoSessionStarted = false
            notifyAv { it.onVideoSessionStopped(sessionStatus) }
        }
        notifyAv { it.onAudioSessionStopped(sessionStatus) }
        notifyEvent(EventName.meetingEnded, status)
    }

    private fun startVideoSession() {
        if (videoSessionStarted) return
        videoSessionStarted = true
        notifyAv { it.onVideoSessionStartedConnecting() }
        notifyAv { it.onVideoSessionStarted(MeetingSessionStatus(MeetingSessionStatusCode.OK)) }
    }

    private fun addTile(attendeeId: String, local: Boolean) {
        if (tiles.values.any { it.attendeeId == attendeeId }) return
        // Every tile reports 480 by 360 content here; the SDK gives the stream's real size and
        // reports changes through onVideoTileSizeChanged, which this stub never calls.
        val tile = VideoTileState(nextTileId++, attendeeId, 480, 360, VideoPauseState.Unpaused, local)
        tiles[tile.tileId] = tile
        notifyTiles { it.onVideoTileAdded(tile) }
    }

    private fun removeTile(tile: VideoTileState) {
        tiles.remove(tile.tileId) ?: return
        notifyTiles { it.onVideoTileRemoved(tile) }
    }

    private fun notifyAv(call: (AudioVideoObserver) -> Unit) = main.post { audioVideoObservers.forEach(call) }
    private fun notifyTiles(call: (VideoTileObserver) -> Unit) = main.post { tileObservers.forEach(call) }

    private fun notifyEvent(name: EventName, status: MeetingSessionStatusCode?) {
        val attributes = mutableMapOf<EventAttributeName, Any>(EventAttributeName.timestampMs to System.currentTimeMillis())
        status?.let { attributes[EventAttributeName.meetingStatus] = it }
        main.post { eventObservers.forEach { it.onEventReceived(name, attributes) } }
    }

    private fun deviceType(type: Int): MediaDeviceType? = when (type) {
        AudioDeviceInfo.TYPE_WIRED_HEADSET, AudioDeviceInfo.TYPE_WIRED_HEADPHONES -> MediaDeviceType.AUDIO_WIRED_HEADSET
        AudioDeviceInfo.TYPE_BLUETOOTH_SCO -> MediaDeviceType.AUDIO_BLUETOOTH
        AudioDeviceInfo.TYPE_USB_HEADSET -> MediaDeviceType.AUDIO_USB_HEADSET
        AudioDeviceInfo.TYPE_BUILTIN_SPEAKER -> MediaDeviceType.AUDIO_BUILTIN_SPEAKER
        AudioDeviceInfo.TYPE_BUILTIN_EARPIECE -> MediaDeviceType.AUDIO_HANDSET
        else -> null
    }

    private companion object {
        const val TAG = "MeetingSession"
        const val MAX_DATA_BYTES = 2048
    }
}

/**
 * Not part of the SDK: the stand-in's register of the meeting sessions of this process that have not
 * left yet, so that a test or a start command can play the other attendees (the coach) of a meeting.
 */
object LiveMeetings {
    internal val sessions = CopyOnWriteArrayList<DefaultMeetingSession>()

    fun all(): List<DefaultMeetingSession> = sessions.toList()

    fun find(meetingId: String): DefaultMeetingSession? = sessions.lastOrNull { it.configuration.meetingId == meetingId }
}
