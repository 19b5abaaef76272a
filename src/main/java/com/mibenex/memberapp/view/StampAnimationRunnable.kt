/*
 * A Runnable that runs the given action, makes the animation view visible, attaches the callback
 * and then plays the APNG chosen by tier.
 */
package com.mibenex.memberapp.view

import android.view.View

import com.mibenex.memberapp.store.R

class StampAnimationRunnable constructor(
    private val action: () -> Unit,
    private val animView: ApngImageView,
    private val callback: ApngImageView.AnimationCallback,
    private val tier: Int
) : Runnable {
    override fun run() {
        // tier 0 to 3 map to ribbon, bronze, silver and gold; every other value, including
        // negatives and 4 or more, plays trophy, so tier 5 gives the trophy animation.
        when (tier) {
            0 -> {
                action.invoke()

                animView.visibility = View.VISIBLE
                // The callback is attached before playAnimation so it is in place before playback
                // starts.
                animView.setAnimationCallback(callback)
                animView.playAnimation(R.raw.ribbon)
            }
            1 -> {
                action.invoke()

                animView.visibility = View.VISIBLE
                animView.setAnimationCallback(callback)
                animView.playAnimation(R.raw.bronze)
            }
            2 -> {
                action.invoke()

                animView.visibility = View.VISIBLE
                animView.setAnimationCallback(callback)
                animView.playAnimation(R.raw.silver)
            }
            3 -> {
                action.invoke()

                animView.visibility = View.VISIBLE
                animView.setAnimationCallback(callback)
                animView.playAnimation(R.raw.gold)
            }
            else -> {
                action.invoke()

                animView.visibility = View.VISIBLE
                animView.setAnimationCallback(callback)
                animView.playAnimation(R.raw.trophy)
            }
        }
    }
}
