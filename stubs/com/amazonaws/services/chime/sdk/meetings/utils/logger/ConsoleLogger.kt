// Stand-in for the Amazon Chime SDK for Android (software.aws.chimesdk:amazon-chime-sdk), which no
// reachable registry serves: the logger the app uses, written from the app's calls. Not the SDK's code.
package com.amazonaws.services.chime.sdk.meetings.utils.logger

import android.util.Log

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

/** Writes to logcat every line at or above [level]. */
class ConsoleLogger(var level: LogLevel = LogLevel.INFO) {
    /**
     * No verbose or debug methods here, unlike the SDK's logger.
     */
    fun info(tag: String, msg: String) = write(LogLevel.INFO, tag, msg)
    fun warn(tag: String, msg: String) = write(LogLevel.WARN, tag, msg)
    fun error(tag: String, msg: String) = write(LogLevel.ERROR, tag, msg)

    private fun write(at: LogLevel, tag: String, msg: String) {
        if (at < level) return
        when (at) {
            LogLevel.ERROR -> Log.e(tag, msg)
            LogLevel.WARN -> Log.w(tag, msg)
            else -> Log.i(tag, msg)
        }
    }
}
