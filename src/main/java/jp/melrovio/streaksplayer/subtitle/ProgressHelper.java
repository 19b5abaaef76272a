/*
 * Polls the playback controller on the player's looper and delivers the current position to
 * registered listeners on its own background thread. While the player is playing, the loop samples
 * every loopIntervalPlaying ms (10 by default), and otherwise only rechecks every loopInterval ms
 * (1000 by default). Listener additions and removals are posted to the same background thread as
 * the notifications, so they take effect in order with them. The expected order is to build the
 * helper, call start(), and later call shutdown(), which stops both the polling and the listener
 * thread.
 */
package jp.melrovio.streaksplayer.subtitle;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.player.STRPlayBackController;

/**
 * Each instance starts its own thread when constructed and holds it until shutdown.
 */
public class ProgressHelper {
    public static final String TAG = "ProgressHelper";
    private static final int LOOP_INTERVAL_DEFAULT = 1000;
    /**
     * At 10 ms, listeners get about 100 position updates per second during playback.
     */
    private static final int LOOP_INTERVAL_PLAYING_DEFAULT = 10;
    private final HandlerThread mHandlerThread;
    private final Handler mHandler;

    private int loopInterval;
    private int loopIntervalPlaying;

    public static class Builder {
        private STRPlayBackController playBackController;
        private int interval;
        private int intervalPlaying;
        private Looper looper;

        public Builder(STRPlayBackController playBackController) {
            this.playBackController = playBackController;
            // Polling runs on the controller's looper when it has one.
            Looper looper = playBackController.getMyLooper();
            if (looper != null) {
                this.looper = looper;
            } else {
                // Otherwise falls back to ExoPlayer's Util.getLooper().
                this.looper = Util.getLooper();
            }
            this.interval = LOOP_INTERVAL_DEFAULT;
            this.intervalPlaying = LOOP_INTERVAL_PLAYING_DEFAULT;
        }

        public Builder setInterval(int interval, int intervalPlaying) {
            // Both values are milliseconds used as postDelayed delays, and they are not checked.
            this.interval = interval;
            this.intervalPlaying = intervalPlaying;
            return this;
        }

        public ProgressHelper build() {
            // Passes the looper chosen in the constructor, which is where the polling loop runs.
            return new ProgressHelper(playBackController, looper, interval, intervalPlaying);
        }
    }

    private STRPlayBackController mPlayBackController;

    public interface ProgressHelperListener {
        void onProgress(long ms);
    }

    /**
     * Read and changed on mHandlerThread through the posted add and remove calls.
     */
    public final CopyOnWriteArrayList<ProgressHelperListener> mListeners = new CopyOnWriteArrayList<>();

    private final Handler mPlayerHandler;

    public ProgressHelper(STRPlayBackController controller, Looper looper, int interval, int intervalPlaying) {
        mPlayBackController = controller;
        // The thread is started at once, so listeners can be registered before start().
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mHandler = new Handler(mHandlerThread.getLooper());
        // The polling loop runs on this handler and reads the controller from the player's thread.
        mPlayerHandler = new Handler(looper);
        loopInterval = interval;
        loopIntervalPlaying = intervalPlaying;
    }

    private void callOnProgress(final long ms) {
        // After shutdown the thread is no longer alive, and positions are dropped.
        if (!mHandlerThread.isAlive()) return;
        // Listeners are called on the background thread, not on the player's thread.
        mHandler.post(() -> {
            int len = mListeners.size();
            for (int i = 0; i < len; ++i) {
                ProgressHelperListener listener = mListeners.get(i);
                if (listener == null) continue;
                listener.onProgress(ms);
            }
            // Clears out any null entries that were skipped above.
            mListeners.removeAll(Collections.singleton(null));
        });
    }

    public void addListenerInternal(ProgressHelperListener listener) {
        // A listener that is already registered is not added twice.
        if (!mListeners.contains(listener)) {
            mListeners.addIfAbsent(listener);
        }
    }

    public void removeListenerInternal(ProgressHelperListener listener) {
        mListeners.remove(listener);
    }

    private boolean isPlaying() {
        boolean isPlaying;

        // With no controller, nothing counts as playing, so no progress is reported.
        if (mPlayBackController != null) {
            isPlaying = mPlayBackController.isPlaying();
        } else {
            isPlaying = false;
        }
        return isPlaying;
    }

    private long getCurrentMsPosition() {
        long pos;
        if (mPlayBackController != null) {
            pos = mPlayBackController.getCurrentMsPosition();
        } else {
            // Cannot reach listeners from task, because task only reads the position while a
            // controller reports playing.
            pos = -1;
        }
        return pos;
    }

    private void task() {
        boolean isPlaying = isPlaying();
        // While paused, listeners get no calls, including no repeat of the last position.
        if (isPlaying) {
            long pos = getCurrentMsPosition();
            callOnProgress(pos);
        }
    }

    // register player progress callback
    public void addListener(ProgressHelperListener listener) {
        // After shutdown, registration is silently ignored.
        if (!mHandlerThread.isAlive()) return;
        if (listener == null) return;
        // Posting the change keeps it in order with pending progress notifications on that thread.
        mHandler.post(() -> addListenerInternal(listener));
    }

    public long getCurrentPositionMS() {
        // Returns 0, not -1, when there is no controller.
        long ms = 0;
        if (mPlayBackController != null) {
            ms = mPlayBackController.getCurrentMsPosition();
        }
        return ms;
    }

    // unregister player progress callback
    public void removeListener(ProgressHelperListener listener) {
        if (!mHandlerThread.isAlive()) return;
        if (listener == null) return;
        mHandler.post(() -> removeListenerInternal(listener));
    }

    /**
     * Ends the listener thread after pending work and stops the polling loop on the player's
     * looper.
     */
    public void shutdown() {
        // Removes the pending loop iteration, so polling stops once the current iteration, if any,
        // has ended.
        mPlayerHandler.removeCallbacksAndMessages(null);
        if (mHandlerThread != null) {
            // Messages already due, such as queued notifications, still run before the thread
            // ends.
            mHandlerThread.quitSafely();
        }
    }

    // starts the polling loop on the player's looper
    public void start() {
        // Each call posts a separate loop, so calling start twice polls twice as often.
        mPlayerHandler.post(new Runnable() {
            @Override
            public void run() {
                // Ends the loop for good once the listener thread has stopped.
                if (!mHandlerThread.isAlive()) return;
                task();
                // The choice is made again on every pass, so the rate follows play and pause
                // changes within one interval.
                int interval = isPlaying() ? loopIntervalPlaying : loopInterval;
                mPlayerHandler.postDelayed(this, interval);
            }
        });
    }
}
