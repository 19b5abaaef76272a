/*
 * Adds two helpers to SuspendedDataViewModel: one looks up suspended data by workout-streaks code
 * and publishes it through the view model's LiveData, the other downloads and decodes a thumbnail
 * bitmap on the IO dispatcher.
 */
package com.mibenex.memberapp.viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * 一時停止データを取得する
 */
fun SuspendedDataViewModel.getSuspendData(workoutStreaksCode: String) = viewModelScope.launch {
    val result = runCatching { suspendedDataRepository.getByWorkoutStreaksCode(workoutStreaksCode) }
    result.onSuccess {
        val id = it?.workoutId
        // A null lookup result is posted too, replacing any earlier value, while a failure posts
        // nothing.
        suspendedData.postValue(it)
    }.onFailure {
        "${it}"
    }
}

/**
 * 動画サムネイルを取得する
 */
suspend fun SuspendedDataViewModel.getThumbnail(url: String): Bitmap? = withContext(Dispatchers.IO) {
    try {
        // use closes the stream even when decoding throws, and decodeStream returns null for data
        // it cannot decode, so callers get null for both unreachable URLs and unreadable images.
        URL(url).openStream().use { stream ->
            BitmapFactory.decodeStream(stream)
        }
    } catch (e: Exception) {
        "stream is invalid!! $e"
        null
    }
}
