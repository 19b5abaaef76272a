package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * The data of a response whose content is not used.
 */
class EmptyData : Serializable
