/*
 * Wraps one greeting material, holding a name and streaks code, in a serializable response object.
 */
package com.mibenex.memberapp.api.response

import java.io.Serializable

/**
 * 挨拶用素材
 */
data class StreaksGreetingMaterial(
    val greetingMaterial: GreetingMaterial = GreetingMaterial()
) : Serializable {

    /**
     * All-default values give an empty material when none is supplied.
     */
    data class GreetingMaterial(
        val name: String = "",
        val streaksCode: String = ""
    )
}
