/*
 * Posts a high-touch request for an exercise, practice or lesson target and copies the returned
 * customer and karte data into the view model. The coach mode picks the response class, and that
 * class picks the branch that later unpacks it, so the three cases must stay in step. isError ends
 * true after a non-null response and false after a null response or a thrown error.
 */
package com.mibenex.memberapp.viewmodel

import android.util.Log
import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.activity.BaseActivity
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.CustomerExercise
import com.mibenex.memberapp.api.response.CustomerPractice
import com.mibenex.memberapp.api.response.DataLessonCustomer
import com.mibenex.memberapp.common.CoachMode
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

fun FragmentLessonAfterPraiseViewModel.sendCustomerHighTouch(
    coachMode: String,
    targetId: String?,
    param: Map<String, Any>,
    activity: BaseActivity
) {
    // Request path is built from the coach mode and the target id
    val sendCustomerHighTouchTrigger: suspend () -> Any? = {
        when (coachMode) {
            // Every known mode sends a POST with param as the body map. Only the expected response
            // class changes.
            CoachMode.Exercises.rawValue -> {
                ApiClient(activity).requestByBodyMap(
                    HttpMethod.POST,
                    memberRepository.c(R.string.request_path_customer_high_touch, coachMode, targetId),
                    CustomerExercise::class.java,
                    param
                )
            }
            CoachMode.Practices.rawValue -> {
                ApiClient(activity).requestByBodyMap(
                    HttpMethod.POST,
                    memberRepository.c(R.string.request_path_customer_high_touch, coachMode, targetId),
                    CustomerPractice::class.java,
                    param
                )
            }
            CoachMode.Lessons.rawValue -> {
                ApiClient(activity).requestByBodyMap(
                    HttpMethod.POST,
                    memberRepository.c(R.string.request_path_customer_high_touch,coachMode, targetId),
                    DataLessonCustomer::class.java,
                    param
                )
            }
            else -> {
                // An unmatched mode sends no request here; it only sets isError.
                isError.value = false
            }
        }
    }
    viewModelScope.launch {
        runCatching {
            sendCustomerHighTouchTrigger()
        }.onSuccess {
            if (it != null) {
                isError.value = true
                // Each response type wraps its payload in a differently named field, but each
                // exposes customer and customerKarte.
                when (it) {
                    is CustomerPractice -> {
                        customerData.value = it.customerPractice.customer
                        karteData.value = it.customerPractice.customerKarte
                    }
                    is CustomerExercise -> {
                        customerData.value = it.customerExercise.customer
                        karteData.value = it.customerExercise.customerKarte
                    }
                    is DataLessonCustomer -> {
                        customerData.value = it.lessonCustomer.customer
                        karteData.value = it.lessonCustomer.customerKarte
                    }
                }
            } else {
                isError.value = false
                // A null response leaves customerData and karteData unchanged.
                Log.e("FragmentLessonAfterPraiseViewModel", "error high touch")
            }
        }.onFailure {
            // A thrown error, such as a failed request, also leaves customerData and karteData
            // unchanged.
            isError.value = false
            it.toString()
        }
    }
}
