/*
 * Fetches the Pain explainer videos and posts them to navigationEvent. A null response or a thrown
 * exception leaves navigationEvent unchanged.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.common.ExplanationWorkoutType

suspend fun ExplainerVideoViewModel.getVideoList() {
    runCatching {
        repository.getExplainerVideos(ExplanationWorkoutType.Pain)
    }.onSuccess { explainerVideosData ->
        explainerVideosData?.let {
            navigationEvent.value = it.explainerVideos
        }
    }.onFailure { e ->
        e.toString()
    }
}
