/*
 * Pairs Tutorial and Greeting with fixed Japanese text kept in rawValue.
 */
package com.mibenex.memberapp.common

sealed class MovieTag(val rawValue: String) : BaseSealedClass() {

    object Tutorial: MovieTag("チュートリアル動画")
    object Greeting: MovieTag("挨拶動画")

}
