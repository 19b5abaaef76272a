/*
 * A Runnable that holds a start lambda, an ApngImageView, its callback and two numbers. When run,
 * it calls the lambda, shows the view, installs the callback and plays with attempt as the
 * argument. Fields are typed Any and cast back in run, and the casts match the constructor's
 * parameter types.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.View


class DispatchRunnable : Runnable {
    private val first: Any
    private val second: Any
    private val onDone: Any
    private val attempt: Int
    private val kind: Int

    constructor(
        first: () -> Unit,
        second: ApngImageView,
        onDone: ApngImageView.AnimationCallback,
        attempt: Int,
        kind: Int
    ) {
        this.first = first
        this.second = second
        this.onDone = onDone
        this.attempt = attempt
        this.kind = kind
    }
    override fun run() {
        // kind 0 and 1 take identical steps; any other kind makes run do nothing.
        when (kind) {
            0 -> {
                val startAnimation = first as () -> Unit
                val apng = second as ApngImageView
                val onDone = this.onDone as ApngImageView.AnimationCallback
                startAnimation()
                apng.visibility = View.VISIBLE
                // The callback is set before playAnimation so it is already attached when playback
                // begins.
                apng.setAnimationCallback(onDone)
                apng.playAnimation(attempt)
            }
            1 -> {
                val startAnimation = first as () -> Unit
                val apng = second as ApngImageView
                val onDone = this.onDone as ApngImageView.AnimationCallback
                startAnimation()
                apng.visibility = View.VISIBLE
                apng.setAnimationCallback(onDone)
                apng.playAnimation(attempt)
            }
        }
    }

}
