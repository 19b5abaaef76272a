/*
 * Starts MemberApiServer with the video platform routes mounted, then sets up the launcher
 * activity. It interleaves 50 real 100 ms sleeps with 100 ms of looper time, then renders the
 * decor view with native graphics and dumps the view hierarchy as indented text. It asserts
 * nothing, and finally stops the server even if rendering or writing fails.
 */
package com.mibenex.memberapp

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.mibenex.memberapp.activity.MainActivity
import com.mibenex.memberapp.stubserver.MemberApiServer
import com.mibenex.memberapp.stubserver.VideoPlatformServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command (`mvn -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false`), not a
 * test: starts the stand-in servers and the launcher activity under Robolectric, lets it run for five seconds,
 * and leaves a picture of the screen and its view tree under target/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
class StartApp {
    @Test
    fun start() {
        val server = MemberApiServer(File("stubs/member-api")).start(0).useFromApp()
        VideoPlatformServer.mountOn(server)
        try {
            // use closes the controller when the block ends, before finally stops the server.
            Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
                // the app's requests run on other threads: give them real time while the looper runs
                repeat(50) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
                val root = controller.get().window.decorView
                // A view not yet laid out can measure 0, which createBitmap rejects; coercing to 1
                // keeps the run going.
                val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
                root.draw(Canvas(bitmap))
                File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                File("target/start-view-tree.txt").writeText(tree(root, ""))
                println("start: screen in target/start-screen.png, view tree in target/start-view-tree.txt")
            }
        } finally {
            server.stop()
        }
    }

    private fun tree(view: View, indent: String): String {
        // runCatching drops ids the resources cannot name instead of failing the dump.
        val id = if (view.id != View.NO_ID) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        // Each depth adds two spaces. Views that are not VISIBLE, whether INVISIBLE or GONE, are
        // marked (hidden).
        val line = "$indent${view.javaClass.name}${id?.let { " #$it" } ?: ""}${if (view.visibility == View.VISIBLE) "" else " (hidden)"}\n"
        return line + if (view is ViewGroup) (0 until view.childCount).joinToString("") { tree(view.getChildAt(it), "$indent  ") } else ""
    }
}
