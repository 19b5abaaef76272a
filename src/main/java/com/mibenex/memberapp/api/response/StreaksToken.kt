/*
 * Wraps one token string in a nested object, empty by default.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

data class StreaksToken (
  val streaksToken: StreaksTokenData = StreaksTokenData("")
  ): Serializable {
    data class StreaksTokenData(
      val token: String = ""
    )
  }
