package com.mibenex.memberapp.api.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Request body agreeing to one document, sent under its TermsType code.
 */
data class AgreeTerms(
    @SerializedName("terms_type")
    private val termsType: Int
) : Serializable
