package com.mibenex.memberapp.activity

import androidx.lifecycle.ViewModelProvider
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.MetricsObserver
import com.amazonaws.services.chime.sdk.meetings.audiovideo.metric.ObservableMetric
import com.mibenex.memberapp.viewmodel.FeedbackViewModel

/**
 * Logs the received metrics and reports a low video send bitrate to the lesson screen.
 */
internal class LessonMetricsObserver(
    private val lessonActivity: LessonActivity,
) : MetricsObserver {

    /**
     * Below 320000 bps the low bandwidth counter is raised and the overlay is shown,
     * otherwise the overlay is hidden.
     */
    override fun onMetricsReceived(metrics: Map<ObservableMetric, Any>) {
        lessonActivity.writeLog("[MetricsObserver] onMetricsReceived ($metrics)")
        // Only a Double value is acted on; a missing metric or any other type leaves the overlay
        // unchanged.
        val videoSendBandwidth = metrics[ObservableMetric.videoSendBitrate]
        if (videoSendBandwidth is Double) {
            // 320000.0 bps is 320 kbps; for example 250000.0 shows the overlay, while exactly
            // 320000.0 hides it.
            if (videoSendBandwidth < 320000.0) {
                val feedbackViewModel = lessonActivity.let {
                    ViewModelProvider(it)[FeedbackViewModel::class.java]
                }
                // Each low reading adds one, so the count grows with every report under the
                // threshold.
                feedbackViewModel.practiceIndex++
                lessonActivity.setOverlayVisible(true)
            } else {
                lessonActivity.setOverlayVisible(false)
            }
        }
    }
}
