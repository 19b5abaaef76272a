package com.mibenex.memberapp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.net.URL

/**
 * Opens a network stream, so call it off the main thread; any failure yields null instead of
 * throwing.
 */
fun FragmentRecordedVideo15ListViewModel.getThumbnail(url: String): Bitmap?
= try {
    BitmapFactory.decodeStream(URL(url).openStream())
} catch (e: Exception) {
    "stream is invalid!! $e".logDebug()
    null
}
