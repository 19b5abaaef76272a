/*
 * Carries one customer's stamp-rally attendance record as nullable text fields.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * Every field has a default, so an empty instance has customerId 0.
 */
data class CustomerCampaignStampRallyUnionAttendance(
    val customerId: Int = 0,
    val stampedAt: String? = null,
    val yyyymmdd: String? = null,
    val ouchiStampedAt: String? = null,
    val attendanceStampedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null
): Serializable
