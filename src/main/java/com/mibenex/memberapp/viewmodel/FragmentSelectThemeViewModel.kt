/*
 * Keeps the theme-selection screen's state as two LiveData values, a load status and the customer
 * record, backed by one customer API repository. updateAppDesign sends the chosen theme's raw
 * value and moves loadStatus from None to Loading, then to Loaded, or back to None on failure.
 * getOwmCustomer fetches the customer and publishes it only when non-null.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.common.ColorThemeType
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

class FragmentSelectThemeViewModel(activity: BaseActivity) : ViewModel() {

    /**
     * Built from the activity passed to the constructor, so this view model needs a BaseActivity
     * when it is created.
     */
    val repository = CustomerApiRepository(activity)

    /**
     * ロード状態
     */
    var loadStatus = MutableLiveData<LoadStatus>()

    /**
     * カスタマーの情報
     */
    var customer = MutableLiveData<DataCustomer?>()

    /**
     * Assigning with value is synchronous, so observers see None and null as soon as they attach.
     */
    init {
        loadStatus.value = LoadStatus.None
        customer.value = null
    }

    /**
     * アプリデザインを更新する
     */
    fun updateAppDesign(colorThemeType: ColorThemeType) = viewModelScope.launch {
        val params = mapOf("app_design_type" to colorThemeType.rawValue)
        val result = runCatching {
            // Posting Loading inside runCatching sets the status before the request starts, and an
            // exception from either step goes to onFailure.
            loadStatus.postValue(LoadStatus.Loading)
            repository.updateAppDesign(params)
        }
        result.onSuccess {
            // A null response leaves the status at Loading, because only a non-null result moves
            // it to Loaded.
            if (it != null) loadStatus.postValue(LoadStatus.Loaded)
        }.onFailure {
            loadStatus.postValue(LoadStatus.None)
            "${it}"
        }
    }

    /**
     * カスタマーの情報を取得する
     */
    fun getOwmCustomer() = viewModelScope.launch {
        val result = runCatching { repository.getCustomer(false) }
        result.onSuccess {
            // A null customer is not posted, so the earlier value or the initial null stays.
            if (it != null) customer.postValue(it)
        }.onFailure {
            "${it}"
        }
    }
}
