/*
 * Carries a terms-agreement flag that defaults to true, not false.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class DataAgreeTerms (
    val isAgree: Boolean = true
): Serializable
