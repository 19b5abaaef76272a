/*
 * Holds a CustomerApiRepository built from the given activity. On each request it launches a
 * CurvesMessageUpdater for the message in viewModelScope, so the update is tied to this view
 * model's lifetime rather than to the caller's.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.repository.CustomerApiRepository
import kotlinx.coroutines.launch

class FragmentAchievementPraiseCommentViewModel(activity: BaseActivity) : ViewModel() {
    val repository = CustomerApiRepository(activity, 3)

    fun updateCurvesMessage(message: String) {
        viewModelScope.launch { CurvesMessageUpdater(this@FragmentAchievementPraiseCommentViewModel, message).update() }
    }
}
