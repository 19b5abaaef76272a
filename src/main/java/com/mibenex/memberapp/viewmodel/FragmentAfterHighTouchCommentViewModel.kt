/*
 * Holds a CustomerApiRepository built from the activity, a live comment that may be null and a
 * load status. Nothing here loads data, so callers fill these public fields.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.model.message.CurvesCommentWorkoutRequirement
import com.mibenex.memberapp.repository.CustomerApiRepository

class FragmentAfterHighTouchCommentViewModel(activity: BaseActivity): ViewModel() {
    /**
     * The second argument picks the repository setup. This class and the comment view models pass
     * 3.
     */
    val repository = CustomerApiRepository(activity, 3)
    /**
     * Because this is a var, the LiveData object itself can be replaced, and observers attached to
     * the earlier object would then stop seeing new values.
     */
    var listComment = MutableLiveData<CurvesCommentWorkoutRequirement?>()
    /**
     * Starts at None so observers get a defined status before any load begins.
     */
    var loadStatus = MutableLiveData<LoadStatus>().apply { value = LoadStatus.None }

}
