/*
 * Holds a monthly goal comment and its load status as LiveData, with a repository built from the
 * activity.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.common.LoadStatus
import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoal
import com.mibenex.memberapp.repository.CustomerApiRepository

class MonthlyGoalStatusViewModel(activity: BaseActivity): ViewModel() {
    val repository = CustomerApiRepository(activity, 3)
    var curvesCommentMonthlyGoal = MutableLiveData<CurvesCommentMonthlyGoal?>()
    var loadStatus = MutableLiveData<LoadStatus>()
    init {
        // Status starts at None so observers get a value before any load.
        loadStatus.value = LoadStatus.None
    }

}
