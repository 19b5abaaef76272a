package com.mibenex.memberapp.api.response

import java.io.Serializable

// お知らせの記事
data class DataInformationArticles(
  val notices: List<DataInformation> = emptyList(),                 // お知らせリスト
  val pager: DataInformationPager = DataInformationPager()          // ページ情報
): Serializable {

}
