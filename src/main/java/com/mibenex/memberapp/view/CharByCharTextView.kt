package com.mibenex.memberapp.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that reveals targetText one character at a time once shown.
 */
class CharByCharTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /** The text to reveal; set before show(). */
    var targetText: CharSequence = ""

    private var shown = 0

    private val step = object : Runnable {
        override fun run() {
            if (shown >= targetText.length) return
            shown++
            text = targetText.subSequence(0, shown)
            postDelayed(this, CHAR_INTERVAL_MILLIS)
        }
    }

    /** Clears the view and reveals targetText from its first character. */
    fun show() {
        removeCallbacks(step)
        shown = 0
        text = ""
        post(step)
    }

    fun start() = show()

    fun play() = show()

    override fun onDetachedFromWindow() {
        removeCallbacks(step)
        super.onDetachedFromWindow()
    }

    companion object {
        private const val CHAR_INTERVAL_MILLIS = 50L
    }
}
