/*
 * Downloads the image at url and decodes it to a Bitmap, closing the stream, and returns null if
 * opening the stream throws or decoding fails.
 */
package com.mibenex.memberapp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

suspend fun FragmentStartUpProgramViewModel.getThumbnail(url: String): Bitmap? {
    return try {
        URL(url).openStream().use { stream ->
            BitmapFactory.decodeStream(stream)
        }
    } catch(e: Exception) {
        java.lang.StringBuilder().append("stream is invalid!! ").append(e)
        null
    }
}
