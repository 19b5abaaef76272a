/*
 * Terms document kinds keyed by the string codes "1" and "2".
 */
package com.mibenex.memberapp.common

sealed class TermsType(val rawValue: String) : BaseSealedClass() {
  object Tos : TermsType("1")
  object PrivacyPolicy : TermsType("2")
}
