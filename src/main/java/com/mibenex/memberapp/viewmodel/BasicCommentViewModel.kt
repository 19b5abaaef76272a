package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.model.message.CurvesBasicComment
import com.mibenex.memberapp.repository.CustomerApiRepository

class BasicCommentViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Uses repository argument 3, the same as the other comment view models.
     */
    val repository = CustomerApiRepository(activity, 3)
    /**
     * Null until a comment is loaded or when none exists.
     */
    var comment = MutableLiveData<CurvesBasicComment?>()

}
