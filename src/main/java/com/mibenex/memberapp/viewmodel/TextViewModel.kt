/*
 * Holds a text string, starting empty, and a load status set to None at creation, both as
 * LiveData.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.LoadStatus

class TextViewModel(activity: BaseActivity): ViewModel() {
    var data = MutableLiveData<String>("")
    val status = MutableLiveData<LoadStatus>()
    init {
        status.value = LoadStatus.None
    }
}
