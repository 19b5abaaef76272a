/*
 * Supplies two tab pages to a ViewPager2: position 1 creates the own-achievement fragment, and
 * every other position, in practice 0, creates the everyone fragment.
 */
package com.mibenex.memberapp.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mibenex.memberapp.fragment.main.AchievementTabEveryoneFragment
import com.mibenex.memberapp.fragment.main.AchievementTabOwnFragment

class AchievementTabPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            1 -> AchievementTabOwnFragment()
            else -> AchievementTabEveryoneFragment()
        }
    }
}
