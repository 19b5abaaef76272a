package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.StreaksClient
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

/**
 * Streaksの動画情報を取得する
 */
suspend fun FragmentExplanationVideoViewModel.getPlaybackStreaksMedias(client: StreaksClient, mediaId: String?) {
    // Any exception from the request ends up in onFailure, which leaves streaksMedias and mediaActionsResult
    // unchanged; only a successful call that returns null sets mediaActionsResult to true.
    runCatching {
        client.request(
            method = HttpMethod.GET,
            path = repository.formatUrl(R.string.request_url_playback_streaks_v1_projects_medias, client.baseUrl, mediaId),
            dataClass = StreaksMediaDetail::class.java
        )
    }.onFailure { exception ->
        exception.toString()
    }.onSuccess { streaksMediaDetail ->
        streaksMediaDetail?.let { streaksMedias.value = it } ?: run { mediaActionsResult.value = true }
    }
}
