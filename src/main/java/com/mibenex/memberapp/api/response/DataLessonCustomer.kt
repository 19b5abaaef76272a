package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.customer.CustomerDataModel
import com.mibenex.memberapp.model.customer.CustomerKarteDataModel
import java.io.Serializable

// APIのレッスン受講者
data class DataLessonCustomer (
  val lessonCustomer: LessonCustomerData = LessonCustomerData(null, null, null)
): Serializable {

  // レッスン受講者データ
  data class LessonCustomerData(
    val attendeeJson: String? = null,                       // 受講者JSON
    val customer: CustomerDataModel? = null,                // 顧客情報
    val customerKarte: CustomerKarteDataModel? = null       // 顧客カルテデータ
  )
}
