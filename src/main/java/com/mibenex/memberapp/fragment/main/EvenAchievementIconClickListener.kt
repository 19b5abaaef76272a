/*
 * Selects one of the even achievement icons when its tile is tapped: kind 0 picks icon 2, kind 1
 * picks icon 4, and any other kind picks icon 6.
 */
package com.mibenex.memberapp.fragment.main

import android.view.View
import com.mibenex.memberapp.common.AchievementUserIconType
import com.mibenex.memberapp.databinding.ContentBinding

class EvenAchievementIconClickListener(val fragment: AchievementIconSelectFragment, val binding: ContentBinding, val kind: Int): View.OnClickListener {
    override fun onClick(view: View) {
        when(kind) {
            0 -> {
                // Clearing first leaves exactly one tile marked; the stored raw value is what
                // FragmentClickListener kind 0 saves to preferences when it is non-zero.
                fragment.clearSelection()
                binding.includedTwo.topLayout.isSelected = true
                fragment.selectedIconType = AchievementUserIconType.Icon2.rawValue
            }
            1 -> {
                fragment.clearSelection()
                binding.includedFour.topLayout.isSelected = true
                fragment.selectedIconType = AchievementUserIconType.Icon4.rawValue
            }
            else -> {
                fragment.clearSelection()
                binding.includedSix.topLayout.isSelected = true
                fragment.selectedIconType = AchievementUserIconType.Icon6.rawValue
            }
        }
    }
}
