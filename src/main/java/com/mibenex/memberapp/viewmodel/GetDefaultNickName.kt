/*
 * Sets nickNameText from the nick name on the customer's first result board, fetched over the API,
 * or from the given account name when the request fails or no board comes back.
 */
package com.mibenex.memberapp.viewmodel

import com.mibenex.memberapp.api.ApiClient
import com.mibenex.memberapp.api.response.DataCustomerResultBoardsMe
import com.mibenex.memberapp.common.HttpMethod
import com.mibenex.memberapp.store.R

suspend fun FragmentAchievementOwnSubmitViewModel.getDefaultNickName(accountName: String?) {

    val dataCustomerResultBoardsMe: DataCustomerResultBoardsMe? = try {
        val apiClient = ApiClient(repository.activity)
        apiClient.request(
            method = HttpMethod.GET,
            path = repository.requestPath(R.string.request_path_customer_result_boards_me, 1),
            responseClass = DataCustomerResultBoardsMe::class.java,
        )
    } catch (e: Throwable) {
        e.toString()
        nickNameText.setValue(accountName)
        // Returns early, so after a failed request the account name is the final value.
        return
    }

    val customerResultBoards = if (nickNameText != null) {
        // Only the first board is used; an empty or null list gives null, which leads to the
        // account name below.
        dataCustomerResultBoardsMe?.customerResultBoards?.getOrNull(0)
    } else null

    // Falls back to the given name when no board entry is available.
    if (customerResultBoards != null) {
        nickNameText.setValue(customerResultBoards.nickName)
    } else {
        nickNameText.setValue(accountName)
    }
}
