/*
 * A foreground service that builds a Chime meeting session from JSON strings in its start intent
 * and keeps the session's audio on a preferred output device. onStartCommand posts the foreground
 * notification, prepares a camera capture source, parses the meeting and attendee JSON with Gson,
 * creates the session and exposes its audioVideo facade. Bound clients reach the instance through
 * MeetingBinder. Any throwable during setup is recorded to Crashlytics, stops the service and sets
 * failed. onDestroy detaches the observers that clients store in videoSink and audioVideoObserver,
 * then stops audio and video; unbinding also stops the service.
 */
package com.mibenex.memberapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat

import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade
import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.DefaultCameraCaptureSource
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.DefaultSurfaceTextureCaptureSourceFactory
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture.VideoCaptureFormat
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl.DefaultEglCoreFactory
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.VideoTileObserver
import com.amazonaws.services.chime.sdk.meetings.device.DeviceChangeObserver
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.session.CreateAttendeeResponse
import com.amazonaws.services.chime.sdk.meetings.session.CreateMeetingResponse
import com.amazonaws.services.chime.sdk.meetings.session.DefaultMeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.Meeting
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSession
import com.amazonaws.services.chime.sdk.meetings.session.MeetingSessionConfiguration
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.amazonaws.services.chime.sdk.meetings.utils.logger.LogLevel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.mibenex.memberapp.api.response.chime.AttendeeResponse
import com.mibenex.memberapp.api.response.chime.MeetingResponse
import com.mibenex.memberapp.store.R

class MeetingService : Service() {

