/*
 * Animator update listener that writes the current animated value, as text, into one of four text
 * views of a ProfileBinding chosen by index.
 */
package com.mibenex.memberapp.view

import android.animation.ValueAnimator
import com.mibenex.memberapp.databinding.ProfileBinding

/**
 * Writes the animated count into one counter of the type 1 praise comment: 0 the store times,
 * 1 the home times, 2 both together, 3 the minutes.
 */
class CommentAnimatorListener(val binding: ProfileBinding, val index: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue.toString()
        // Any index other than 0, 1 or 2 writes to captionText.
        when (index) {
            0 -> binding.footerText.text = value
            1 -> binding.valueText.text = value
            2 -> binding.subtitleText.text = value
            else -> binding.captionText.text = value
        }
    }
}
