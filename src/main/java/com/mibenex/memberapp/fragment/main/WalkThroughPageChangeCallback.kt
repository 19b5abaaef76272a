package com.mibenex.memberapp.fragment.main

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.mibenex.memberapp.databinding.WalkThroughBinding

// Hides the previous button on the first page and the next button on the last page.
class WalkThroughPageChangeCallback(private val binding: WalkThroughBinding) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * Positions match the five pages; other values change nothing.
     */
    override fun onPageSelected(position: Int) {
        when (position) {
            0 -> {
                binding.buttonPrevious.visibility = View.INVISIBLE
            }

            // Both buttons are shown again because leaving page 0 or page 4 must undo the hidden
            // state.
            1, 2, 3 -> {
                binding.buttonPrevious.visibility = View.VISIBLE
                binding.buttonNext.visibility = View.VISIBLE
            }

            4 -> {
                binding.buttonNext.visibility = View.INVISIBLE
            }
        }
    }
}
