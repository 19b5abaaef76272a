/*
 * Campaign types keyed by integer raw value; StampRally, 1, is the only case.
 */
package com.mibenex.memberapp.common

sealed class CampaignType(val rawValue: Int) : BaseSealedClass() {
    object StampRally : CampaignType(1)
}
