package com.mibenex.memberapp.fragment.main

import androidx.lifecycle.Observer
import com.mibenex.memberapp.common.TermsAgreeStatus
import com.mibenex.memberapp.store.R

/**
 * Kind 0 sends agreement to the server when Agree arrives; any other kind navigates once the
 * result is known.
 */
class TosAgreeStatusObserver(val fragment: TosFragment, val kind: Int): Observer<Any> {
    override fun onChanged(arg: Any) {
        when(kind) {
            0 -> {
                val fragment = fragment
                val status = arg as TermsAgreeStatus
                val n = TosFragment.DEFAULT_VALUE
                when (status) {
                    // Only Agree launches the agree request in the fragment scope; every other
                    // status is ignored.
                    TermsAgreeStatus.Agree -> jp.melrovio.streaksplayer.a.q(
                        fragment.scope,
                        null,
                        null,
                        TosFragment.agreeTos(fragment),
                        3,
                        null
                    )
                    else -> {}
                }
            }
            else -> {
                val fragment = fragment
                val status = arg as TermsAgreeStatus
                val n = TosFragment.DEFAULT_VALUE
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
