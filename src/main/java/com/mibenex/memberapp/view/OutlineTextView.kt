/*
 * Draws each glyph twice: first the layout as a white stroke, then the normal fill through super,
 * so the outline sits behind the text.
 */
package com.mibenex.memberapp.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view that draws a white outline around its text.
 */
class OutlineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * Four density-independent pixels: at density 2.0 this is 8 px, half of it outside the glyph
     * edge.
     */
    private val outlineWidth = 4f * resources.displayMetrics.density

    override fun onDraw(canvas: Canvas) {
        val textLayout = layout
        if (textLayout != null) {
            // the outline pass, under the text that super draws
            val textColor = paint.color
            paint.style = Paint.Style.STROKE
            paint.strokeWidth = outlineWidth
            paint.strokeJoin = Paint.Join.ROUND
            paint.color = Color.WHITE
            canvas.save()
            // The Layout draws from its own origin, so the canvas is shifted by the padding to
            // line up with the text that super draws.
            canvas.translate(totalPaddingLeft.toFloat(), totalPaddingTop.toFloat())
            textLayout.draw(canvas)
            canvas.restore()
            paint.style = Paint.Style.FILL
            paint.color = textColor
        }
        super.onDraw(canvas)
    }
}
