/*
 * Asks the repository to raise the count for one sub-category; any thrown error is caught and
 * dropped.
 */
package com.mibenex.memberapp.viewmodel

suspend fun ActivityAchievementViewModel.incrementAchievementCount(subCategoryId: Int) {
    try {
        repository.incrementCount(subCategoryId)
    } catch (e: Throwable) {
        e.toString()
    }
}
