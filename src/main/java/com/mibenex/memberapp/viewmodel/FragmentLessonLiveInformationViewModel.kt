/*
 * Loads the customer's latest lesson schedule with a GET request through ApiClient and stores it
 * on the passed LessonScheduleViewModel. The request path comes from a string resource read
 * through the view model's repository, and the body is decoded as DataLessonSchedule.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataLessonSchedule
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.coroutineScope

class FragmentLessonLiveInformationViewModel {

    /**
     * 最新スケジュール取得
     */
    suspend fun getLatestSchedule(viewModel: LessonScheduleViewModel) {
        coroutineScope {
            val response = runCatching {
                val repository = viewModel.apiRepository
                ApiClient(repository.activity).request(
                    HttpMethod.GET,
                    repository.getString(R.string.request_path_customer_lesson_schedule_latest_planning_day),
                    DataLessonSchedule::class.java
                )

            }
            response
                .onSuccess {
                    // A null decoded body sets lessonSchedule to null; on failure lessonSchedule
                    // is left unchanged.
                    viewModel.lessonSchedule.value = it?.lessonSchedule

                }
                .onFailure {
                    it.toString()
                }
        }

    }
}
