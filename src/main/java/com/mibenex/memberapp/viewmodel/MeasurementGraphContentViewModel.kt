/*
 * Holds one nullable MeasurementGraphContentType in LiveData, with no value until an observer's
 * owner sets one.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.MeasurementGraphContentType

class MeasurementGraphContentViewModel(activity: BaseActivity): ViewModel() {
    val contentType = MutableLiveData<MeasurementGraphContentType?>()
}
