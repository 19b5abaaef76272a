package com.mibenex.memberapp

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (and so the app's delays) while the requests answer on their threads, until [done]. The clock in
 * a test is the looper's, so the bound counts rounds with real sleeps: 3000, some 30 s or more.
 */
fun runLooperUntil(done: () -> Boolean) {
    var rounds = 0
    while (!done() && rounds++ < 3000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Runs the looper until [done], as [runLooperUntil]; the test fails, saying [why], if it never comes. */
fun waitFor(why: () -> String = { "" }, done: () -> Boolean) {
    runLooperUntil(done)
    assertTrue(why(), done())
}
