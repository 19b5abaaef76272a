/*
 * Holds one customer's link to a notice article as identifier and timestamp strings, each empty
 * when not supplied.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataCustomerInformationArticle(val createdAt: String = "",
                                     val CustomerId: String = "",
                                     val id: String = "",
                                     val noticeArticleId: String = "",
                                     val updatedAt: String = ""): Serializable
