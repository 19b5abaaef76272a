/*
 * Holds a list of result boards with its pager and response time, where a missing pager becomes
 * one built from seven zeros.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.achievement.CustomerResultBoard
import java.io.Serializable

data class DataCustomerResultBoards (val customerResultBoards: List<CustomerResultBoard> = emptyList(),
                                val pager: DataResultBoardsPager = DataResultBoardsPager(0, 0, 0, 0, 0, 0, 0),
                                val responsedAt: String = ""): Serializable
