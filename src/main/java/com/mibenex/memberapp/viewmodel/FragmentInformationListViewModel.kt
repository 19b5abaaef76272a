/*
 * Holds the notice list screen's state: a repository built from the activity, articles LiveData
 * starting at null and read-status LiveData starting at false. loadInformationList runs a fetch in
 * viewModelScope, so clearing the ViewModel cancels it, and posts each non-null result to
 * informationArticles.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.DataInformationArticles
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * お知らせ一覧表示viewModel
 */
class FragmentInformationListViewModel(activity: BaseActivity) : ViewModel() {
    /**
     * リクエスト管理
     */
    val repository = CustomerApiRepository(activity = activity)

    /**
     * お知らせ記事一覧
     */
    val informationArticles = MutableLiveData<DataInformationArticles?>().apply { value = null }

    /**
     * 既読管理ステータス
     */
    val readStatus = MutableLiveData<Boolean?>().apply { value = false }

    /**
     * お知らせ情報一覧取得
     */
    fun loadInformationList(informationSource: InformationSource, page: Int): Job {
        // The returned Job lets a caller cancel or wait for this fetch.
        return viewModelScope.launch {
            runCatching {
                // A null result leaves the earlier articles in place, and errors are caught and
                // dropped.
                repository.getInformationArticles(informationSource, page)
            }.onSuccess { articles ->
                articles?.also { informationArticles.postValue(it) }
            }.onFailure { e ->
                e.toString()
            }
        }
    }
}
