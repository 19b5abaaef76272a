/*
 * Shows the speed-check failure screen. The reason passed in the navigation arguments is displayed
 * as text, and the large red button goes on to the settings screen.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.FragmentCommunicationSpeedCheckErrorBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

class CommunicationSpeedCheckErrorFragment : BaseMemberFragment() {

    private val args: CommunicationSpeedCheckErrorFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            FragmentCommunicationSpeedCheckErrorBinding.inflate(inflater, container, false).apply {
                // Exposes this fragment to the layout through its fragment binding variable.
                fragment = this@CommunicationSpeedCheckErrorFragment
            }

        binding.reasonText.text = args.reason

        // Navigates by raw action id with no argument bundle, so the settings screen gets nothing
        // from here.
        binding.nextButton.redLargeButton.setOnThrottledClickListener {
            findNavController().navigate(
                R.id.action_communicationSpeedCheckErrorFragment_to_settingFragment,
                null
            )
        }

        return binding.root

    }


}
