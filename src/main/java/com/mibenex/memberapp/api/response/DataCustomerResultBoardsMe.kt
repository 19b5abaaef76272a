/*
 * Holds result boards with a pager that, unlike the paged variant, is null rather than zero-filled
 * when absent.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.achievement.CustomerResultBoard
import java.io.Serializable

data class DataCustomerResultBoardsMe (val customerResultBoards: List<CustomerResultBoard> = emptyList(),
                                val pager: DataResultBoardsPager? = null): Serializable
