/*
 * Posts a NetworkStatus as JSON to the customer network status log endpoint and reports the
 * outcome through countLiveData. It reports the status's result_type when a response object comes
 * back, and 0 otherwise.
 */
package com.mibenex.memberapp.viewmodel

import com.google.gson.Gson
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.api.response.NetworkStatus
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

suspend fun FragmentCommunicationSpeedCheckViewModel.postNetworkStatus(networkStatus: NetworkStatus) {
    runCatching {
        val client = ApiClient(repository.context, true)
        client.request(
            HttpMethod.POST,
            repository.getStringResource(R.string.request_path_customer_network_status_logs),
            EmptyData::class.java,
            Gson().toJson(networkStatus, NetworkStatus::class.java)
        )
    }.onSuccess { result ->
        countLiveData.value = if (result != null) networkStatus.result_type else 0
    }.onFailure { e ->
        e.toString()
        // Any failure, including one while building the client, reports 0, the same as a null
        // response.
        countLiveData.value = 0
    }
}
