/*
 * Serializable notice article; importance arrives as text, and read state depends only on whether
 * a per-member article record is attached.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

// お知らせ記事
data class DataInformation(
  val id: String = "",                                  // お知らせ記事ID
  var title: String = "",                               // タイトル
  var deliveryStartAt: String? = null,                  // 配信開始日時
  val source: Int = 0,                                  // ソース
  val content: String = "",                             // 内容
  val customerNoticeArticle: DataCustomerInformationArticle? = null,  // 会員ごとのお知らせ記事情報
  val isImportant: String = ""                          // 重要なお知らせであるかどうか
): Serializable {

  /**
   * toBoolean accepts only "true" in any case: "TRUE" gives true, "1" or "yes" give false.
   */
  val isImportantBoolean: Boolean
    get() = isImportant.toBoolean()

  // 会員ごとのお知らせ記事情報があれば既読
  val isRead: Boolean
    get() = customerNoticeArticle != null
}
