/*
 * Fetches the basic comments for an achievement promotion with a GET request and publishes one of
 * them to curvesBasicComment. The caller must supply the coroutine, and any failure is caught so
 * the LiveData keeps its old value.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCurvesBasicComments
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

suspend fun getCurvesAchievementPromotionComment(vm: FragmentLessonAchievementPromotionViewModel) {
    runCatching {
        vm.repository.run {
            with(ApiClient(activity)) {
                getApiRequestResultByClazz(
                    HttpMethod.GET,
                    getRequestPath(R.string.request_path_customer_curves_basic_comments),
                    DataCurvesBasicComments::class.java
                )
            }
        }
    }.onSuccess {
        it?.run {
            // Only the first comment is used, and an empty or null list posts nothing.
            if(!this.curvesBasicComments.isNullOrEmpty()){
                vm.curvesBasicComment.postValue(this.curvesBasicComments[0])
            }
        }
    }.onFailure {
        // Failures are not shown to the user
        it.toString()
    }
}
