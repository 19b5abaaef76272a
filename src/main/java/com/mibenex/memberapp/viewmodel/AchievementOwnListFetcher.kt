/*
 * Sends one GET for DataCustomerResultBoardsMe through an ApiClient built on the repository's
 * activity, and stores a non-null reply in the view model's resultBoards; any thrown error ends
 * the call without a change.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCustomerResultBoardsMe
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

class AchievementOwnListFetcher(
    private val viewModel: FragmentAchievementOwnViewModel
) {
    suspend fun fetch() {
        val result = try {
            ApiClient(
                activity = viewModel.repository.activity
            ).request(
                method = HttpMethod.GET,
                path = viewModel.repository.getString(R.string.request_path_customer_result_boards_me_all),
                DataCustomerResultBoardsMe::class.java,
            )
        } catch (e: Throwable) {
            e.toString()
            return
        }
        // A null result leaves resultBoards as it was.
        result?.let { viewModel.resultBoards.setValue(it) }
    }
}
