/*
 * A Serializable media item with an id, name, optional description, tags whose entries may be
 * null, and a list of StreaksSourceModel sources.
 */
package com.mibenex.memberapp.model.streaks

import java.io.Serializable

data class StreaksMediaDetailModel (
    val id: String = "",
    val name: String = "",
    val description: String? = null,
    val tags: List<String?> = listOf(),
    val sources: List<StreaksSourceModel> = listOf()
): Serializable
