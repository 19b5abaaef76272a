/*
 * Carries an access token that stays null when none is set.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataAccessToken(
    val accessToken: String? = null
): Serializable
