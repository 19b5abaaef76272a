package com.mibenex.memberapp.api.response

// お知らせの詳細
data class DataInformationDetail(
  val notice: DataInformation = DataInformation()                 // お知らせ
) {

}
