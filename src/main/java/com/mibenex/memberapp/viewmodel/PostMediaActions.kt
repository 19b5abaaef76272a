/*
 * Sends a POST for the given media to a path formatted from an action-increment resource, using a
 * new ApiClient built from the repository's activity; the caller gets no result back.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

/**
 * メディアのアクション数を送信する
 */
suspend fun FragmentExplanationVideoViewModel.postMediaActions(mediaId: String?) {
    // Any exception thrown while building the client or making the request is caught here, so this
    // function still returns normally.
    runCatching {
        ApiClient(repository.activity).request(
            method = HttpMethod.POST,
            path = repository.formatUrl(R.string.request_path_customer_explainer_video_actions_increment, mediaId),
            responseClass = EmptyData::class.java
        )
    }.onFailure { exception ->
        exception.toString()
    }.onSuccess { emptyData ->

    }
}
