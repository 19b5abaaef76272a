package com.mibenex.memberapp.viewmodel

/**
 * Publishes the customer to updateResult only when the fetch returns non-null.
 */
suspend fun FragmentMonthlyGoalCommentViewModel.getOwnCustomer() {
    runCatching {
        customerRepository.getCustomer(true)
    }.onSuccess {
        if (it != null) {
            updateResult.setValue(it)
        }
    }.onFailure {
        // Failures are swallowed; updateResult keeps its previous value.
        it.toString()
    }
}
