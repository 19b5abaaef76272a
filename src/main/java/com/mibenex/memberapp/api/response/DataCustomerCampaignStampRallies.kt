/*
 * Holds campaign stamp rally entries in a list that defaults to empty.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataCustomerCampaignStampRallies(
    val customerCampaignStampRallies: List<CustomerCampaignStampRally> = emptyList(),
) : Serializable
