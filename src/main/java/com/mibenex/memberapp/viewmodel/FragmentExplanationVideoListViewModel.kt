/*
 * Keeps a CustomerApiRepository built from the given activity beside a live list of
 * ExplainerVideoModel items. The list has no value until a caller sets one, so observers get
 * nothing before the first assignment.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.explanation.ExplainerVideoModel
import com.mibenex.memberapp.repository.CustomerApiRepository

class FragmentExplanationVideoListViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Uses the same repository argument 7 as ExplainerVideoViewModel, but has no selection state.
     */
    val repository: CustomerApiRepository = CustomerApiRepository(activity, 7)
    var videoList = MutableLiveData<List<ExplainerVideoModel>>()
}
