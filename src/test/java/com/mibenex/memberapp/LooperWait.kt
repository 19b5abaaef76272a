package com.mibenex.memberapp

import android.os.Looper
import com.mibenex.memberapp.stubserver.MemberApiServer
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

/** Runs the looper until the app's requests have answered (none under way, none for half a second) and what they posted has run. */
fun MemberApiServer.waitAnswered() = runLooperUntil { answering.get() == 0 && System.currentTimeMillis() - lastAnsweredAt > 500 }

/** Ends a test's use of [server]: [waitAnswered], then stops it, so that nothing of this test lands in the next test's start. */
fun MemberApiServer.stopWhenAnswered() {
    waitAnswered()
    stop()
}
