// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: data messages and their observer. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.realtime.datamessage

/**
 * Lacks the SDK's text() and throttled members.
 */
data class DataMessage(
    val timestampMs: Long,
    val topic: String,
    val data: ByteArray,
    val senderAttendeeId: String,
)

interface DataMessageObserver {
    fun onDataMessageReceived(dataMessage: DataMessage)
}
