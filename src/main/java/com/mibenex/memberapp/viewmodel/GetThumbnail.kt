/*
 * Downloads an image from a URL and decodes it into a Bitmap. Any exception while opening or
 * decoding the stream yields null.
 */
package com.mibenex.memberapp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.URL

suspend fun FragmentExplanationVideoListViewModel.getThumbnail(url: String): Bitmap? {
    // Moves the blocking network read onto the IO dispatcher.
    return withContext(Dispatchers.IO) {
        try {
            URL(url).openStream().use { stream ->
                BitmapFactory.decodeStream(stream)
            }
        } catch (e: Exception) {
            "stream is invalid!! $e"
            null
        }
    }
}

/**
 * Unlike the suspend version, this reads the network stream on the calling thread.
 */
fun FragmentRecordedVideo15ListViewModel.getThumbnail(url: String): Bitmap?
= try {
    URL(url).openStream().use { BitmapFactory.decodeStream(it) }
} catch (e: Exception) {
    "stream is invalid!! $e".logDebug()
    null
}
