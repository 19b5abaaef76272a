/*
 * Separates normal feedback, code 0, from monthly feedback, code 1.
 */
package com.mibenex.memberapp.common

sealed class FeedbackType(val rawValue: Int): BaseSealedClass() {
    object Normal: FeedbackType(0)
    object Monthly: FeedbackType(1)
}
