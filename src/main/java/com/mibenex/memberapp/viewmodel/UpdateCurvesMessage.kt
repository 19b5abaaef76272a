/*
 * Patches the workout comment with the given message, catching any Throwable the repository
 * throws.
 */
package com.mibenex.memberapp.viewmodel

suspend fun FragmentAfterHighTouchCommentViewModel.updateCurvesMessage(message: String) {
    try {
        repository.patchWorkoutCommentAction(message)
    } catch (e: Throwable) {
        e.toString()
    }
}
