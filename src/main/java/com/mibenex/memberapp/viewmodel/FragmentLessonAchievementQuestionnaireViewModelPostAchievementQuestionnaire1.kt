/*
 * Sends a filled achievement questionnaire as a JSON body in a POST request and posts the returned
 * comment to achievementComment. Gson serializes the questionnaire against the
 * AchievementQuestionnaire class. Errors from the request are caught and dropped.
 */
package com.mibenex.memberapp.viewmodel

import com.google.gson.Gson
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.request.AchievementQuestionnaire
import com.mibenex.memberapp.api.response.DataAchievementQuestionnaireComment
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

suspend fun postAchievementQuestionnaire(vm: QuestionnaireViewModel, questionnaire: AchievementQuestionnaire){
    runCatching {
        vm.apiRepository.run {
            with(ApiClient(activity)) {
                getApiRequestResultByClazz(
                    HttpMethod.POST,
                    getRequestPath(R.string.request_path_customer_questionnaire),
                    DataAchievementQuestionnaireComment::class.java,
                    Gson().toJson(questionnaire, AchievementQuestionnaire::class.java)
                )
            }
        }
    }.onSuccess {
        // A null response leaves achievementComment unchanged, so observers see no update.
        it?.run {
            // Post the comment to the [achievementComment] live data
            vm.achievementComment.postValue(this)
        }
    }.onFailure {
        // Failures are not shown to the user
        it.toString()
    }
}
