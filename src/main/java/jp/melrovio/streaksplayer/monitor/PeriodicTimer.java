/*
 * Holds a repeating task's settings: an interval clamped to at least 5 ms, a TickListener, and a
 * TaskRunnable built around this timer; cancel() removes that task from the Handler created on the
 * constructing thread.
 */
package jp.melrovio.streaksplayer.monitor;

import android.os.Handler;

import jp.melrovio.streaksplayer.imaad.TaskRunnable;

public class PeriodicTimer {

    public final TickListener listener;
    public final long interval;
    public final Handler handler;
    public final Runnable tickTask;
    public boolean running;

    public long lastTime = -1L;
    public long lastTick = -1L;

    public PeriodicTimer(long interval, TickListener listener) {
        // Example: an interval of 2 becomes 5; 5 and above are kept.
        if (interval < 5) {
            interval = 5; // ignore less than 5msec.
        }
        running = true;
        this.interval = interval;
        this.listener = listener;
        handler = new Handler();
        this.tickTask = new TaskRunnable(this);
    }

    public interface TickListener {
    }

    public final void cancel() {
        handler.removeCallbacks(this.tickTask);
    }

}
