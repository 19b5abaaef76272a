package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

/**
 * Posts the viewed flag for one monthly goal id, passed in the request body.
 */
suspend fun FragmentMonthlyGoalCommentViewModel.postCurvesCommentMonthlyGoalViewed(id: String) {
    runCatching {
        // EmptyData is requested because only success or failure matters here.
        ApiClient(repository.context).request(
            method = HttpMethod.POST,
            path = repository.requestPath(R.string.request_path_customer_monthly_goal_viewed),
            responseClass = EmptyData::class.java,
            requestBodyMap = mapOf("id" to id)
        )
    }.onSuccess {
        // Reload the customer in a new coroutine of the view model's scope
        this.viewModelScope.launch { getOwnCustomer() }
    }.onFailure {
        // A failed post is swallowed and the customer is not reloaded.
        it.toString()
    }
}
