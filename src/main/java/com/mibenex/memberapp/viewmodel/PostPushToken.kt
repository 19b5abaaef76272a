/*
 * Sends the push-notification token as a POST, with the token under the key "token", to the path
 * taken from a string resource. ApiClient is built from the customer repository's activity, the
 * response type is EmptyData, and any error is swallowed.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

/**
 * プッシュ通知用トークンを送信
 *
 * @param token 送信トークン
 */
suspend fun FragmentHomeViewModel.postPushToken(token: String) {
    try {
        ApiClient(customerRepository.activity).request(
                HttpMethod.POST,
                customerRepository.getRequestPath(R.string.request_path_firebase_token_to_topics),
                EmptyData::class.java,
                mapOf("token" to token)
        )
    } catch (e: Throwable) {
        e.toString()
    }
}
