/*
 * Gives each information origin both a numeric id and a lowercase string code.
 */
package com.mibenex.memberapp.common

sealed class InformationSource(val id: Int, val rawValue: String): BaseSealedClass() {
    object ADMIN: InformationSource(id = 1, rawValue = "admin")
    object SHOP: InformationSource(id = 2, rawValue = "shop")
}
