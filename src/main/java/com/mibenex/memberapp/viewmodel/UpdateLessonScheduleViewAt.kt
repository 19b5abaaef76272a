/*
 * Sends a PATCH request to the path built from
 * request_path_customer_update_lesson_schedule_viewed_at and expects EmptyData; callers must
 * invoke it from a coroutine, and failures are logged, never rethrown.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.EmptyData
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

suspend fun FragmentProgramGuideViewModel.updateLessonScheduleViewAt() {
    runCatching {
        ApiClient(repository.activity).request(
            HttpMethod.PATCH,
            repository.requestPath(R.string.request_path_customer_update_lesson_schedule_viewed_at),
            EmptyData::class.java
        )
    }.onFailure {
        it.toString().logDebug()
    }.onSuccess {
    }
}
