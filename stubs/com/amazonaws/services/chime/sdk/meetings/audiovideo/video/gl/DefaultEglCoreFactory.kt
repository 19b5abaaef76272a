// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the shared GL context factory; the stand-in renders nothing. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.video.gl

/**
 * Holds nothing; the SDK's factory creates shared EGL contexts.
 */
class DefaultEglCoreFactory
