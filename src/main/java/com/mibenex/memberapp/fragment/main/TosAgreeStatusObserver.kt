package com.mibenex.memberapp.fragment.main

import kotlinx.coroutines.launch
import androidx.lifecycle.Observer
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.store.R

/**
 * Kind 0 checks the privacy policy once the terms are agreed; any other kind navigates once the
 * result is known.
 */
class TosAgreeStatusObserver(val fragment: TosFragment, val kind: Int): Observer<Any> {
    override fun onChanged(arg: Any) {
        when(kind) {
            0 -> {
                val fragment = fragment
                val status = arg as TermsAgreeStatus
                when (status) {
                    // Only Agree (the terms just agreed) goes on to check the privacy policy in the
                    // fragment scope; every other status is ignored.
                    TermsAgreeStatus.Agree -> fragment.scope.launch { fragment.checkAgreePrivacyPolicy() }
                    else -> {}
                }
            }
            else -> {
                val fragment = fragment
                val status = arg as TermsAgreeStatus
                // Agree leads home and Disagree to the privacy policy; other statuses stay on this
                // screen.
                when (status) {
                    TermsAgreeStatus.Agree -> {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_tosFragment_to_homeFragment, null)
                    }
                    TermsAgreeStatus.Disagree -> {
                        androidx.navigation.fragment.NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_tosFragment_to_privacyPolicyFragment, null)
                    }
                    else -> {}
                }
            }
        }
    }
}
