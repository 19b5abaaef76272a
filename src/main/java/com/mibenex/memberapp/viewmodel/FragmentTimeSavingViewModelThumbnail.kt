/*
 * Fetches thumbnailUrl and decodes the response as a Bitmap. A malformed URL, I/O error or other
 * Exception gives null.
 */
package com.mibenex.memberapp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import java.net.URL

suspend fun FragmentTimeSavingViewModel.getThumbnail(thumbnailUrl: String): Bitmap?{
    return try {
        val url = URL(thumbnailUrl)
        // The blocking read runs on the caller's dispatcher, because suspend alone does not switch
        // threads.
        url.openStream().use { BitmapFactory.decodeStream(it) }
    }catch(e: Exception){
        ("stream is invalid!! $e")
        null
    }
}
