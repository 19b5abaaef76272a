/*
 * Separates two origins, Top and List, which carry no code values.
 */
package com.mibenex.memberapp.common

sealed class InformationTransitionSource: BaseSealedClass() {
    object Top: InformationTransitionSource()
    object List: InformationTransitionSource()
}
