/*
 * Pairs each HTTP verb name with a doOutput flag that is false only for GET.
 */
package com.mibenex.memberapp.common

sealed class HttpMethod(val method: String, val doOutput: Boolean = true) : BaseSealedClass() {
    object GET : HttpMethod("GET", doOutput = false)
    object POST : HttpMethod("POST")
    object PATCH : HttpMethod("PATCH")
}
