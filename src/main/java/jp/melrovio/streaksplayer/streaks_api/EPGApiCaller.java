/*
 * Polls the EPG API and keeps each event, in the order received, paired with its parsed start time
 * in milliseconds. The response listener replaces eventStartTimes and events only when the fetched
 * schedule differs from the stored one, and then posts onModelUpdated to every callback.
 * updateCurrentEvent reschedules itself every 500 ms while watching is enabled. On each tick it
 * finds the event on air at the player's UTC position and posts a type 1 EPGEventRunnable when the
 * event id changes. Both arrays are replaced together under the static lock.
 */
package jp.melrovio.streaksplayer.streaks_api;

import com.google.android.exoplayer2.StreaksParserException;
import com.google.android.exoplayer2.util.Util;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.melrovio.streaksplayer.model.STREPG;
import jp.melrovio.streaksplayer.model.STREPGEvent;
import jp.melrovio.streaksplayer.streaks_api.callbacks.StreaksApiCallback;
import jp.melrovio.streaksplayer.streaks_api.request.ApiRequest;
import jp.melrovio.streaksplayer.streaks_api.request.EpgRequest;
import jp.melrovio.streaksplayer.streaks_api.settings.EPGSettings;

public class EPGApiCaller extends ApiPoller<EPGSettings, StreaksApiCallback.EPGCallback> {
    public STREPGEvent currentEvent;
    /**
     * Static, so one lock serves every instance; it guards the paired replacement and reading of
     * events and eventStartTimes.
     */
    public static final Object lock = new Object();
    public STREPGEvent[] events;
    /**
     * Parallel to events: index i holds the start of events[i] in milliseconds, as returned by
     * Util.parseXsDateTime.
     */
    public Long[] eventStartTimes;
    public EPGChecker.VideoPlayer videoPlayer;

    public final ApiRequest.ResponseListener<STREPG> epgCallback = new ApiRequest.ResponseListener<STREPG>() {
        @Override
        public void onSuccess(STREPG epg) {
            if (epg == null) {
                notifyFailure(EPGApiCaller.this, new IllegalStateException("取得結果が空です。"));
                return;
            }

            // Taken before any replacement so the new items can be compared with the old schedule.
            final int previousCount = eventStartTimes == null ? 0 : eventStartTimes.length;
            boolean equal;

            // A missing or empty item list clears the schedule; this counts as a change only if
            // something was stored before.
            if (epg.getItems() == null || epg.getItems().isEmpty()) {
                synchronized (lock) {
                    eventStartTimes = null;
                    events = null;
                    equal = previousCount == 0;
                }
            } else {
                final int count = epg.getItems().size();
                final List<STREPGEvent> in = epg.getItems();
                final List<Long> times = new ArrayList<>();
                final List<STREPGEvent> events = new ArrayList<>();
                boolean changed = false;

                for (int i = 0; i < count; i++) {
                    STREPGEvent e = in.get(i);
                    if (e == null) {
                        continue;
                    }
                    long startAt = 0L;
                    try {
                        // A start time that fails to parse stays 0, and the check below drops that
                        // event along with any other non-positive time.
                        startAt = Util.parseXsDateTime(e.getStartAt());
                    } catch (StreaksParserException ignored) {
                    }
                    if (startAt <= 0) {
                        continue;
                    }
                    times.add(startAt);
                    events.add(e);
                    // A start time not found in the old schedule marks a change; a matching time
                    // compares the two events with Util.areEqual.
                    if (previousCount != 0 && !changed) {
                        boolean matched = false;
                        for (int j = 0; j < previousCount; j++) {
                            if (startAt == eventStartTimes[j]) {
                                matched = true;
                                changed = !Util.areEqual(EPGApiCaller.this.events[j], e);
                            }
                        }
                        if (!matched) {
                            changed = true;
                        }
                    }
                }

                // Example: 3 stored events and 4 fetched ones, where the first 3 match, still
                // count as changed.
                if (previousCount != times.size()) {
                    changed = true;
                }

                if (changed) {
                    synchronized (lock) {
                        eventStartTimes = times.toArray(new Long[0]);
                        EPGApiCaller.this.events = events.toArray(new STREPGEvent[0]);
                    }
                }
                equal = !changed;
            }

            if (!equal) {
                for (StreaksApiCallback.EPGCallback callback : callbacks) {
                    // Every callback gets the whole fetched model on the handler's thread, not the
                    // filtered arrays.
                    handler.post(() -> callback.onModelUpdated(epg));
                }
            }
        }

        @Override
        public void onFail(Exception e) {
            notifyFailure(EPGApiCaller.this, e);
        }
    };

    /**
     * Single type 0 runnable whose run calls updateCurrentEvent; removeCallbacks cancels the watch
     * loop through this instance.
     */
    public final Runnable watchEventRunnable = new EPGEventRunnable(this, 0);

    @Override
    public ApiRequest.ResponseListener<STREPG> createResponseListener() {
        return epgCallback;
    }

    @Override
    public ApiRequest createRequester() {
        if (settings != null) {
            settings.getBaseUrl();
        }
        if (settings != null) {
            settings.getUserAgent();
        }
        return new EpgRequest(handler.getLooper());
    }

    public EPGApiCaller() {
        new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault());
    }

    public final void updateCurrentEvent() {
        // Clearing the pending tick first keeps one loop scheduled even when start calls this
        // again.
        handler.removeCallbacks(watchEventRunnable);

        // No settings, or watching turned off, ends the loop without rescheduling.
        if (settings == null || !settings.isNeedWatchEventChange()) {
            return;
        }

        if (videoPlayer != null) {
            long pos = videoPlayer.getCurrentPositionAsUtc();
            // C.TIME_UNSET
            if (pos == -9223372036854775807L) {
                pos = System.currentTimeMillis();
            }

            if (0 < pos && eventStartTimes != null) {
                final int length = eventStartTimes.length;
                STREPGEvent newEvent = null;

                synchronized (lock) {
                    // Scanning from the end picks the last entry that starts strictly before pos.
                    // Example: with starts 1000, 2000 and 3000, pos 2500 picks 2000, and pos 2000
                    // picks 1000.
                    for (int i = length - 1; i >= 0; i--) {
                        if (eventStartTimes[i] < pos) {
                            newEvent = events[i];
                            break;
                        }
                    }
                }

                final STREPGEvent oldEvent = currentEvent;
                // A notification is posted only when the event id differs; no match keeps
                // currentEvent as it is.
                if (newEvent != null && (oldEvent == null
                        || !Util.areEqual(oldEvent.getEventId(), newEvent.getEventId()))) {
                    currentEvent = newEvent;
                    handler.post(new EPGEventRunnable(this, 1));
                }
            }
        }

        // Reschedules even when no player is set or no schedule has arrived yet.
        handler.postDelayed(watchEventRunnable, 500);
    }

    public void release() {
        stop();
        handler.removeCallbacks(watchEventRunnable);
    }

    /**
     * Static so the listener can pass the outer instance; one failure post is made per callback.
     */
    public static void notifyFailure(EPGApiCaller caller, Exception e) {
        for (StreaksApiCallback.EPGCallback callback : caller.callbacks) {
            caller.handler.post(() -> callback.onGetModelFailed(e));
        }
    }
}
