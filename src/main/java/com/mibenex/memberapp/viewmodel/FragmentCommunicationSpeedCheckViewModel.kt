/*
 * Holds a CustomerApiRepository built from the given activity and a nullable live count that stays
 * unset until a caller assigns it. No logic runs here.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.repository.CustomerApiRepository

class FragmentCommunicationSpeedCheckViewModel (activity: BaseActivity) : ViewModel() {
    /**
     * This view model is the only one that builds its repository with 12.
     */
    val repository : CustomerApiRepository = CustomerApiRepository(activity, 12)
    var countLiveData = MutableLiveData<Int?>()

}
