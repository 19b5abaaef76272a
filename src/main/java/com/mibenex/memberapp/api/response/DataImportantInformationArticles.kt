package com.mibenex.memberapp.api.response

import java.io.Serializable

// 重要なお知らせの記事
data class DataImportantInformationArticles(
  val notices : List<DataInformation>?=null
): Serializable {

}
