// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the camera capture source (a device: it keeps only its state). Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.capture

import android.content.Context
import com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl.DefaultEglCoreFactory
import com.amazonaws.services.chime.sdk.meetings.device.MediaDevice
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger

data class VideoCaptureFormat(val width: Int, val height: Int, val maxFps: Int)

class DefaultSurfaceTextureCaptureSourceFactory(
    private val logger: ConsoleLogger,
    private val eglCoreFactory: DefaultEglCoreFactory,
)

class DefaultCameraCaptureSource(
    private val context: Context,
    private val logger: ConsoleLogger,
    private val surfaceTextureCaptureSourceFactory: DefaultSurfaceTextureCaptureSourceFactory,
) {
    var format = VideoCaptureFormat(1280, 720, 15)
    var device: MediaDevice? = MediaDevice("Front Camera", MediaDeviceType.VIDEO_FRONT_CAMERA)
        /**
         * The device is read-only here; the SDK lets the app set it to pick a camera.
         */
        private set
    var isCapturing = false
        private set

    /**
     * Opens no camera here; the SDK's start opens the device through Camera2 and streams frames.
     */
    fun start() {
        isCapturing = true
        logger.info(TAG, "capture started: $device $format")
    }

    fun stop() {
        isCapturing = false
        logger.info(TAG, "capture stopped")
    }

    fun switchCamera() {
        device = if (device?.type == MediaDeviceType.VIDEO_FRONT_CAMERA) {
            MediaDevice("Back Camera", MediaDeviceType.VIDEO_BACK_CAMERA)
        } else {
            MediaDevice("Front Camera", MediaDeviceType.VIDEO_FRONT_CAMERA)
        }
    }

    private companion object { const val TAG = "CameraCaptureSource" }
}
