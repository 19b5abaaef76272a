/*
 * Asks the server whether the customer can work out and stores the answer in the view model's
 * isRefreshing flag. The GET request sits in a suspend lambda and runs in viewModelScope.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.CanWorkOut
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

fun FragmentLessonAfterPraiseViewModel.checkCanWorkout() {
    val checkCanWorkout = suspend {
        ApiClient(progressRepository.activity, true).requestWithDefaultBody(
            HttpMethod.GET,
            progressRepository.getRequestPath(R.string.request_path_customer_can_workout),
            CanWorkOut::class.java
        )
    }
    viewModelScope.launch {
        runCatching {
            checkCanWorkout()
        }.onSuccess {
            // Only an explicit true sets the flag. A null response, or a canWorkout value that is
            // null or false, sets it to false.
            isRefreshing.value = it?.canWorkout == true
        }.onFailure { throwable ->
            throwable.toString()
        }
    }
}
