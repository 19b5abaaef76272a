/*
 * Four live states as plain singletons with no attached code values.
 */
package com.mibenex.memberapp.common

sealed class LiveStatus: BaseSealedClass() {
    object NeedTime: LiveStatus()
    object Soon: LiveStatus()
    object Finished: LiveStatus()
    object Full: LiveStatus()
}
