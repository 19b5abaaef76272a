/*
 * Tracks loading progress through three states: none, loading, and loaded.
 */
package com.mibenex.memberapp.common

sealed class LoadStatus: BaseSealedClass() {
    object None: LoadStatus()
    object Loading: LoadStatus()
    object Loaded: LoadStatus()
}
