// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which no reachable
// registry serves: a push message as the platform hands it to the app (the extras of its RECEIVE intent,
// keys "gcm.n.*" or "gcm.notification.*"). Written from the app's calls; not Firebase's code.
package com.google.firebase.messaging

import android.net.Uri
import android.os.Bundle

class RemoteMessage(private val bundle: Bundle) {

    class Notification internal constructor(private val bundle: Bundle) {
        val title: String? get() = get("title")
        val body: String? get() = get("body")
        val imageUrl: Uri? get() = get("image")?.let { Uri.parse(it) }

        private fun get(key: String) = bundle.getString("gcm.n.$key") ?: bundle.getString("gcm.notification.$key")

        internal val present get() = bundle.keySet().any { it.startsWith("gcm.n.") || it.startsWith("gcm.notification.") }
    }

    /** The notification part, or null for a data-only message. */
    val notification: Notification? get() = Notification(bundle).takeIf { it.present }
}
