/*
 * Asks the API with a GET request which workout questionnaire type applies, then posts it to
 * questionnaireType. The caller must supply the coroutine, and any failure is caught so the
 * LiveData keeps its previous value.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataWorkoutQuestionnaireType
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

suspend fun checkAchievementQuestionnaire(vm: QuestionnaireViewModel){
    runCatching {
        vm.apiRepository.run {
            with(ApiClient(activity)) {
                getApiRequestResultByClazz(
                    HttpMethod.GET,
                    getRequestPath(R.string.request_path_customer_workout_questionnaire_type),
                    DataWorkoutQuestionnaireType::class.java
                )
            }
        }
    }.onSuccess {
        // A null response posts nothing.
        it?.run {
            // Post the questionnaire type to the [questionnaireType] live data
            vm.questionnaireType.postValue(workoutQuestionnaireType())
        }
    }.onFailure {
        // Failures are not shown to the user
        it.toString()
    }
}
