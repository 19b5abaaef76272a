/*
 * Shows six icon choices and, when the view is created, marks as selected the one stored in shared
 * preferences. Each icon button gets a click listener built from this fragment, the view binding
 * and a pair index, and the image view gets one built from the fragment alone. The binding is held
 * only between onCreateView and onDestroyView, so clearSelection does nothing once the view is
 * gone.
 */
package com.mibenex.memberapp.fragment.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.common.AchievementUserIconType
import com.mibenex.memberapp.databinding.ContentBinding
import com.mibenex.memberapp.fragment.BaseMemberFragment
import com.mibenex.memberapp.model.sharedpref.CurvesSharedPref

class AchievementIconSelectFragment : BaseMemberFragment() {

    companion object {
        const val defaultTabIndex = 0
    }
    /**
     * Lazy, so requireContext is called only on first use, after the fragment is attached; calling
     * it earlier would throw.
     */
    val prefs by lazy {
        CurvesSharedPref(requireContext())
    }

    var binding: ContentBinding? = null
    /**
     * Starts at defaultTabIndex (0); no code in this file changes it.
     */
    var selectedIconType = defaultTabIndex

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val contentBinding = ContentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }
        // The when picks one included layout and selects its selectedFrame; a stored value that
        // matches none of the six rawValues falls back to the first icon.
        when (prefs.achievementUserIconType) {
            AchievementUserIconType.Icon1.rawValue -> {
                contentBinding.includedOne
            }
            AchievementUserIconType.Icon2.rawValue -> {
                contentBinding.includedTwo
            }
            AchievementUserIconType.Icon3.rawValue -> {
                contentBinding.includedThree
            }
            AchievementUserIconType.Icon4.rawValue -> {
                contentBinding.includedFour
            }
            AchievementUserIconType.Icon5.rawValue -> {
                contentBinding.includedFive
            }
            AchievementUserIconType.Icon6.rawValue -> {
                contentBinding.includedSix
            }
            else -> {
                contentBinding.includedOne
            }
        }.selectedFrame.isSelected = true

        // Odd-numbered icons get the Odd listener and even-numbered ones the Even listener; each
        // pair shares an index, so icons one and two pass 0, three and four pass 1, and five and
        // six pass 2.
        contentBinding.includedOne.iconButton.setOnClickListener(OddAchievementIconClickListener(this, contentBinding, 0))
        contentBinding.includedTwo.iconButton.setOnClickListener(EvenAchievementIconClickListener(this, contentBinding, 0))
        contentBinding.includedThree.iconButton.setOnClickListener(OddAchievementIconClickListener(this, contentBinding, 1))
        contentBinding.includedFour.iconButton.setOnClickListener(EvenAchievementIconClickListener(this, contentBinding, 1))
        contentBinding.includedFive.iconButton.setOnClickListener(OddAchievementIconClickListener(this, contentBinding, 2))
        contentBinding.includedSix.iconButton.setOnClickListener(EvenAchievementIconClickListener(this, contentBinding, 2))

        contentBinding.imageView.setOnClickListener(FragmentClickListener(this))

        binding = contentBinding
        return contentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets go of the destroyed view and makes clearSelection a
        // no-op afterwards.
        binding = null
    }

    /**
     * Deselects all six frames without choosing a new one; the new selection has to be set
     * separately.
     */
    fun clearSelection() {
        binding?.run {
            includedOne.selectedFrame.isSelected = false
            includedTwo.selectedFrame.isSelected = false
            includedThree.selectedFrame.isSelected = false
            includedFour.selectedFrame.isSelected = false
            includedFive.selectedFrame.isSelected = false
            includedSix.selectedFrame.isSelected = false
        }
    }
}
