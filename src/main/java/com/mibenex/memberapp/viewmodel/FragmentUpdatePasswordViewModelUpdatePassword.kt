/*
 * Sends the new password as JSON in a PATCH request and reports progress through loadStatus. The
 * status goes to Loading first, then to Loaded on a non-null response. A null response or a thrown
 * error sets it to None, so screens should observe loadStatus rather than expect a return value.
 */
package com.mibenex.memberapp.viewmodel

import com.google.gson.Gson
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.UpdatePassword
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.store.R

/**
 * customer password update API
 */
suspend fun LoadStatusViewModel.updatePassword(password: UpdatePassword) {
    // run makes apiRepository the receiver, so names such as activity and requestPath can resolve
    // against it.
    apiRepository.run {
        try {
            // 通信中メッセージ表示
            loadStatus.postValue(LoadStatus.Loading)

            // カスタマーパスワード更新API実行(PATCH)
            val response = ApiClient(activity, true)
                .request(
                    HttpMethod.PATCH,
                    requestPath(R.string.request_path_customer_update_password),
                    EmptyData::class.java,
                    Gson().toJson(
                        password,
                        UpdatePassword::class.java
                    )
                )

            // レスポンスに応じて進む
            if (response != null) {
                // The body is mapped to EmptyData, so only the non-null response matters here.
                loadStatus.postValue(LoadStatus.Loaded)
            } else {
                loadStatus.postValue(LoadStatus.None)
            }
        } catch (t: Throwable) {
            // A failure resets to None, the same as a null response, so observers cannot tell an
            // error from an empty reply.
            loadStatus.postValue(LoadStatus.None)
            t.toString()
        }
    }
}
