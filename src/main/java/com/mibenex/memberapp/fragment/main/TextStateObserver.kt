package com.mibenex.memberapp.fragment.main

import androidx.lifecycle.Observer
import com.mibenex.memberapp.databinding.FragmentLessonDetailBinding

/**
 * Observer that applies a visibility or enabled state to one of the text views, chosen by type
 */

class TextStateObserver(val binding: FragmentLessonDetailBinding, val type: Int) : Observer<Any?> {
    /**
     * The cast must match the type: 0 and 2 expect a View visibility Int, any other type expects a
     * Boolean, and a mismatch or null throws ClassCastException or NullPointerException.
     */
    override fun onChanged(data: Any?) {
        when (type) {
            // Types 0 and 1 target subtitleText, 2 and others titleText.
            0 -> {
                binding.subtitleText.visibility = data as Int
            }
            1 -> {
                binding.subtitleText.isEnabled = data as Boolean
            }
            2 -> {
                binding.titleText.visibility = data as Int
            }
            else -> {
                binding.titleText.isEnabled = data as Boolean
            }
        }
    }

}