    companion object {
        /**
         * Index of the device used when no device of a preferred type is in the list.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Set true only when onStartCommand throws and reset to false after a successful setup; read
     * through isFailed.
     */
    private var failed = false
    /**
     * True once setup in onStartCommand completes and false again after onDestroy.
     */
    var running = false

    fun isFailed() = failed

    private val gson = Gson()

    /**
     * Holds the coach attendee's id, while the session itself joins with the attendee from
     * ATTENDEE_KEY.
     */
    var attendeeId: String? = null
    var audioVideo: AudioVideoFacade? = null

    var meetingSession: MeetingSession? = null

    private val logger = ConsoleLogger(LogLevel.INFO)
    var cameraCaptureSource: DefaultCameraCaptureSource? = null

    /**
     * These observers are assigned from outside; onDestroy removes each from audioVideo when set
     * and then clears the reference.
     */
    var videoSink: VideoTileObserver? = null
    var audioVideoObserver: AudioVideoObserver? = null
    /**
     * One instance is kept so that the same observer added in onStartCommand can be removed in
     * onDestroy.
     */
    private val audioDeviceListener = AudioDeviceListener()

    override fun onBind(intent: Intent): IBinder = binder

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Notification channels exist only from Android O on; the "FS" id must match the one
            // passed to the builder below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "FS"
                val channelName = getString(R.string.app_name)
                val notificationPriority = NotificationManager.IMPORTANCE_DEFAULT

                val notificationChannel = NotificationChannel(channelId, channelName, notificationPriority)

                val notificationManager = getSystemService(NotificationManager::class.java)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // FLAG_IMMUTABLE supplies the mutability flag that newer Android versions require for
            // every PendingIntent.
            val pendingIntent = PendingIntent.getActivity(
                this.applicationContext,
                0,
                Intent(),
                PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
            )

            val notification = NotificationCompat.Builder(this, "FS").apply {
                setContentTitle(getString(R.string.app_name))
                setSmallIcon(R.mipmap.ic_launcher_round)
                setContentIntent(pendingIntent)
            }.build()

            // Notification id 1 belongs to this service; stopForeground(true) in onDestroy removes
            // it again.
            startForeground(1, notification)

            val contextProvider = DefaultEglCoreFactory()
            val customVideoSource = DefaultSurfaceTextureCaptureSourceFactory(logger, contextProvider)

            // Capture is set to 480 by 360 pixels at 15 frames per second.
            val format = VideoCaptureFormat(480, 360, 15)
            cameraCaptureSource = DefaultCameraCaptureSource(applicationContext, logger, customVideoSource)
            cameraCaptureSource?.format = format

            // If any extra is missing, Gson returns null for a null string and the non-null cast
            // below throws, which lands in the catch block and marks the service failed.
            val meetingResponseJson = intent?.getStringExtra("MEETING_RESPONSE_KEY")
            val attendeeJson = intent?.getStringExtra("ATTENDEE_KEY")
            val coachAttendeeJson = intent?.getStringExtra("COACH_KEY")
            val meetingResponse = (gson.fromJson(meetingResponseJson, MeetingResponse::class.java) as MeetingResponse)
            // The meeting is rebuilt with externalMeetingId set to the same value as meetingId.
            val meeting =
                Meeting(
                    meetingId = meetingResponse.Meeting.meetingId,
                    mediaPlacement = meetingResponse.Meeting.mediaPlacement,
                    mediaRegion = meetingResponse.Meeting.mediaRegion,
                    externalMeetingId = meetingResponse.Meeting.meetingId
                )
            val newMeetingResponse = MeetingResponse(Meeting = meeting)

            val createAttendeeResponse = (gson.fromJson(attendeeJson, AttendeeResponse::class.java) as AttendeeResponse)
            val coachAttendeeResponse = (gson.fromJson(coachAttendeeJson, AttendeeResponse::class.java) as AttendeeResponse)
            attendeeId = coachAttendeeResponse.Attendee.attendeeId
            // create MeetingSessionConfiguration
            val meetingSessionConfiguration = MeetingSessionConfiguration(
                CreateMeetingResponse(newMeetingResponse.Meeting),
                CreateAttendeeResponse(createAttendeeResponse.Attendee)
            ) { it }
            // The trailing { it } lambda passed above returns its argument unchanged.
            logger.info("MeetingService", "joinToken received")

            // The session and the capture source factory share the same DefaultEglCoreFactory
            // instance.
            meetingSession = DefaultMeetingSession(
                configuration = meetingSessionConfiguration,
                logger = logger,
                context = applicationContext,
                eglCoreFactory = contextProvider
            )
            meetingSession?.configuration?.credentials
            audioVideo = meetingSession?.audioVideo

            // Stays null when the session produced no audioVideo facade, which skips the device
            // choice below.
            var audioDevices: List<MediaDevice>? = null
            audioVideo?.let {
                audioDevices = it.listAudioDevices()
            }
            if (audioDevices != null) {
                // Prefer a wired, Bluetooth or USB headset; the handset earpiece is replaced by the built-in speaker
                val audioDevice = chooseAudioDevice(audioDevices!!)
                if (audioDevice != null) audioVideo?.chooseAudioDevice(audioDevice)
            }
            // From here on, every change in the device list repeats the same choice through
            // AudioDeviceListener.
            audioVideo?.addDeviceChangeObserver(audioDeviceListener)

            // These flags are set only after every setup step has passed without throwing.
            failed = false
            running = true
        } catch (e: Throwable) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            // START_NOT_STICKY below means the system does not recreate the service after this
            // failure or after the process is killed.
            stopSelf()
            failed = true
        }
        return START_NOT_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        // Observers are detached before audioVideo.stop() is called.
        audioVideo?.removeDeviceChangeObserver(audioDeviceListener)
        videoSink?.let { audioVideo?.removeVideoTileObserver(it) }
        audioVideoObserver?.let { audioVideo?.removeAudioVideoObserver(it) }
        videoSink = null
        audioVideoObserver = null
        // The topic string must match the one used when an observer was subscribed to "command"
        // messages.
        audioVideo?.removeRealtimeDataMessageObserverFromTopic("command")
        audioVideo?.stop()
        stopForeground(true)
        running = false
    }

    /**
     * Unbinding stops the service; super.onUnbind returns false, so onRebind is not requested.
     */
    override fun onUnbind(intent: Intent?): Boolean {
        stopSelf()
        return super.onUnbind(intent)
    }

    /**
     * Handle the logic of choosing which device to select
     */
    private fun chooseAudioDevice(audioDevices: List<MediaDevice>): MediaDevice? {
        // Devices are matched in list order, not by type rank. For example, [AUDIO_HANDSET,
        // AUDIO_BLUETOOTH] picks the handset first and so returns the built-in speaker. A list
        // holding only AUDIO_HANDSET returns null. [AUDIO_BUILTIN_SPEAKER] alone has no preferred
        // type and falls back to index 0.
        if (audioDevices.isEmpty()) return null
        val preferredDevice = audioDevices.firstOrNull { audioDevice ->
            audioDevice.type == MediaDeviceType.AUDIO_WIRED_HEADSET ||
                    audioDevice.type == MediaDeviceType.AUDIO_BLUETOOTH ||
                    audioDevice.type == MediaDeviceType.AUDIO_HANDSET ||
                    audioDevice.type == MediaDeviceType.AUDIO_USB_HEADSET
        }
        return if (preferredDevice != null) {
            // If preferred device is HEADSET_EARPIECE then choose BUILTIN_SPEAKER instead
            if (preferredDevice.type == MediaDeviceType.AUDIO_HANDSET) {
                // Returns null when no built-in speaker is listed, and the caller then leaves the
                // current device unchanged.
                audioDevices.firstOrNull { audioDevice -> audioDevice.type == MediaDeviceType.AUDIO_BUILTIN_SPEAKER }
            } else {
                preferredDevice
            }
        } else {
            audioDevices[DEFAULT_INDEX]
        }
    }

    private inner class AudioDeviceListener : DeviceChangeObserver {
        override fun onAudioDeviceChanged(freshAudioDeviceList: List<MediaDevice>) {
            // A null choice, including for an empty list, keeps whatever device is active.
            chooseAudioDevice(freshAudioDeviceList)?.also { audioVideo?.chooseAudioDevice(it) }
        }
    }

    private val binder = MeetingBinder()

    inner class MeetingBinder : Binder() {
        // Returns the service object itself, so clients bound in the same process call its members
        // directly.
        fun getService(): MeetingService = this@MeetingService
    }

}
