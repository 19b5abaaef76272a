/*
 * Wraps an optional campaign whose dates are kept as text and whose stamp-rally details may be
 * absent.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataCampaign(
        val campaign: Campaign? = null
): Serializable {

    /**
     * Numeric fields default to 0 and all other fields default to null.
     */
    data class Campaign(
        val id: Int = 0,
        val name: String? = null,
        val campaignType: Int = 0,
        val campaignStampRally: StampRally? = null,
        val createdAt: String? = null,
        val endedAt: String? = null,
        val startedAt: String? = null,
        val updatedAt: String? = null,
    ): Serializable
}
