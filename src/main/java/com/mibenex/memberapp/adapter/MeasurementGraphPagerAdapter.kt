/*
 * Supplies three ViewPager2 pages, each a new MeasurementGraphContentFragment whose arguments
 * hold, under "selected_tab", the MeasurementGraphType that convert returns for that page
 * position, 0 to 2.
 */
package com.mibenex.memberapp.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.mibenex.memberapp.common.MeasurementGraphType
import com.mibenex.memberapp.fragment.main.MeasurementGraphContentFragment

class MeasurementGraphPagerAdapter(
    fragment: Fragment
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment{
        val fragment = MeasurementGraphContentFragment().apply {
            arguments=Bundle().apply{
                putSerializable("selected_tab",
                    MeasurementGraphType.convert(position))
            }
        }
        return fragment
    }
}
