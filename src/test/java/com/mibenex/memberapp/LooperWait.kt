/*
 * Waits for tests in which app work runs both on the paused main looper and on request threads.
 * Every wait is a loop of rounds: each round runs one step and then sleeps 10 ms of real time for
 * the other threads. The loop ends when the condition holds or after 3000 rounds, and only waitFor
 * then asserts the condition. The MemberApiServer variants also wait on its in-flight count and
 * last-answer time.
 */
package com.mibenex.memberapp

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.mibenex.memberapp.stubserver.MemberApiServer
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Runs the main looper (and so the app's delays) while the requests answer on their threads, until [done]. The clock in
 * a test is the looper's, so the bound counts rounds with real sleeps: 3000, some 30 s or more.
 */
fun runLooperUntil(done: () -> Boolean) = roundsUntil(done, ::looperRound)

/**
 * One round advances looper time by 100 ms, so 3000 rounds cover at most 300 s of app delays.
 */
private fun looperRound() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

/** Runs [round] and sleeps 10 ms until [done], at most 3000 times. */
private fun roundsUntil(done: () -> Boolean, round: () -> Unit) {
    var rounds = 0
    // done() is tested before rounds++, so a met condition stops the loop without another round.
    // The post-increment admits counts 0 to 2999, which is 3000 runs.
    while (!done() && rounds++ < 3000) {
        round()
        Thread.sleep(10)
    }
}

/** Runs the looper until [done], as [runLooperUntil]; the test fails, saying [why], if it never comes. */
fun waitFor(why: () -> String = { "" }, done: () -> Boolean) {
    runLooperUntil(done)
    assertTrue(why(), done())
}

/** Runs the looper until the app's requests have answered (none under way, none for half a second) and what they posted has run. */
fun MemberApiServer.waitAnswered() = runLooperUntil { allAnswered() }

private fun MemberApiServer.allAnswered() = answering.get() == 0 && System.currentTimeMillis() - lastAnsweredAt > 500

/** Ends a test's use of [server]: [waitAnswered], then stops it, so that nothing of this test lands in the next test's start. */
fun MemberApiServer.stopWhenAnswered() {
    waitAnswered()
    stop()
}

/**
 * The screen that the answer to a request opens on the request's own thread, as ApiClient's error screens do. Starting
 * it walks the window's views, which the looper must not change meanwhile. So after [trigger] the looper runs only while
 * the server holds its answers, and stops for good once a request to a path ending in [path] (to any path, by default)
 * has arrived; its answer goes out with the looper still, and the screen is waited for so ([startedWithTheLooperStill]).
 * Not for screens whose start waits on an answer on the main thread (home's runBlocking).
 */
fun MemberApiServer.screenOpenedByTheAnswer(path: String = "", trigger: () -> Unit): Intent {
    val before = arrived.size
    val reached = { arrived.drop(before).any { it.endsWith(path) } }
    synchronized(state) { trigger() }
    // reached() is checked again inside the lock, so once the path has arrived no further looper
    // round runs.
    roundsUntil(reached) { synchronized(state) { if (!reached()) looperRound() } }
    return startedWithTheLooperStill()
}

/** The next screen started, waited for without running the looper, until it has started and the requests have answered. */
fun MemberApiServer.startedWithTheLooperStill(): Intent {
    val app = ApplicationProvider.getApplicationContext<Application>()
    // This round only sleeps, leaving the looper still. peek leaves the intent queued for
    // nextStartedActivity to take below.
    roundsUntil({ shadowOf(app).peekNextStartedActivity() != null && allAnswered() }) {}
    return shadowOf(app).nextStartedActivity
}
