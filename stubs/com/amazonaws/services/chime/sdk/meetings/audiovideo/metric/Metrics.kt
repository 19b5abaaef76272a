// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the media metrics the app observes. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.audiovideo.metric

/**
 * The SDK defines many more metrics.
 */
enum class ObservableMetric { videoSendBitrate }

interface MetricsObserver {
    fun onMetricsReceived(metrics: Map<ObservableMetric, Any>)
}
