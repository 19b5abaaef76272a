/*
 * Groups a CustomerApiRepository, a nullable live media detail and two Boolean live values, with
 * no loading logic of its own. doPrepare is a getter that returns the isPlaybackReady object
 * itself, not a copy. Code that observes or sets either name therefore shares one LiveData and one
 * value.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.StreaksMediaDetail
import com.mibenex.memberapp.repository.CustomerApiRepository

class FragmentExplanationVideoViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Both flags start false in init, so observers never see null before loading.
     */
    val repository: CustomerApiRepository = CustomerApiRepository(activity, 7)
    var mediaActionsResult = MutableLiveData<Boolean>()
    val streaksMedias = MutableLiveData<StreaksMediaDetail?>()
    val isPlaybackReady = MutableLiveData<Boolean>()
    // the low-storage dialog asks for prepare under this name
    val doPrepare get() = isPlaybackReady
    /**
     * mediaActionsResult turns true when no media detail came back, and isPlaybackReady turns on
     * once the detail can be shown.
     */
    init {
        mediaActionsResult.value = false
        isPlaybackReady.value = false
    }
}
