/*
 * Selects one of the odd achievement icons when its tile is tapped: kind 0 picks icon 1, kind 1
 * picks icon 3, and any other kind picks icon 5.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.common.AchievementUserIconType
import com.mibenex.memberapp.databinding.ContentBinding

class OddAchievementIconClickListener(val fragment: AchievementIconSelectFragment, val binding: ContentBinding, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // Clearing first leaves exactly one tile marked; the stored raw value is what
                // FragmentClickListener kind 0 saves to preferences when it is non-zero.
                fragment.clearSelection()
                binding.includedOne.topLayout.isSelected = true
                fragment.selectedIconType = AchievementUserIconType.Icon1.rawValue
            }
            1 -> {
                fragment.clearSelection()
                binding.includedThree.topLayout.isSelected = true
                fragment.selectedIconType = AchievementUserIconType.Icon3.rawValue
            }
            else -> {
                fragment.clearSelection()
                binding.includedFive.topLayout.isSelected = true
                fragment.selectedIconType = AchievementUserIconType.Icon5.rawValue
            }
        }
    }
}
