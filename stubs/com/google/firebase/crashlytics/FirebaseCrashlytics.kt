// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which no reachable
// registry serves: a crash-report service. The stand-in keeps in this process (and writes to logcat)
// what the app reports, so that a test can read it. Written from the app's calls; not Firebase's code.
package com.google.firebase.crashlytics

import android.util.Log
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

class FirebaseCrashlytics private constructor() {
    /** Non-fatal reports, oldest first, each with the log lines and keys set before it. */
    val reports = CopyOnWriteArrayList<Report>()
    /** Log lines not yet attached to a report. */
    val logs = CopyOnWriteArrayList<String>()
    /**
     * No limit here; Crashlytics keeps at most 64 custom key/value pairs.
     */
    val customKeys = ConcurrentHashMap<String, String>()
    @Volatile var userId: String? = null
        private set

    class Report(val throwable: Throwable, val logs: List<String>, val customKeys: Map<String, String>, val userId: String?)

    fun recordException(throwable: Throwable) {
        val lines = logs.toList()
        logs.clear()
        reports += Report(throwable, lines, HashMap(customKeys), userId)
        Log.w(TAG, "non-fatal: $throwable (user $userId, keys $customKeys)", throwable)
    }

    fun log(message: String) {
        // Lines pile up without limit; Crashlytics keeps only the last 64 kB of log per session.
        logs += message
        Log.i(TAG, message)
    }

    fun setCustomKey(key: String, value: String) { customKeys[key] = value }

    fun setUserId(identifier: String) { userId = identifier }

    companion object {
        private const val TAG = "Crashlytics"
        private val instance = FirebaseCrashlytics()

        @JvmStatic fun getInstance(): FirebaseCrashlytics = instance
    }
}
