/*
 * Shows the measured communication speed level. The title is formatted with the level from the
 * navigation arguments, and of the four level buttons, only those numbered below that level are
 * enabled. The large red button goes on to the settings screen.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.crypto.tink.setOnThrottledClickListener
import com.mibenex.memberapp.databinding.BackgroundImageBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.store.R

class CommunicationSpeedLevelFragment : BaseMemberFragment() {
    private val args: CommunicationSpeedLevelFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val binding =
            BackgroundImageBinding.inflate(inflater, container, false).apply {
                fragment = this@CommunicationSpeedLevelFragment
            }
        binding.titleText.text =
            getString(R.string.communication_speed_level_title, args.level)
        // Level N enables buttons 1 through N-1 and disables the rest. For example, level 3
        // enables level1Button and level2Button and disables level3Button and level4Button, while
        // level 5 enables all four. A level outside 1 to 5 matches no branch, so every button
        // keeps its state from the layout.
        when (args.level) {
            LEVEL_1 -> {
                binding.level1Button.isEnabled = false
                binding.level2Button.isEnabled = false
                binding.level3Button.isEnabled = false
                binding.level4Button.isEnabled = false
            }
            LEVEL_2 -> {
                binding.level1Button.isEnabled = true
                binding.level2Button.isEnabled = false
                binding.level3Button.isEnabled = false
                binding.level4Button.isEnabled = false
            }
            LEVEL_3 -> {
                binding.level1Button.isEnabled = true
                binding.level2Button.isEnabled = true
                binding.level3Button.isEnabled = false
                binding.level4Button.isEnabled = false
            }
            LEVEL_4 -> {
                binding.level1Button.isEnabled = true
                binding.level2Button.isEnabled = true
                binding.level3Button.isEnabled = true
                binding.level4Button.isEnabled = false
            }
            LEVEL_5 -> {
                binding.level1Button.isEnabled = true
                binding.level2Button.isEnabled = true
                binding.level3Button.isEnabled = true
                binding.level4Button.isEnabled = true
            }
        }

        // Navigates by raw action id with no arguments, in the same way as the error screen.
        binding.nextButton.redLargeButton.setOnThrottledClickListener {
            findNavController().navigate(
                R.id.action_communicationSpeedLevelFragment_to_settingFragment,
                null
            )
        }

        return binding.root
    }

    /**
     * Names the five levels handled by the when block; there is no constant for values outside
     * this range.
     */
    companion object {
        private const val LEVEL_5 = 5

        private const val LEVEL_4 = 4

        private const val LEVEL_3 = 3

        private const val LEVEL_2 = 2

        private const val LEVEL_1 = 1
    }

}
