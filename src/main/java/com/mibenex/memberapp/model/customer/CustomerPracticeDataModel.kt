/*
 * Carries one practice record for a customer, with nullable customer, teaching-material and karte
 * models nested inside it.
 */
package com.mibenex.memberapp.model.customer

import com.mibenex.memberapp.model.practice.PracticeTeachingMaterialModel
import java.io.Serializable

data class CustomerPracticeDataModel(
    val id: Int = 0,
    val attendeeCoachJson: String? = null,
    val attendeeCustomerJson: String? = null,
    val meetingCode: String? = null,
    val meetingJson: String? = null,
    val status: Int = 0,
    val customer: CustomerDataModel? = null,
    val practiceTeachingMaterial: PracticeTeachingMaterialModel? = null,
    val customerKarte: CustomerKarteDataModel? = null
) : Serializable
