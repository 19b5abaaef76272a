// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the join payload types and the session configuration. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.session

import com.amazonaws.services.chime.sdk.meetings.audiovideo.AudioVideoFacade
import com.amazonaws.services.chime.sdk.meetings.utils.logger.ConsoleLogger
import com.google.gson.annotations.SerializedName

/** Media endpoints of a meeting, as the meeting service's create-meeting answer gives them. */
data class MediaPlacement(
    @SerializedName(value = "AudioHostUrl", alternate = ["audioHostUrl"]) val audioHostUrl: String,
    @SerializedName(value = "AudioFallbackUrl", alternate = ["audioFallbackUrl"]) val audioFallbackUrl: String? = null,
    @SerializedName(value = "SignalingUrl", alternate = ["signalingUrl"]) val signalingUrl: String? = null,
    @SerializedName(value = "TurnControlUrl", alternate = ["turnControlUrl"]) val turnControlUrl: String? = null,
)

data class Meeting(
    @SerializedName(value = "ExternalMeetingId", alternate = ["externalMeetingId"]) val externalMeetingId: String?,
    @SerializedName(value = "MediaPlacement", alternate = ["mediaPlacement"]) val mediaPlacement: MediaPlacement,
    @SerializedName(value = "MediaRegion", alternate = ["mediaRegion"]) val mediaRegion: String,
    @SerializedName(value = "MeetingId", alternate = ["meetingId"]) val meetingId: String,
)

data class Attendee(
    @SerializedName(value = "AttendeeId", alternate = ["attendeeId"]) val attendeeId: String,
    @SerializedName(value = "ExternalUserId", alternate = ["externalUserId"]) val externalUserId: String,
    @SerializedName(value = "JoinToken", alternate = ["joinToken"]) val joinToken: String,
)

data class CreateMeetingResponse(val meeting: Meeting)

data class CreateAttendeeResponse(val attendee: Attendee)

data class MeetingSessionCredentials(val attendeeId: String, val externalUserId: String, val joinToken: String)

/**
 * The urlRewriter has no default here, unlike the SDK, which defaults to returning the URL
 * unchanged.
 */
class MeetingSessionConfiguration(
    createMeetingResponse: CreateMeetingResponse,
    createAttendeeResponse: CreateAttendeeResponse,
    urlRewriter: (String) -> String,
) {
    val meetingId: String = createMeetingResponse.meeting.meetingId
    val credentials = createAttendeeResponse.attendee.let {
        MeetingSessionCredentials(it.attendeeId, it.externalUserId, it.joinToken)
    }
    // Only the audio host URL is kept and rewritten; the SDK's configuration keeps every media URL
    // in its urls field and rewrites each one.
    val audioHostUrl: String = urlRewriter(createMeetingResponse.meeting.mediaPlacement.audioHostUrl)
}

enum class MeetingSessionStatusCode { OK, AudioCallEnded }

data class MeetingSessionStatus(val statusCode: MeetingSessionStatusCode)

interface MeetingSession {
    val configuration: MeetingSessionConfiguration
    val logger: ConsoleLogger
    val audioVideo: AudioVideoFacade
}
