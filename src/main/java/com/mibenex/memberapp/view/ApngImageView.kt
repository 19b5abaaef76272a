/*
 * Wraps an image view around the APNG library. playAnimation stops any APNG already shown and
 * decodes the raw resource. It then registers a listener that forwards start and end to the
 * AnimationCallback the screen set, and shows and starts the new drawable. setRawResource,
 * setApngFile and loadApng are other names for playAnimation.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import com.linecorp.apng.ApngDrawable

/**
 * Image view that plays an APNG animation from a raw resource and reports its start and end to the
 * callback the screen sets.
 */
class ApngImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Every method has an empty default, so a screen overrides only the events it needs.
     */
    interface AnimationCallback {
        fun onAnimationStart(drawable: ApngDrawable) {}
        fun onAnimationFrame(drawable: ApngDrawable, frame: Int) {}
        fun onAnimationEnd(drawable: ApngDrawable, loopNumber: Int) {}
    }

    private var animationCallback: AnimationCallback? = null

    fun setAnimationCallback(callback: AnimationCallback?) {
        animationCallback = callback
    }

    /** Shows the APNG of rawRes and starts it. */
    fun playAnimation(rawRes: Int) {
        (drawable as? ApngDrawable)?.stop()
        val apng = ApngDrawable.decode(resources, rawRes)
        apng.registerAnimationCallback(object : Animatable2Compat.AnimationCallback() {
            override fun onAnimationStart(drawable: Drawable) {
                animationCallback?.onAnimationStart(apng)
            }

            override fun onAnimationEnd(drawable: Drawable) {
                // Animatable2Compat reports no loop count, so 1 is always passed as loopNumber.
                animationCallback?.onAnimationEnd(apng, 1)
            }
        })
        // Setting the new drawable also replaces the reference to the previous one, which was
        // stopped above.
        setImageDrawable(apng)
        apng.start()
    }

    fun setRawResource(rawRes: Int) = playAnimation(rawRes)

    fun setApngFile(rawRes: Int) = playAnimation(rawRes)

    fun loadApng(rawRes: Int) = playAnimation(rawRes)
}
