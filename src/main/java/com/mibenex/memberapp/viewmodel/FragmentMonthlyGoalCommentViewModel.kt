/*
 * Holds two CustomerApiRepository instances built from the same activity with different arguments,
 * a nullable live monthly goal comment and a nullable live DataCustomer result. Neither live value
 * is set here, so observers get nothing until a caller assigns one.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.response.DataCustomer
import com.mibenex.memberapp.model.message.CurvesCommentMonthlyGoal
import com.mibenex.memberapp.repository.CustomerApiRepository

class FragmentMonthlyGoalCommentViewModel(activity: BaseActivity): ViewModel() {
    /**
     * Uses two repositories: 3 for the goal comment and 4 for the customer data.
     */
    val repository = CustomerApiRepository(activity, 3)
    val customerRepository: CustomerApiRepository = CustomerApiRepository(activity, 4)
    var monthlyGoal = MutableLiveData<CurvesCommentMonthlyGoal?>()
    var updateResult = MutableLiveData<DataCustomer?>()
}
