/*
 * Carries two lists of stamp rally attendances, an optional monthly action record and a monthly
 * goal play count, so an absent list is empty, the absent record is null and the count is zero.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.customer.CustomerMonthlyActionDataModel
import java.io.Serializable

/**
 * Java serialization of this object also writes out every list element and the monthly action
 * model.
 */
data class DataCustomerCampaignStampRallyUnionAttendances (val customerCampaignStampRallyUnionAttendances: List<CustomerCampaignStampRallyUnionAttendance> = emptyList(),
                                                      val differenceAttendanceStampRallies: List<CustomerCampaignStampRallyUnionAttendance> = emptyList(),
                                                      val customerMonthlyAction: CustomerMonthlyActionDataModel? = null,
                                                      val monthlyGoalPlayCount: Int = 0): Serializable
