// Stand-in for the APNG drawable library (com.linecorp:apng), which no reachable registry serves.
// It shows only the first frame (the PNG's default image, decoded by BitmapFactory); as an Animatable it
// runs for the file's play time (frame delays x plays, read from its acTL/fcTL chunks) and then ends.
// Written from the app's calls; not the library's code.
package com.linecorp.apng

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.os.SystemClock
import androidx.vectordrawable.graphics.drawable.Animatable2Compat
import java.io.InputStream
import java.nio.ByteBuffer

class ApngDrawable private constructor(private val bitmap: Bitmap, private val playMillis: Long?) :
    Drawable(), Animatable2Compat {

    private val paint = Paint(Paint.FILTER_BITMAP_FLAG)
    private val callbacks = mutableListOf<Animatable2Compat.AnimationCallback>()
    private var running = false
    private val end = Runnable { stop() }

    override fun draw(canvas: Canvas) = canvas.drawBitmap(bitmap, null, bounds, paint)
    override fun setAlpha(alpha: Int) { paint.alpha = alpha; invalidateSelf() }
    override fun setColorFilter(colorFilter: ColorFilter?) { paint.colorFilter = colorFilter; invalidateSelf() }
    @Deprecated("Deprecated in Java")
    override fun getOpacity() = PixelFormat.TRANSLUCENT
    override fun getIntrinsicWidth() = bitmap.width
    override fun getIntrinsicHeight() = bitmap.height

    override fun start() {
        if (running) return
        running = true
        callbacks.toList().forEach { it.onAnimationStart(this) }
        playMillis?.let { scheduleSelf(end, SystemClock.uptimeMillis() + it) }
    }

    override fun stop() {
        if (!running) return
        running = false
        unscheduleSelf(end)
        callbacks.toList().forEach { it.onAnimationEnd(this) }
    }

    override fun isRunning() = running
    override fun registerAnimationCallback(callback: Animatable2Compat.AnimationCallback) { callbacks += callback }
    override fun unregisterAnimationCallback(callback: Animatable2Compat.AnimationCallback) = callbacks.remove(callback)
    override fun clearAnimationCallbacks() = callbacks.clear()

    companion object {
        @JvmStatic
        fun decode(res: Resources, id: Int): ApngDrawable = res.openRawResource(id).use { decode(it) }

        @JvmStatic
        fun decode(stream: InputStream): ApngDrawable {
            val bytes = stream.readBytes()
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                ?: throw IllegalArgumentException("not a PNG image")
            return ApngDrawable(bitmap, playMillis(bytes))
        }

        /** Total play time in ms, or null when it plays forever (or is a still PNG: nothing to end). */
        private fun playMillis(png: ByteArray): Long? {
            val buf = ByteBuffer.wrap(png)
            buf.position(8)
            var plays = -1
            var frameMillis = 0L
            while (buf.remaining() >= 12) {
                val length = buf.int
                val type = String(png, buf.position(), 4, Charsets.US_ASCII)
                val data = buf.position() + 4
                if (length < 0 || data + length > png.size) break
                when (type) {
                    "acTL" -> plays = buf.getInt(data + 4)
                    "fcTL" -> {
                        val num = buf.getShort(data + 20).toInt() and 0xffff
                        val den = (buf.getShort(data + 22).toInt() and 0xffff).let { if (it == 0) 100 else it }
                        frameMillis += num * 1000L / den
                    }
                    "IEND" -> break
                }
                buf.position(data + length + 4)
            }
            return if (plays <= 0) null else frameMillis * plays
        }
    }
}
