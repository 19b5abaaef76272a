/*
 * Holds state for an explainer-video screen: a repository built from the activity and two LiveData
 * lists of ExplainerVideoModel for observers to read and set.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.explanation.ExplainerVideoModel
import com.mibenex.memberapp.repository.CustomerApiRepository

class ExplainerVideoViewModel(activity: BaseActivity): ViewModel() {
    val repository: CustomerApiRepository = CustomerApiRepository(activity, 7)
    var navigationEvent = MutableLiveData<List<ExplainerVideoModel>>()
    val selected = MutableLiveData<List<ExplainerVideoModel>>()
}
