// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the meeting events the app observes. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.analytics

/**
 * Three events only; the SDK defines more.
 */
enum class EventName { meetingStartSucceeded, meetingEnded, meetingFailed }

enum class EventAttributeName { timestampMs, meetingStatus }

interface EventAnalyticsObserver {
    fun onEventReceived(name: EventName, attributes: Map<EventAttributeName, Any>)
}
