/*
 * A closed set of statuses whose only member, Contact, is named "Contact".
 */
package com.mibenex.memberapp.common

sealed class TermsAgreeRequestStatus : BaseSealedClass() {
  object Contact : TermsAgreeRequestStatus()
}
