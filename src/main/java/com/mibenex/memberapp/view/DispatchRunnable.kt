package com.mibenex.memberapp.view

import android.content.Context
import android.net.ConnectivityManager
import android.view.View

import androidx.camera.camera2.internal.c1

import com.google.android.datatransport.runtime.r
import com.google.android.datatransport.runtime.scheduling.jobscheduling.d
import com.google.android.datatransport.runtime.scheduling.jobscheduling.g
import com.google.android.datatransport.runtime.synchronization.SynchronizationException

import java.util.Objects

/**
 * Holds either an animation start (kinds 0 and 1, which have identical bodies) or a dispatch step
 * (kind 2). Fields are typed Any and cast back in run, so the values passed must match the kind
 * the constructor sets.
 */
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
        when (kind) {
            0 -> {
                val startAnimation = first as () -> Unit
                val apng = second as ApngImageView
                val onDone = this.onDone as ApngImageView.AnimationCallback
                startAnimation()
                apng.visibility = View.VISIBLE
                apng.setAnimationCallback(onDone)
                // In the animation kinds, attempt is passed straight to playAnimation rather than
                // used as a retry count.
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
            else -> {
                val dispatcher = first as g
                val context = second as r
                val waiter = onDone as Runnable
                try {
                    val guard = dispatcher.f
                    val store = dispatcher.c
                    // A null store throws NullPointerException before anything is handed to guard.
                    // The finally block still runs waiter.
                    Objects.requireNonNull(store)
                    guard.d(c1(store))
                    val activeNetworkInfo = (dispatcher.a_4.getSystemService(
                        Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
                    // When there is no active network, or it is not connected, the step is passed
                    // to f.d instead of running now.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
                        dispatcher.f.d(d(dispatcher, context, attempt))
                        return
                    }
                    dispatcher.a(context, attempt)
                    return
                } catch (e: SynchronizationException) {
                    // Reschedules with attempt incremented, so a failed attempt 2 is retried as
                    // attempt 3.
                    dispatcher.d.a(context, attempt + 1)
                    return
                } finally {
                    // waiter runs on every exit path: offline, success, SynchronizationException,
                    // or any other exception.
                    waiter.run()
                }
            }

        }
    }

    constructor(
        first: g,
        second: r,
        attempt: Int,
        onDone: Runnable
    ) {
        this.first = first
        this.second = second
        this.onDone = onDone
        this.attempt = attempt
        // This constructor always selects the dispatch branch in run.
        kind = 2
    }
}
