package com.mibenex.memberapp.api.response

import java.io.Serializable

// お知らせのページ
data class DataInformationPager(
  val totalRecord: Int = 0,                                  // トータルのレコード数
  val totalPage: Int = 0,                                    // トータルのページ数
  val page: Int = 0,                                         // ページ
  val prevPage: Int = 0,                                     // 前のページ
  val nextPage: Int = 0                                      // 次のページ
): Serializable {

}
