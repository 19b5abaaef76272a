/*
 * Describes one customer's stamp record within a campaign, with numeric IDs defaulting to 0 and
 * all timestamps and dates kept as nullable strings. Because every property has a default, an
 * instance can be built with no arguments.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class CustomerCampaignStampRally(
    val id: Int = 0,
    val customerId: Int = 0,
    val campaignId: Int = 0,
    val targetableId: Int = 0,
    val targetableType: Int = 0,
    val stampedAt: String? = null,
    val createdAt: String? = null,
    val updatedAt: String? = null,
    val ouchiStampedAt: String? = null,
    val attendanceStampedAt: String? = null,
    val stampedDate: String? = null,
) : Serializable
