/*
 * Maps the JSON key "Attendee" onto the Chime SDK Attendee through Gson's SerializedName.
 */
package com.mibenex.memberapp.api.response.chime

import com.amazonaws.services.chime.sdk.meetings.session.Attendee
import com.google.gson.annotations.SerializedName

data class AttendeeResponse(@SerializedName("Attendee")
                            val Attendee: Attendee)
