/*
 * Fetches, with a GET request, how many result boards have updates for the given customer, and
 * publishes that number to count.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataResultBoardsUpdateCount
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

fun FragmentHomeViewModel.getResultBoardsUpdateCount(customerKey: String) = viewModelScope.launch {
    runCatching<DataResultBoardsUpdateCount?> {
        // A new ApiClient is made for each call from the repository's activity; the path comes
        // from getRequestPath with the resource path and customerKey.
        ApiClient(resultBoardRepository.activity).request(
            HttpMethod.GET,
            resultBoardRepository.getRequestPath(
                R.string.request_path_customer_result_boards_update_count,
                customerKey
            ),
            DataResultBoardsUpdateCount::class.java
        )
    }.onSuccess { data ->
        if (data != null) {
            // Only a non-null response changes count, so a null response or a failure keeps the
            // previous number.
            count.value = data.count
        }
    }.onFailure { e ->
        e.toString()
    }
}
