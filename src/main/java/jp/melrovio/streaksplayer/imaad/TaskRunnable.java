/*
 * Wraps one of several player, monitor, API and rendering targets so that each can be posted as a
 * Runnable, for example to a handler. Each constructor stores its target together with an integer
 * kind, and run switches on that kind to cast the target back and call its action. The
 * periodic-timer kind does the most work. It records tick times, sends a monitoring ping to the
 * tracker and to each non-null event listener, then reposts the timer's own task so the loop
 * continues while the timer is running.
 */
package jp.melrovio.streaksplayer.imaad;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import jp.melrovio.streaksplayer.monitor.Monitor;
import jp.melrovio.streaksplayer.monitor.MonitorBinding;
import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.monitor.MonitorParamBuilder;
import jp.melrovio.streaksplayer.monitor.PeriodicTimer;
import jp.melrovio.streaksplayer.player.CompositeDVRVideoPlayer;
import jp.melrovio.streaksplayer.player.CompositeVODVideoPlayer;
import jp.melrovio.streaksplayer.streaks_api.ApiPoller;

import org.amazon.chime.webrtc.EglRenderer;
import org.amazon.chime.webrtc.VideoFileRenderer;
import org.amazon.chime.webrtc.VideoFrame;

public final class TaskRunnable implements Runnable {

    /**
     * Held as Object and cast back in run according to kind, so the constructor chosen fixes the
     * pairing of target and kind.
     */
    public final Object target;
    /**
     * Set only by the constructors, to one of 0, 1, 2, 3, 4, 6, 7, 8 or 9.
     */
    public final int kind;

    public TaskRunnable(AdPlaybackController target) {
        this.kind = 0;
        this.target = (Object)target;
    }

    public TaskRunnable(PeriodicTimer target) {
        this.kind = 1;
        this.target = (Object)target;
    }

    public TaskRunnable(CompositeDVRVideoPlayer target) {
        this.kind = 2;
        this.target = (Object)target;
    }

    public TaskRunnable(CompositeVODVideoPlayer target) {
        this.kind = 3;
        this.target = (Object)target;
    }

    public TaskRunnable(ApiPoller target) {
        this.kind = 4;
        this.target = (Object)target;
    }

    /**
     * Kind 9 has no case label in run, so this target is handled by the default branch.
     */
    public TaskRunnable(VideoFileRenderer target) {
        this.kind = 9;
        this.target = (Object)target;
    }

    public TaskRunnable(EglRenderer target) {
        this.kind = 6;
        this.target = (Object)target;
    }

    public TaskRunnable(VideoFrame.I420Buffer target) {
        this.kind = 7;
        this.target = (Object)target;
    }

    public TaskRunnable(CountDownLatch target) {
        this.kind = 8;
        this.target = (Object)target;
    }

    @Override
    public final void run() {
        switch (kind) {
        case 0:
            ((AdPlaybackController)target).updateAdPlayingState();
            // After updateAdPlayingState returns, this path returns normally, so a kind 0 task
            // completes like the other kinds.
            return;
        case 1: {
            PeriodicTimer timer = (PeriodicTimer)target;
            if (timer.running) {
                // lastTick must copy the previous lastTime before lastTime is overwritten with the
                // current clock, so the two fields hold the last two tick times.
                timer.lastTick = timer.lastTime;
                timer.lastTime = System.currentTimeMillis();
                PeriodicTimer.TickListener listener = timer.listener;
                // 監視中であればpingを送信する
                ping:
                {
                    if (listener != null) {
                        Monitor monitor = ((MonitorBinding)listener).monitor;
                        // A ping is sent only when a tracker exists, the session is enabled and
                        // restartIfExpired returns false.
                        if (monitor.tracker != null && monitor.sessionState.enabled && !monitor.restartIfExpired()) {
                            monitor.updatePlaybackTimers();
                            Map<String, Object> params;
                            try {
                                params = monitor.paramBuilder.build(monitor.sessionState.isBuffering(), monitor.sessionState.isAd(), monitor.isLive());
                            } catch (MonitorParamBuilder.TurnBackTimeException e) {
                                // When the parameter builder reports time running backwards, flag
                                // 2048 is set and a restart check runs. break ping then skips the
                                // send, but the timer still reschedules below.
                                monitor.sessionState.setFlag(2048, true);
                                monitor.restartIfExpired();
                                break ping;
                            }
                            monitor.tracker.send("ping", params, null);
                            // Null entries in the listener list are skipped instead of stopping
                            // the loop.
                            for (Iterator iterator = monitor.listeners.iterator(); iterator.hasNext();) {
                                MonitorLoader.MonitorEventListener eventListener = (MonitorLoader.MonitorEventListener)iterator.next();
                                if (eventListener == null) {
                                    continue;
                                }
                                // The tracker receives the original map, while each listener gets
                                // the result of its own deepCopy call.
                                eventListener.onPing(monitor.deepCopy(params));
                            }
                        }
                    }
                }
                // 次回の実行を予約
                // Rescheduling happens only while running, so clearing running stops the loop
                // after the current tick. The interval is in seconds, e.g. 10 becomes 10000 ms.
                timer.handler.postDelayed(timer.tickTask, timer.interval * 1000L);
            }
            return;
        }
        case 2:    ((CompositeDVRVideoPlayer)target).postProgressUpdate();      return;
        case 3:    ((CompositeVODVideoPlayer)target).updateAdProgress();      return;
        case 4:    ((ApiPoller)target).reschedule();                        return;
        case 6:    EglRenderer.f((EglRenderer)target);                      return;
        case 7:    ((VideoFrame.I420Buffer)target).release();               return;
        case 8:    ((CountDownLatch)target).countDown();                    return;
        // Reached by kind 9, the only kind set by a constructor that has no case label of its own.
        default:   VideoFileRenderer.d((VideoFileRenderer)target);          return;
        }
    }
}
