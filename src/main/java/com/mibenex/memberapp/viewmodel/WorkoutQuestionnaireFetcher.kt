/*
 * Fetches the workout questionnaire items with a GET through ApiClient, stores a non-null result
 * in the view model's questionnaire, then starts the own achievement list fetch. A thrown error
 * returns early, so the list fetch starts only after a questionnaire request that did not throw,
 * even when its result is null.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCustomerWorkoutQuestionnaire
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R
import kotlinx.coroutines.launch

class WorkoutQuestionnaireFetcher(
    private val viewModel: FragmentAchievementOwnViewModel
) {
    suspend fun fetch() {
        val result = try {
            ApiClient(
                activity = viewModel.repository.activity
            ).request(
                method = HttpMethod.GET,
                path = viewModel.repository.getString(R.string.request_path_customer_workout_questionnaire_items),
                DataCustomerWorkoutQuestionnaire::class.java,
            )
        } catch (e: Throwable) {
            e.toString()
            return
        }
        result?.let {
            viewModel.questionnaire.setValue(it)
        }
        // Launches the own achievement list fetch in the view model's scope
        viewModel.viewModelScope.launch {
            AchievementOwnListFetcher(viewModel).fetch()
        }
    }
}
