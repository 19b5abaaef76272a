// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no reachable
// registry serves: hands out this install's registration token (made here once per process, as no
// messaging server is reachable). Written from the app's calls; not Firebase's code.
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.security.SecureRandom
import android.util.Base64

class FirebaseMessaging private constructor() {
    /**
     * Not stored, so a restart changes it; an FCM token survives restarts.
     */
    private val registrationToken: String by lazy {
        val bytes = ByteArray(96).also { SecureRandom().nextBytes(it) }
        Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
    }

    val token: Task<String> get() = Tasks.forResult(registrationToken)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic fun getInstance(): FirebaseMessaging = instance
    }
}
