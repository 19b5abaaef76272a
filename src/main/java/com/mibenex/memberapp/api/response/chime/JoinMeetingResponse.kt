/*
 * Reads the JSON object under "JoinInfo" into a MeetingInfo via Gson.
 */
package com.mibenex.memberapp.api.response.chime

import com.google.gson.annotations.SerializedName

data class JoinMeetingResponse(@SerializedName("JoinInfo")
                               val joinInfo: MeetingInfo)
