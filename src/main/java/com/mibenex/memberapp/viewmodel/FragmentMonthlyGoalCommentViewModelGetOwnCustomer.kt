package com.mibenex.memberapp.viewmodel

/**
 * Publishes the customer to ownCustomer only when the fetch returns non-null.
 */
suspend fun FragmentMonthlyGoalCommentViewModel.getOwnCustomer() {
    runCatching {
        customerRepository.getCustomer(true)
    }.onSuccess {
        if (it != null) {
            ownCustomer.setValue(it)
        }
    }.onFailure {
        // Failures are swallowed; ownCustomer keeps its previous value.
        it.toString()
    }
}
