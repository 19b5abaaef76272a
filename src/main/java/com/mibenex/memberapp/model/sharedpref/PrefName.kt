/*
 * Defines four singleton names, each exposing a string rawValue taken once from the inherited
 * name.
 */
package com.mibenex.memberapp.model.sharedpref

import com.mibenex.memberapp.common.BaseSealedClass

sealed class PrefName() : BaseSealedClass() {
    object Date : PrefName()
    object Customer : PrefName()
    object Flag : PrefName()
    object Background : PrefName()

    val rawValue: String = name
}
