/*
 * Terms agreement states; only Agree and Disagree can come from a Boolean.
 */
package com.mibenex.memberapp.common

sealed class TermsAgreeStatus : BaseSealedClass() {
  object None : TermsAgreeStatus()
  object Agree : TermsAgreeStatus()
  object Disagree : TermsAgreeStatus()
  object Canceled : TermsAgreeStatus()
  object NeedReConfirm : TermsAgreeStatus()

  companion object {
    /**
     * true gives Agree, and false gives Disagree.
     */
    fun valueOf(agree: Boolean) = if (agree) Agree else Disagree
  }
}
