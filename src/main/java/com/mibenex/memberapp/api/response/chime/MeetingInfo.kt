/*
 * Reads "Meeting" and "Attendee" keys; each wrapper class expects the same key nested once more
 * inside.
 */
package com.mibenex.memberapp.api.response.chime

import com.google.gson.annotations.SerializedName

data class MeetingInfo(@SerializedName("Meeting")
                       val meetingResponse: MeetingResponse,
                       @SerializedName("Attendee")
                       val attendeeResponse: AttendeeResponse)
