package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.common.ExplanationWorkoutType

suspend fun FragmentExplanationVideoListViewModel.getVideoList(type: ExplanationWorkoutType) {
    runCatching {
        // A null response leaves videoList unchanged, and failures are caught without being
        // rethrown.
        repository.getExplainerVideos(type)
    }.onSuccess { explainerVideosData ->
        explainerVideosData?.let {
            videoList.value = it.explainerVideos
        }
    }.onFailure { e ->
        e.toString()
    }
}
