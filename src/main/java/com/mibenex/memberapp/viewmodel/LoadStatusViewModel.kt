/*
 * Tracks the progress of a password update as a LoadStatus LiveData. It starts at None, moves to
 * Loading when updatePassword launches, and ends at Loaded or back at None, so observers cannot
 * tell a failure from never having started.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.repository.CustomerApiRepository

// 読込状態を管理
class LoadStatusViewModel(activity: BaseActivity) : ViewModel() {
    // APIリポジトリ
    val apiRepository = CustomerApiRepository(activity, 4)


    // 読込状態
    var loadStatus : MutableLiveData<LoadStatus> = MutableLiveData()

    init {
        // Set with value, not postValue, so the status is already None synchronously before any
        // observer attaches.
        loadStatus.value = LoadStatus.None
    }

    /** パスワードを更新する: Loading while the request runs, then Loaded, or None on failure. */
    fun updatePassword(password: com.mibenex.memberapp.api.request.UpdatePassword) = viewModelScope.launch {
        loadStatus.postValue(LoadStatus.Loading)
        runCatching { apiRepository.updatePassword(password) }
            .onSuccess { loadStatus.postValue(LoadStatus.Loaded) }.onFailure { loadStatus.postValue(LoadStatus.None) }
    }
}
