/*
 * Holds one live value typed Any that stays unset until a caller assigns it, so the first observer
 * gets nothing until then.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity

class MeasurementChartViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Holds a value of any type. Observers must cast it to the type they expect.
     */
    var receivedLiveData = MutableLiveData<Any>()
}
