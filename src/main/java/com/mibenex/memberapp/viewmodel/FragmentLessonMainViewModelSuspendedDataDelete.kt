/*
 * Deletes the record last loaded into suspendedData; if none is loaded, the !! throws and is
 * silently caught.
 */
package com.mibenex.memberapp.viewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun FragmentLessonMainViewModel.suspendedDataDelete() = viewModelScope.launch {
    try {
        repository.delete(suspendedData.value!!)
    } catch (e : Throwable) {
        // failure is ignored
        e.toString()
    }
}
