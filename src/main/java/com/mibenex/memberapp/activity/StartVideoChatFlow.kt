/*
 * Starts the live video session for the lesson screen. It fetches meeting, customer attendee and
 * coach JSON from the API, then starts MeetingService in the foreground and binds it through the
 * activity's meetingConnection. The viewModel's isLoading flag picks the source: false reads the
 * practice for selectedLevel, and true reads the booked lesson identified by meetingId from two
 * endpoints. Either path ends early through finishWithError when the payload fails its checks.
 * Camera and polling setup is shared with LessonServiceConnection through the activity's
 * handshakeDone flag.
 */
package com.mibenex.memberapp.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import com.amazonaws.services.chime.sdk.meetings.device.MediaDeviceType
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.api.response.Lesson
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.LessonStatus
import com.mibenex.memberapp.service.MeetingService
import com.mibenex.memberapp.store.R
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

/**
 * Video chat.
 *
 * Loads the meeting data of the lesson [meetingId] or of the selected practice,
 * then starts and binds [MeetingService].
 */
internal suspend fun startVideoChatFlow(viewModel: FeedbackViewModel, lessonActivity: LessonActivity, meetingId: String?) {
    if (!viewModel.isLoading) {
        // A submitted practice returns before any request, so no service is started for it.
        if (viewModel.isSubmitted) return

        // get meeting info
        val clientCustomer = ApiClient(lessonActivity, true)
        // The practice id in the request path is selectedLevel as text, so level 3 formats the
        // path with "3"; a null response leaves all three JSON values null.
        val customerPracticeResponse = clientCustomer
            .request(
                HttpMethod.GET,
                lessonActivity.getString(R.string.request_path_customer_practices_id,
                    viewModel.selectedLevel.toString()),
                CustomerPractice::class.java
            ) as CustomerPractice?
        val meetingJson = customerPracticeResponse?.customerPractice?.meetingJson
        val attendeeJson = customerPracticeResponse?.customerPractice?.attendeeCustomerJson
        val attendee01Json = customerPracticeResponse?.customerPractice?.attendeeCoachJson

        // Validation runs before any service work, so a rejected payload never starts or binds
        // MeetingService.
        if (!lessonActivity.isValidMeetingPayload(meetingJson, attendeeJson, attendee01Json)) {
            lessonActivity.finishWithError()
            return
        }

        // create service
        val meetingIntent = Intent(lessonActivity.applicationContext, MeetingService::class.java)
        val anyMeetingJson = meetingJson
        val anyAttendee01Json = attendee01Json
        val anyAttendeeJson = attendeeJson
        // Only the meeting JSON is written in full; the two attendee payloads are logged just as
        // present or null.
        lessonActivity.writeLog("meetingJson:$anyMeetingJson")
        lessonActivity.writeLog("attendeeJson:${if (anyAttendeeJson != null) "present" else "null"}")
        lessonActivity.writeLog("attendee01Json:${if (anyAttendee01Json != null) "present" else "null"}")
        meetingIntent.putExtra("MEETING_RESPONSE_KEY", anyMeetingJson) // Contains meeting information.
        meetingIntent.putExtra("ATTENDEE_KEY", anyAttendeeJson) // When attending a practice, use customer information.
        meetingIntent.putExtra("COACH_KEY", anyAttendee01Json) // When participating in a practice, use coach information.
        // Starting the service before binding keeps it running after the activity unbinds, until
        // it is stopped.
        ContextCompat.startForegroundService(lessonActivity.applicationContext, meetingIntent)
        lessonActivity.bindService(meetingIntent, lessonActivity.meetingConnection, Context.BIND_AUTO_CREATE)
        // isServiceBound records that bindService was called; the connection itself arrives later
        // in onServiceConnected.
        lessonActivity.isServiceBound = true

        // Check if handshake and service connection are done
        if (lessonActivity.handshakeDone) {
            // handshakeDone is true only if an earlier connection already completed. In that case
            // camera and polling setup runs here; otherwise
            // LessonServiceConnection.onServiceConnected does it on connect.
            val currentDevice = lessonActivity.meetingService?.cameraCaptureSource?.device
            if (currentDevice?.type == MediaDeviceType.VIDEO_BACK_CAMERA) {
                lessonActivity.meetingService?.cameraCaptureSource?.switchCamera()
            }
            lessonActivity.startWaitingPoll()
        }
    } else {
        // get booking info
        val clientCustomer = ApiClient(lessonActivity, true, true)
        // The booking path needs two responses, both addressed by meetingId. The lesson gives the
        // meeting JSON, the coach JSON and the status, while the lesson customer endpoint gives
        // the customer attendee JSON.
        val customerResponse = clientCustomer
            .request(
                HttpMethod.GET,
                lessonActivity.getString(R.string.request_path_customer_lessons, meetingId),
                Lesson::class.java
            ) as Lesson?
        val lessonCustomer = customerResponse?.lesson

        // get meeting info
        val clientCpt = ApiClient(lessonActivity, true, true)
        val cptResponse = clientCpt
            .request(
                HttpMethod.GET,
                lessonActivity.getString(R.string.request_path_customer_lessons_customer, meetingId),
                DataLessonCustomer::class.java
            ) as DataLessonCustomer?
        val attendeeJson = cptResponse?.lessonCustomer?.attendeeJson

        // Besides payload validation, the lesson must exist and its status must equal
        // LessonStatus.STARTED.rawValue; any other status ends the screen through finishWithError.
        if (!lessonActivity.isValidMeetingPayload(lessonCustomer?.meetingJson, attendeeJson, lessonCustomer?.attendee01Json)
            || lessonCustomer == null || lessonCustomer.status != LessonStatus.STARTED.rawValue) {
            lessonActivity.finishWithError()
            return
        }

        // create service
        val meetingIntent = Intent(lessonActivity.applicationContext, MeetingService::class.java)
        // lessonCustomer is known to be non-null here because the check above returned on null.
        val anyMeetingJson = lessonCustomer.meetingJson
        val anyAttendeeJson = attendeeJson
        val anyAttendee01Json = lessonCustomer.attendee01Json
        lessonActivity.writeLog("meetingJson:$anyMeetingJson")
        lessonActivity.writeLog("attendeeJson:${if (anyAttendeeJson != null) "present" else "null"}")
        lessonActivity.writeLog("attendee01Json:${if (anyAttendee01Json != null) "present" else "null"}")
        meetingIntent.putExtra("MEETING_RESPONSE_KEY", anyMeetingJson) // Contains meeting information.
        meetingIntent.putExtra("ATTENDEE_KEY", anyAttendeeJson) // When attending a booking, use customer information.
        meetingIntent.putExtra("COACH_KEY", anyAttendee01Json) // When participating in a booking, use coach information.
        ContextCompat.startForegroundService(lessonActivity.applicationContext, meetingIntent)
        lessonActivity.bindService(meetingIntent, lessonActivity.meetingConnection, Context.BIND_AUTO_CREATE)
        lessonActivity.isServiceBound = true

        // Check if handshake and service connection are done
        if (lessonActivity.handshakeDone) {
            // The same reuse of an already completed connection as in the practice path.
            val currentDevice = lessonActivity.meetingService?.cameraCaptureSource?.device
            if (currentDevice?.type == MediaDeviceType.VIDEO_BACK_CAMERA) {
                lessonActivity.meetingService?.cameraCaptureSource?.switchCamera()
            }
            lessonActivity.startWaitingPoll()
        }
    }
}
