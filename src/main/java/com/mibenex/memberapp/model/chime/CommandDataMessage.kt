/*
 * Serializable message holding a name, string arguments, customer ids and a hash, each defaulting
 * to empty.
 */
package com.mibenex.memberapp.model.chime

import java.io.Serializable

data class CommandDataMessage(
    val name: String = "",
    val args: List<String> = listOf(),
    val customerIds: List<Int> = listOf(),
    val hash: String = ""
) : Serializable {
    companion object {
        const val topic = "command"
    }
}
