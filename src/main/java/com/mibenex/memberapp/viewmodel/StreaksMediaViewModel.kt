package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.repository.CustomerApiRepository

class StreaksMediaViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Both flags start false in init, so observers never see null before loading.
     */
    val repository: CustomerApiRepository = CustomerApiRepository(activity, 7)
    var isLoading = MutableLiveData<Boolean>()
    val detail = MutableLiveData<StreaksMediaDetail?>()
    val isReady = MutableLiveData<Boolean>()
    /**
     * isLoading tracks a fetch in progress, and isReady turns on once the detail can be shown.
     */
    init {
        isLoading.value = false
        isReady.value = false
    }
}
