/*
 * Turns each incoming Firebase message into a local notification that opens MainActivity when
 * tapped. It ensures the "push" channel exists on Android O and later and builds an immutable
 * PendingIntent. It then launches a coroutine that optionally downloads the message image, splits
 * the body into inbox-style lines and posts the result under one fixed notification id.
 */
package com.mibenex.memberapp.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.common.ActivityRequestCode
import com.mibenex.memberapp.store.R

import java.io.IOException
import java.net.URL

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class PushNotificationService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // For Android Oreo or higher
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the channel id given to the builder inside the coroutine.
            val channelId = "push"
            val channelName = getString(R.string.app_name)
            val notificationPriority = NotificationManager.IMPORTANCE_DEFAULT

            val notificationChannel = NotificationChannel(channelId, channelName, notificationPriority)

            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val resultIntent = Intent(baseContext, MainActivity::class.java)
        // FLAG_UPDATE_CURRENT updates a matching earlier PendingIntent with the same request code
        // instead of creating another.
        val resultPendingIntent = PendingIntent.getActivity(
            this.applicationContext,
            ActivityRequestCode.StartApp.rawValue,
            resultIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )

        // GlobalScope.launch without a dispatcher runs on Dispatchers.Default, so the image
        // download does not block onMessageReceived.
        GlobalScope.launch {
            val remoteImage =
                message.notification?.imageUrl?.let {
                    val url = URL(it.toString())
                    val stream = try { url.openStream() } catch (e: IOException) { return@launch }
                    // A failed connection ends the coroutine and no notification is
                    // shown; a stream that cannot be decoded yields null, and the notification is
                    // posted without a large icon.
                    stream.use { BitmapFactory.decodeStream(stream) }
                }

            val inboxStyle = NotificationCompat.InboxStyle()
            inboxStyle.setBigContentTitle(message.notification?.title)
            // A body of "A\nB" becomes two lines, A and B; a null body adds no lines.
            message.notification?.body?.split("\n")?.forEach { inboxStyle.addLine(it) }

            val notificationBuilder = NotificationCompat.Builder(this@PushNotificationService, "push").apply {
                setSmallIcon(R.drawable.ic_push_notification)
                setContentIntent(resultPendingIntent)
                setStyle(inboxStyle)
                remoteImage?.also {
                    setLargeIcon(it)
                }
            }
            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Posting always with id 0 replaces the previously shown push notification instead of
            // stacking a new one.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }
}
