/*
 * Holds a media item's id, name, optional description, tags and sources; every field has a
 * default.
 */
package com.mibenex.memberapp.api.response

import com.mibenex.memberapp.model.streaks.StreaksSourceModel
import java.io.Serializable

data class StreaksMediaDetail(
  val id: String = "",
  val name: String = "",
  val description: String? = null,
  val tags: List<String> = listOf(),
  val sources: List<StreaksSourceModel> = listOf()
) : Serializable {
}
