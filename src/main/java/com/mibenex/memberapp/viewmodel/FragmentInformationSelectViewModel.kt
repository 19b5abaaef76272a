/*
 * Loads information articles from one source through the customer API repository and publishes
 * them to one of two LiveData lists that a fragment can observe. getInformationList starts a
 * coroutine in the view model scope, so the load is cancelled when the view model is cleared. The
 * result is routed by source: admin notices go to adminInformation and shop notices go to
 * shopInformation.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.DataInformation
import com.mibenex.memberapp.common.InformationSource
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FragmentInformationSelectViewModel(activity: BaseActivity) : ViewModel() {

    val repository = CustomerApiRepository(activity)
    var shopInformation = MutableLiveData<List<DataInformation>>()
    var adminInformation = MutableLiveData<List<DataInformation>>()

    var isLoading = MutableLiveData<Boolean>().also { it.value = false }
    var isRefreshing = MutableLiveData<Boolean>().also { it.value = false }

    /**
     * Returns the launched job so the caller can wait for or cancel the load.
     */
    fun getInformationList(informationSource: InformationSource, excludeReadInfo: Int): Job? {
        val vm = this
        return viewModelScope.launch {

            runCatching {
                repository.getInformationArticles(informationSource, excludeReadInfo)
            }.onSuccess {
                // A null response gives a null list, which is still posted and replaces any
                // earlier list.
                val list = it?.notices
                // Any source other than ADMIN or SHOP posts nothing.
                if (informationSource == InformationSource.ADMIN) {
                    vm.adminInformation.postValue(list)
                } else if (informationSource == InformationSource.SHOP) {
                    vm.shopInformation.postValue(list)
                }
            }.onFailure {
                // Failures are not shown to the user
                it.toString()
            }
        }
    }

}
