/*
 * Unwraps the Chime SDK Meeting from the JSON key "Meeting" via Gson.
 */
package com.mibenex.memberapp.api.response.chime

import com.amazonaws.services.chime.sdk.meetings.session.Meeting
import com.google.gson.annotations.SerializedName

data class MeetingResponse(@SerializedName("Meeting")
                           val Meeting: Meeting)
