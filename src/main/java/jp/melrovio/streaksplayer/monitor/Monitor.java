/*
 * Turns player, ad, seek, format and app-lifecycle callbacks into analytics events ("init",
 * "start", "join", "view", "adView", "resume", "bufferEnd", "error", "adBreakStart",
 * "adBreakStop", "adStart", "adStop", "stop"). Each event is sent through a MonitorSender and a
 * deep copy of its params goes to each registered listener. The shared paramBuilder collects
 * values as callbacks arrive, and each event takes its time params plus the changed params from
 * one key set. Bit flags in sessionState decide which events may still be sent. changeSource must
 * run first because it creates the tracker, and every sender returns early while the tracker is
 * null. A session is initialized by sendInit, started by sendStart and joined by sendView. The
 * expiry timer and a TurnBackTimeException set flag 2048, and the next event then stops the
 * session and rebuilds it through restartIfExpired. Subclasses supply the player-specific state
 * through the abstract methods.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.PlaybackParameters;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.STRPlayerListener;
import jp.melrovio.streaksplayer.util.STRUtil;

/**
 * Generic over the wrapped player type so that subclasses can take their own PlayerWrapper in
 * setPlayer.
 */
public abstract class Monitor<T extends PlayerWrapper> implements STRPlayerListener {

    public final Context context;
    public final String clientId;
    /**
     * Not read or written anywhere in this class.
     */
    public boolean active = false;

    /**
     * Holds the bit flags that gate events; sendStop clears every flag at once by setting flags to
     * 0.
     */
    public final MonitorStatus sessionState;
    public final MonitorParamBuilder paramBuilder;
    public final MonitorLoader.MonitorInfoAdapter infoAdapter;
    /**
     * Set from outside; onSeekStart and onSeekEnd do nothing unless it is true, and onSeekEnd
     * clears it.
     */
    public boolean seeking = false;

    /**
     * Copy-on-write list, so listeners can be added or removed while an event loop iterates over a
     * snapshot; null entries are skipped by every loop.
     */
    public final CopyOnWriteArrayList<MonitorLoader.MonitorEventListener> listeners;

    // stats
    public final ElapsedTimer videoTimer = new ElapsedTimer();
    /**
     * playTimer and videoTimer are read as "pt" and "vt" in addSessionParams; restartIfExpired
     * restarts playTimer when playing, and videoTimer only when also not paused.
     */
    public final ElapsedTimer playTimer = new ElapsedTimer();
    /**
     * Started by sendStart and stopped by sendView, so its elapsed value becomes the
     * "joinDuration" param.
     */
    public final ElapsedTimer joinTimer = new ElapsedTimer();
    /**
     * Read as "bufferDuration" only while content is buffering, and zeroed by resetBufferTimer.
     */
    public final ElapsedTimer bufferTimer = new ElapsedTimer();

    public AudioManager audioManager;
    public VolumeReceiver volumeReceiver;

    /**
     * expiryTimer and sessionTimer are java.util.Timer objects; a cancelled Timer cannot be
     * rescheduled, so a new Timer is created each time one is armed.
     */
    public Timer expiryTimer;
    public Timer sessionTimer;
    /**
     * Stays null until startPingTimer first runs, and is set back to null by stopPingTimer;
     * addSessionParams does nothing while it is null.
     */
    public PeriodicTimer pingTimer;
    public MonitorSender tracker;
    public STRSource source;
    /**
     * Cached session id built lazily by getSessionId; sendStop nulls it so the next session gets a
     * fresh id.
     */
    public String session;

    /**
     * Observes the whole-process lifecycle (registered on ProcessLifecycleOwner in the
     * constructor), so start and stop mean the app coming to the foreground or going to the
     * background, not one screen.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {

        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        private void onStart(LifecycleOwner owner) {
            // The visibilitychange timestamp is only added when updateParam reports true, so
            // repeated start events without a background phase in between add no extra timestamp.
            boolean tenti = paramBuilder.updateParam("background", false);
            if (tenti) {
                TimestampUtil.addTimestamp(paramBuilder, "visibilitychange");
            }
            // Restarting the ping timer makes an existing timer tick at once, so the foreground
            // state is reported without waiting a full interval.
            startPingTimer();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        private void onStop(LifecycleOwner owner) {
            boolean tenti = paramBuilder.updateParam("background", true);
            if (tenti) {
                TimestampUtil.addTimestamp(paramBuilder, "visibilitychange");
            }
            // Same as on start, so the switch to background is reported right away through a ping
            // tick.
            startPingTimer();
        }
    };

    public Monitor(Context context, MonitorLoader.MonitorInfoAdapter infoAdapter, String clientId) {
        this.context = context;
        this.infoAdapter = infoAdapter;
        this.listeners = new CopyOnWriteArrayList<>();
        this.sessionState = new MonitorStatus();
        this.paramBuilder = new MonitorParamBuilder();
        this.clientId = clientId;
        // The observer stays registered on the process lifecycle for as long as the process lives,
        // because this class never removes it.
        androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().addObserver(lifecycleObserver);
    }

    /**
     * Copies the top-level map and, recursively, every nested Map value, so a listener that edits
     * nested maps does not touch the params map sent to the tracker. Lists and other values are
     * still shared. A null input gives Collections.emptyMap(), which is immutable.
     */
    public final Map<String, Object> deepCopy(Map<String, Object> orig) {
        if (orig == null) {
            return Collections.emptyMap();
        }

        // The HashMap constructor copies all entries first; the loop then only replaces the Map
        // values with their own copies.
        Map<String, Object> copy = new HashMap<>(orig);
        for (Map.Entry<String, Object> entry : orig.entrySet()) {
            Object v = entry.getValue();
            if (v instanceof Map<?, ?>) {
                //noinspection unchecked
                copy.put(entry.getKey(), deepCopy((Map<String, Object>) v));
            }
        }
        return copy;

    }

    public abstract void onPlayerPrepared();

    public abstract void onPlayerReady();

    public abstract boolean isLive();

    public abstract boolean isPlaying();

    public abstract boolean isPaused();

    public abstract void setPlayer(T player);

    public abstract void updatePlaybackTimers();

    public abstract void updateDisplayInfo();

    /**
     * Registers the volume receiver only once: after the first attempt volumeReceiver is non-null,
     * even when registerReceiver threw and the exception was swallowed, so that attempt is never
     * repeated.
     */
    public final void registerVolumeReceiver() {
        if (volumeReceiver == null && context != null) {
            try {
                volumeReceiver = new VolumeReceiver(new MonitorBinding(this, 1));
                IntentFilter filter = new IntentFilter("android.media.VOLUME_CHANGED_ACTION");
                context.registerReceiver(volumeReceiver, filter);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends "init" once per session, when the session is not yet initialized and monitoring is
     * enabled. It fills the paramBuilder with session, device, network, user, media and app info
     * from the infoAdapter and then sends the commonKeys set.
     */
    public final void sendInit() {
        if (tracker == null) {
            return;
        }

        if (!sessionState.isInit() && sessionState.enabled) {
            // The flag is set before the params are built, so a TurnBackTimeException below also
            // leaves the session marked as initialized and later calls do not send init again.
            sessionState.setFlag(1, true);

            // getSessionId creates the id here on the first call of a session; later events reuse
            // the cached value.
            paramBuilder.setParam("session", getSessionId());
            paramBuilder.setParam("os", infoAdapter.getOS());
            paramBuilder.setParam("catalog", infoAdapter.getCatalog());
            paramBuilder.setParam("osVersion", infoAdapter.getOsVersion());
            paramBuilder.setParam("deviceType", infoAdapter.getDeviceType());
            paramBuilder.setParam("deviceCode", infoAdapter.getDeviceCode());
            paramBuilder.setParam("deviceVendor", infoAdapter.getDeviceVendor());
            paramBuilder.setParam("deviceBrand", infoAdapter.getDeviceBrand());
            paramBuilder.setParam("deviceModel", infoAdapter.getDeviceModel());
            paramBuilder.setParam("deviceUUID", infoAdapter.getDeviceUUID());
            paramBuilder.setParam("ua", infoAdapter.getUserAgent());
            paramBuilder.setParam("vpn", infoAdapter.isVPN());
            paramBuilder.setParam("tor", infoAdapter.isTOR());
            paramBuilder.setParam("hosting", infoAdapter.isHosting());
            paramBuilder.setParam("publicProxy", infoAdapter.isPublicProxy());
            paramBuilder.setParam("country", infoAdapter.getCountry());
            paramBuilder.setParam("project", infoAdapter.getProject());
            paramBuilder.setParam("page", infoAdapter.getPage());
            paramBuilder.setParam("referer", infoAdapter.getReferer());
            paramBuilder.setParam("userId", infoAdapter.getUserId());
            paramBuilder.setParam("userType", infoAdapter.getUserType());
            paramBuilder.setParam("pingTime", infoAdapter.getPingTime());


            paramBuilder.setParam("title", infoAdapter.getTitle());
            paramBuilder.setParam("mediaId", infoAdapter.getMediaId());
            paramBuilder.setParam("mediaRefId", infoAdapter.getMediaRefId());
            paramBuilder.setParam("contentId", infoAdapter.getContentId());
            paramBuilder.setParam("contentType", infoAdapter.getContentType());
            paramBuilder.setParam("tags", infoAdapter.getTags());

            paramBuilder.setParam("appName", infoAdapter.getAppName());
            paramBuilder.setParam("appVersion", infoAdapter.getAppVersion());
            paramBuilder.setParam("playerName", infoAdapter.getPlayerName());
            paramBuilder.setParam("playerVersion", infoAdapter.getPlayerVersion());

            TimestampUtil.addTimestamp(paramBuilder, "loadstart");

            Map<String, Object> params;
            try {
                params = new HashMap<>();
                paramBuilder.addTimeParams(params);
                paramBuilder.putChangedParams(MonitorParamBuilder.commonKeys, params, null);
            } catch (MonitorParamBuilder.TurnBackTimeException e) {
                // Unlike most other senders, a time error here only drops the init event; it does
                // not set flag 2048 or restart.
                return;
            }


            tracker.send("init", params, new MonitorSender.SendCallback() {
                @Override
                public void onDone() {
                    // After init is sent, a session timer is armed only when the session is still
                    // enabled and getSessionMaxAge is positive. getSessionMaxAge is multiplied by
                    // 1000 because Timer.schedule takes milliseconds; for example 1800 gives
                    // 1,800,000 ms before MonitorPollTask runs.
                    if (sessionState.enabled) {
                        int sessionMaxAge = infoAdapter.getSessionMaxAge();
                        if (sessionMaxAge > 0) {
                            // Any earlier session timer is cancelled first, so only one
                            // MonitorPollTask is pending at a time.
                            cancelTimer(sessionTimer);
                            TimerTask task = new MonitorPollTask(Monitor.this);
                            Timer timer = new Timer();
                            // Scheduling and storing the timer share the monitor lock with
                            // cancelTimer, so a cancel cannot slip in between the two steps.
                            synchronized (Monitor.this) {
                                timer.schedule(task, sessionMaxAge * 1000);
                                sessionTimer = timer;
                            }

                        }
                    }
                }
            });

            for (MonitorLoader.MonitorEventListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                listener.onInit(deepCopy(params));
            }
        }
    }

    /**
     * Sends "start" after init and only once per session. It starts the join timer and copies
     * source details (sourceId, playbackPolicy, streamingType, cdn, drmType) into the paramBuilder
     * for the sourceKeys set.
     */
    public final void sendStart() {
        if (tracker == null) {
            return;
        }

        if (sessionState.isInit() && !sessionState.isStarted() && sessionState.enabled) {
            sessionState.setFlag(2, true);
            // The join timer starts here and stops in sendView, so joinDuration measures the time
            // from start to the first view.
            startTimer(joinTimer);

            paramBuilder.setParam("session", getSessionId());


            if (Monitor.this.source != null) {
                String sourceId = source.getSourceId();
                if (!TextUtils.isEmpty(sourceId)) {
                    paramBuilder.setParam("sourceId", sourceId);
                }

                String playbackPolicy = source.getPlaybackPolicy();
                if (!TextUtils.isEmpty(playbackPolicy)) {
                    paramBuilder.setParam("playbackPolicy", playbackPolicy);
                }

                // Delivery methods other than the four listed leave streamingType null, and the
                // previous value in the paramBuilder is then kept.
                String streamingType = null;
                DeliveryMethod deliveryMethod = source.getDeliveryMethod();
                if (deliveryMethod != null) {
                    switch (deliveryMethod) {
                        case HLS:
                            streamingType = "hls";
                            break;
                        case MPEG_DASH:
                            streamingType = "dash";
                            break;
                        case SMOOTH_STREAMING:
                            streamingType = "mss";
                            break;
                        case MP4:
                            streamingType = "mp4";
                            break;
                    }
                }
                if (streamingType != null) {
                    paramBuilder.setParam("streamingType", streamingType);
                }

                String cdn = source.getCdn();
                if (!TextUtils.isEmpty(cdn)) {
                    paramBuilder.setParam("cdn", cdn);
                }

                // Starts empty rather than null so that TextUtils.isEmpty covers both an unmatched
                // DrmType and a null one.
                String drm = "";
                DrmType drmType = source.getDrmType();
                if (drmType != null) {
                    switch (drmType) {
                        case PLAY_READY:
                            drm = "playready";
                            break;
                        case WIDE_VINE:
                            drm = "widevine";
                            break;
                    }
                }
                if (!TextUtils.isEmpty(drm)) {
                    paramBuilder.setParam("drmType", drm);
                }
            } else {
                // Without a source, all five source params are cleared so a value from an earlier
                // source is not reported.
                paramBuilder.setParam("streamingType", null);
                paramBuilder.setParam("cdn", null);
                paramBuilder.setParam("drmType", null);
                paramBuilder.setParam("sourceId", null);
                paramBuilder.setParam("playbackPolicy", null);
            }


            Map<String, Object> params;
            try {
                params = new HashMap<>();
                paramBuilder.addTimeParams(params);
                paramBuilder.putChangedParams(MonitorParamBuilder.sourceKeys, params, null);
            } catch (MonitorParamBuilder.TurnBackTimeException e) {
                // As in sendInit, a time error only drops this start event.
                return;
            }

            tracker.send("start", params, null);

            for (MonitorLoader.MonitorEventListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                listener.onStart(deepCopy(params));
            }
        }
    }

    /**
     * Sends the "view" event for content, or "adView" while an ad is playing. Before the first
     * view of a session it also sends "join" with the join duration. It then resets the buffer
     * timer, restarts pings and arms the expiry timer once the send is done.
     */
    public void sendView() {
        if (tracker == null) {
            return;
        }

        // Because && binds tighter than ||, this returns when monitoring is disabled, or when the
        // content is joined and an ad view is already in progress.
        if (sessionState.isJoined() && sessionState.adStatus.isViewing() || !sessionState.enabled) {
            return;
        }

        // An expired session is rebuilt instead; restartIfExpired itself calls sendView again
        // after init and start.
        if (restartIfExpired()) {
            return;
        }

        // The join block runs once per session, because flag 4 is set as soon as it is entered.
        if (!sessionState.isPlaying() && tracker != null && !sessionState.isPlaying() && sessionState.enabled) {
            sessionState.setFlag(4, true);

            // Stops the join timer; its elapsed value is read on the next step for joinDuration.
            getElapsedTime(joinTimer);
            TimestampUtil.addTimestamp(paramBuilder, "firstplay");
            paramBuilder.setParam("joinDuration", joinTimer.elapsed());
            updateDisplayInfo();

            Map<String, Object> params;
            try {
                params = new HashMap<>();
                paramBuilder.addTimeParams(params);
                paramBuilder.putChangedParams(MonitorParamBuilder.joinKeys, params, null);
            } catch (MonitorParamBuilder.TurnBackTimeException e) {
                // A time error here only drops the join event; the view below is still attempted.
                params = null;
            }

            // without join params only the view event below is sent
            if (params != null) {
                tracker.send("join", params, null);

                for (MonitorLoader.MonitorEventListener listener : listeners) {
                    if (listener == null) {
                        continue;
                    }
                    listener.onJoin(deepCopy(params));
                }
            }
        }

        // While an ad is playing, only the ad's viewing state is set; flag 8 is set only for a
        // content view.
        if (sessionState.isAd()) {
            sessionState.adStatus.setViewing(true);
        } else {
            sessionState.setFlag(8, true);
        }

        // Any buffering in progress counts as ended once playback is viewed, so its timer and
        // buffering flag are cleared.
        resetBufferTimer();

        startPingTimer();


        paramBuilder.setParam("session", getSessionId());

        updateDisplayInfo();

        String eventName;
        Map<String, Object> params;
        try {
            if (sessionState.isAd()) {
                params = new HashMap<>();
                paramBuilder.addTimeParams(params);
                paramBuilder.putChangedParams(MonitorParamBuilder.adBreakKeys, params, null);
                eventName = "adView";
            } else {
                params = new HashMap<>();
                paramBuilder.addTimeParams(params);
                paramBuilder.putChangedParams(MonitorParamBuilder.emptyKeys, params, null);
                eventName = "view";
            }
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            // Marks the session as expired so that restartIfExpired below stops it and starts a
            // fresh one.
            sessionState.setFlag(2048, true);

            restartIfExpired();
            return;
        }

        tracker.send(eventName, params, new MonitorSender.SendCallback() {
            @Override
            public void onDone() {
                startExpiryTimer();
            }
        });


        // isAd is checked again for each listener, so the callback matches the event name chosen
        // above unless the ad state changed in between.
        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            if (sessionState.isAd()) {
                listener.onAdView(deepCopy(params));
            } else {
                listener.onView(deepCopy(params));
            }
        }
    }

    /**
     * Sends "bufferEnd" only while buffering and after a content join or during an ad view. It
     * sends nothing after an error (flag 1024), which sendResume clears.
     */
    public void sendBufferEnd() {
        if (tracker == null) {
            return;
        }

        if (!sessionState.enabled) {
            return;
        }

        if (!sessionState.isBuffering() || sessionState.hasFlag(1024) || !(sessionState.isJoined() || sessionState.adStatus.isViewing())) {
            return;
        }

        if (restartIfExpired()) {
            return;
        }

        // Clears the buffering state before the params are built; buildBufferParams then supplies
        // the params of this event.
        resetBufferTimer();

        Map<String, Object> params;
        try {
            params = paramBuilder.buildBufferParams();
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            sessionState.setFlag(2048, true);

            restartIfExpired();
            return;
        }

        tracker.send("bufferEnd", params, new MonitorSender.SendCallback() {
            @Override
            public void onDone() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onBufferEnd(deepCopy(params));
        }
    }

    /**
     * Clears the error flag on every call, so buffering events can be sent again even when no
     * resume event follows.
     */
    public void sendResume() {
        if (tracker == null) {
            return;
        }

        sessionState.setFlag(1024, false);


        // Sends "resume" only while paused and only once, because flag 32 is set below;
        // onAdBreakStart clears it again.
        if (sessionState.isPaused() && !sessionState.hasFlag(32) && sessionState.enabled) {
            if (restartIfExpired()) {
                return;
            }

            sessionState.setFlag(32, true);

            // Refreshes session, ping, timer and display params before the time and playhead
            // params are added.
            addSessionParams();

            Map<String, Object> params;
            try {
                boolean live = isLive();
                params = new HashMap<>();
                paramBuilder.addTimeParams(params);
                // The isLive value chooses how the playhead params are filled in.
                paramBuilder.addPlayheadParams(params, live);
            } catch (MonitorParamBuilder.TurnBackTimeException e) {
                sessionState.setFlag(2048, true);

                restartIfExpired();
                return;
            }

            tracker.send("resume", params, new MonitorSender.SendCallback() {
                @Override
                public void onDone() {
                    startExpiryTimer();
                }
            });

            for (MonitorLoader.MonitorEventListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                listener.onResume(deepCopy(params));

            }
        }
    }

    /**
     * Ends the current session: it adds an "abort" timestamp unless flag 4096 is set, clears all
     * flags and sends "stop" with session and playhead params. It then drops the session id and
     * resets the paramBuilder, even when there is no tracker.
     */
    public final void sendStop() {
        if (!sessionState.hasFlag(4096)) {
            TimestampUtil.addTimestamp(paramBuilder, "abort");
        }
        // Clearing every flag here also clears 2048, so restartIfExpired, which calls this method,
        // does not find the session expired again when it calls sendView.
        sessionState.flags = 0;

        if (tracker != null) {
            addSessionParams();

            boolean live = isLive();
            Map<String, Object> params = new HashMap<>();
            try {
                paramBuilder.addTimeParams(params);
            } catch (MonitorParamBuilder.TurnBackTimeException e) {
                // the stop event is sent anyway
            }
            // Playhead params are added even when the time params failed, so the stop event always
            // carries them.
            paramBuilder.addPlayheadParams(params, live);

            tracker.send("stop", params, null);

            for (MonitorLoader.MonitorEventListener listener : listeners) {
                if (listener == null) {
                    continue;
                }
                listener.onStop(deepCopy(params));
            }
        }

        // Setting session to null means the next getSessionId call builds a new id for the next
        // session.
        session = null;
        paramBuilder.reset();
    }

    /**
     * Returns -1 for a null timer, otherwise the value of timer.stop(), which sendView uses to
     * stop the join timer.
     */
    public long getElapsedTime(ElapsedTimer timer) {
        if (timer == null) {
            return -1;
        }

        return timer.stop();
    }

    /**
     * Folds a running timer into its accumulated total and clears its start and stop times, so a
     * later start begins a new interval on top of the total. It returns the new elapsed value, or
     * -1 when the timer is null or not running.
     */
    public long stopTimer(ElapsedTimer timer) {
        if (timer == null) {
            return -1;
        }

        if (timer.startTime != null) {
            timer.accumulated = timer.stop();
            timer.startTime = null;
            timer.stopTime = null;

            return timer.elapsed();
        }
        return -1;
    }

    public void startTimer(ElapsedTimer timer) {
        if (timer == null) {
            return;
        }

        timer.start();
    }

    /**
     * Does nothing unless buffering; otherwise it clears the buffering flag (128) and zeroes the
     * buffer timer so the next buffering period starts from 0.
     */
    public void resetBufferTimer() {
        if (!sessionState.isBuffering()) {
            return;
        }

        sessionState.setFlag(128, false);

        bufferTimer.stop();
        bufferTimer.startTime = null;
        bufferTimer.stopTime = null;
        bufferTimer.accumulated = 0;
    }

    /**
     * Clears the timer fully, including its accumulated total; restartIfExpired uses this to make
     * timers start from zero for the new session.
     */
    public void resetTimer(ElapsedTimer timer) {
        if (timer == null) {
            return;
        }
        timer.startTime = null;
        timer.stopTime = null;
        timer.accumulated = 0;
    }

    /**
     * Synchronized so that cancelling and the scheduling blocks in sendInit and startExpiryTimer
     * do not interleave.
     */
    public void cancelTimer(Timer timer) {
        if (timer == null) {
            return;
        }
        synchronized (this) {
            timer.cancel();
        }
    }

    /**
     * Arms a one-shot timer that marks the session as expired (flag 2048) after getSessionExpired
     * milliseconds. It is re-armed after each event that is sent, so the session expires only
     * after that long without events. A zero or negative value disables expiry.
     */
    public void startExpiryTimer() {
        if (!sessionState.enabled) {
            return;
        }

        long sessionExpired = infoAdapter.getSessionExpired();

        if (sessionExpired <= 0) {
            return;
        }
        cancelTimer(expiryTimer);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The timer only sets the flag; the restart itself happens on the next event that
                // calls restartIfExpired.
                sessionState.setFlag(2048, true);
            }
        };
        Timer timer = new Timer();
        synchronized (this) {
            timer.schedule(task, sessionExpired);
            expiryTimer = timer;
        }
    }

    /**
     * Creates the ping timer on the first call and schedules its first tick one interval later.
     * The interval is multiplied by 1000L, so a ping time of 30 gives a 30,000 ms delay. Later
     * calls cancel the pending tick and post one right away, which reports the change that caused
     * the call without waiting.
     */
    public void startPingTimer() {
        if (!sessionState.enabled) {
            return;
        }

        if (infoAdapter.getPingTime() <= 0) {
            return;
        }
        if (pingTimer == null) {
            pingTimer = new PeriodicTimer(infoAdapter.getPingTime(), new MonitorBinding(this, 0));
            // Cancelling a timer that was just created clears any pending tick before the first
            // one is posted, so at most one tick is queued.
            pingTimer.cancel();
            pingTimer.handler.postDelayed(pingTimer.tickTask, pingTimer.interval * 1000L);
        } else {
            // tick right away
            pingTimer.cancel();
            pingTimer.handler.post(pingTimer.tickTask);
        }
    }

    /**
     * Cancels pending ticks and drops the timer, so the next startPingTimer builds a new one that
     * starts with a full interval delay.
     */
    public void stopPingTimer() {
        if (pingTimer == null) return;
        pingTimer.cancel();
        pingTimer.running = false;
        pingTimer = null;
    }

    /**
     * Switches monitoring to a new source. It cancels every timer first, then stops the old
     * session if it was initialized, creates a new tracker for the new host and sends init. A
     * source without metrics leaves the tracker null, which makes every sender return early until
     * a source with metrics arrives.
     */
    public void changeSource(STRSource source, boolean isSrcChange) {
        stopPingTimer();
        cancelTimer(expiryTimer);
        cancelTimer(sessionTimer);

        if (source.getMetrics() == null) {
            // no metrics configured: monitoring is disabled
            tracker = null;
            return;
        } else {
            registerVolumeReceiver();
        }

        // The old session is stopped before source, session info and tracker are replaced, so the
        // stop event is sent through the old tracker with the old session's params.
        if (sessionState.isInit()) {
            sendStop();
        }

        this.source = source;
        // Session info is refreshed after sendStop has cleared the cached id, so the id built in
        // sendInit uses the new session value.
        infoAdapter.changeSession();
        infoAdapter.setParamBySource(source);


        tracker = new MonitorSender(infoAdapter.getHost(), clientId);
        // The tracker's dryRun flag follows the adapter's debug setting.
        tracker.dryRun = infoAdapter.isDebug();

        // Resetting the params before the srcchange timestamp keeps that timestamp in the new
        // session's params.
        paramBuilder.reset();

        if (isSrcChange) {
            TimestampUtil.addTimestamp(paramBuilder, "srcchange");
        }

        sendInit();
    }

    public void onSeekStart() {
        if (!seeking) {
            return;
        }

        TimestampUtil.addTimestamp(paramBuilder, "seeking");
    }

    /**
     * Records the wall-clock time of the seek end as "seeked" once per seek, then makes the ping
     * timer tick at once so the seek is reported.
     */
    public void onSeekEnd() {
        if (!seeking) {
            return;
        }


        seeking = false;

        paramBuilder.setParam("seeked", System.currentTimeMillis());

        startPingTimer();
    }

    /**
     * Returns -1 without a context; otherwise it reads the STREAM_MUSIC volume level, creating the
     * AudioManager on first use.
     */
    public int getVolume() {
        if (context == null) {
            return -1;
        }
        if (audioManager == null) {
            audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        return audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }


    @Override
    public void onPlayerError(final StreaksExoPlaybackException error) {

        // The error message is recorded even when monitoring is off, so it is already present if a
        // later event is sent.
        Throwable cause = error.getCause();
        if (cause != null) {
            paramBuilder.setParam("msg", cause.getMessage());
        }

        if (tracker == null) {
            return;
        }
        if (!sessionState.enabled) {
            return;
        }

        if (restartIfExpired()) {
            // restart session
            return;
        }

        // Flag 1024 blocks sendBufferEnd until sendResume clears it.
        sessionState.setFlag(1024, true);

        // Pings stop after an error; the next startPingTimer call creates a new timer.
        stopPingTimer();

        paramBuilder.setParam("session", getSessionId());
        TimestampUtil.addTimestamp(paramBuilder, "error");

        Map<String, Object> params;
        try {
            params = new HashMap<>();
            paramBuilder.addTimeParams(params);
            // The error event carries both the errorKeys set and the commonKeys set.
            paramBuilder.putChangedParams(MonitorParamBuilder.errorKeys, params, null);
            paramBuilder.putChangedParams(MonitorParamBuilder.commonKeys, params, null);
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            sessionState.setFlag(2048, true);
            restartIfExpired();
            return;
        }


        tracker.send("error", params, new BufferNotifier(Monitor.this));

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onError(deepCopy(params));
        }

    }

    /**
     * Sends "adBreakStop" with the breakKeys params and re-arms the expiry timer once the send is
     * done.
     */
    public final void onAdBreakEnd() {
        if (tracker == null) {
            return;
        }
        if (!sessionState.enabled) {
            return;
        }

        if (restartIfExpired()) {
            return;
        }

        Map<String, Object> params;
        try {
            params = new HashMap<>();
            paramBuilder.addTimeParams(params);
            paramBuilder.putChangedParams(MonitorParamBuilder.breakKeys, params, null);
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            sessionState.setFlag(2048, true);
            restartIfExpired();
            return;
        }

        tracker.send("adBreakStop", params, new MonitorSender.SendCallback() {
            @Override
            public void onDone() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdBreakEnd(deepCopy(params));
        }

    }

    /**
     * Sends "adBreakStart". When playback is not paused, it first sets flag 16, clears the resume
     * flag (32) and stops the video timer, so content watch time does not grow during the break.
     */
    public final void onAdBreakStart() {
        if (tracker == null) {
            return;
        }
        if (!sessionState.enabled) {
            return;
        }

        if (restartIfExpired()) {
            return;
        }

        if (!sessionState.isPaused()) {
            sessionState.setFlag(16, true);
            sessionState.setFlag(32, false);

            stopTimer(videoTimer);
        }

        Map<String, Object> params;
        try {
            params = new HashMap<>();
            paramBuilder.addTimeParams(params);
            paramBuilder.putChangedParams(MonitorParamBuilder.breakKeys, params, null);
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            sessionState.setFlag(2048, true);

            restartIfExpired();
            return;
        }

        tracker.send("adBreakStart", params, new MonitorSender.SendCallback() {
            @Override
            public void onDone() {
                startExpiryTimer();
            }
        });

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onAdBreakStart(deepCopy(params));
        }
    }

    /**
     * Ad details are stored before the tracker and enabled checks, so they are in the paramBuilder
     * even when no event is sent now.
     */
    public void onAdStart(Ad ad) {
        if (ad != null) {
            paramBuilder.setParam("adId", ad.getAdId());
            paramBuilder.setParam("adTitle", ad.getTitle());
            paramBuilder.setParam("adSystem", ad.getAdSystem());

            paramBuilder.setParam("adDescription", ad.getDescription());
            paramBuilder.setParam("adContentType", ad.getContentType());
            paramBuilder.setParam("adCreativeId", ad.getCreativeId());

        }
        if (tracker == null) {
            return;
        }
        if (!sessionState.enabled) {
            return;
        }

        if (restartIfExpired()) {
            // restart session
            return;
        }

        Map<String, Object> params;
        try {
            params = new HashMap<>();
            paramBuilder.addTimeParams(params);
            paramBuilder.putChangedParams(MonitorParamBuilder.adBreakKeys, params, null);
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            sessionState.setFlag(2048, true);

            restartIfExpired();
            return;
        }

        tracker.send("adStart", params, new ErrorNotifier(Monitor.this));

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }
            listener.onAdStart(deepCopy(params));
        }

    }

    /**
     * Like onAdStart it records the ad details, then marks the ad view as finished before sending
     * "adStop", so a later sendView is not blocked by an ad view still in progress.
     */
    public void onAdStop(Ad ad) {
        if (ad != null) {
            paramBuilder.setParam("adId", ad.getAdId());
            paramBuilder.setParam("adTitle", ad.getTitle());
            paramBuilder.setParam("adSystem", ad.getAdSystem());
            paramBuilder.setParam("adDescription", ad.getDescription());
            paramBuilder.setParam("adContentType", ad.getContentType());
            paramBuilder.setParam("adCreativeId", ad.getCreativeId());

        }

        if (tracker == null) {
            return;
        }
        if (!sessionState.enabled) {
            return;
        }

        if (restartIfExpired()) {
            // restart session
            return;
        }

        sessionState.adStatus.setViewing(false);

        Map<String, Object> params;
        try {
            params = new HashMap<>();
            paramBuilder.addTimeParams(params);
            paramBuilder.putChangedParams(MonitorParamBuilder.adBreakKeys, params, null);
        } catch (MonitorParamBuilder.TurnBackTimeException e) {
            sessionState.setFlag(2048, true);

            restartIfExpired();
            return;
        }

        tracker.send("adStop", params, new ShowNotifier(Monitor.this));

        for (MonitorLoader.MonitorEventListener listener : listeners) {
            if (listener == null) {
                continue;
            }

            listener.onAdEnd(deepCopy(params));
        }

    }

    @Override
    public void onAdModeChanged(boolean isAd, int position, int duration) {

    }

    /**
     * Track type 2 is video and 1 is audio, matching ExoPlayer's track type constants, and -1
     * marks a format field with no value. For example, a 1920 by 1080 video format sets resolution
     * "1920x1080". Other track types set nothing but still refresh the display info.
     */
    public void onFormatChanged(int trackType, StreaksFormat format) {
        if (format == null) return;

        if (trackType == 2) {
            int width = format.width;
            int height = format.height;
            if (width != -1 && height != -1) {
                String resolution = width + "x" + height;
                paramBuilder.setParam("resolution", resolution);
            }

            int bitrate = format.bitrate;
            if (bitrate != -1) {
                paramBuilder.setParam("bitrate", bitrate);
            }

            String videoCodec = format.codecs;
            if (!TextUtils.isEmpty(videoCodec)) {
                paramBuilder.setParam("videoCodec", videoCodec);
            }


            // Audio and video changes each add a renditionswitch timestamp, but only for track
            // types 1 and 2.
            TimestampUtil.addTimestamp(paramBuilder, "renditionswitch");
        } else if (trackType == 1) {
            String audioCodec = format.codecs;
            if (!TextUtils.isEmpty(audioCodec)) {
                paramBuilder.setParam("audioCodec", audioCodec);
            }

            int audioSamplingRate = format.sampleRate;
            if (audioSamplingRate != -1) {
                paramBuilder.setParam("audioSamplingRate", audioSamplingRate);
            }

            int channels = format.channelCount;
            if (channels != -1) {
                paramBuilder.setParam("channels", channels);
            }

            TimestampUtil.addTimestamp(paramBuilder, "renditionswitch");
        }

        updateDisplayInfo();

    }

    public void onPlayerRetry(final StreaksExoPlaybackException error) {
        // Only errors that STRUtil counts as retryable add a stalled timestamp.
        if (STRUtil.isRetryableError(error)) {
            TimestampUtil.addTimestamp(paramBuilder, "stalled");
        }

    }

    public void onPlaybackRateChanged(PlaybackParameters playbackParameters) {
        // The ratechange time is recorded and a ping sent only when the speed really changed, for
        // example from 1.0 to 1.5; a repeat of the same speed does nothing.
        boolean ratechanged = paramBuilder.updateParam("playrate", playbackParameters.speed);
        if (ratechanged) {
            paramBuilder.setParam("ratechange", System.currentTimeMillis());
            startPingTimer();
        }
    }

    /**
     * Fills the paramBuilder with the periodic session params (session id, ping gap, watch timers,
     * live, screen and pip state). It does nothing while no ping timer exists.
     */
    public final void addSessionParams() {
        if (pingTimer == null) {
            return;
        }

        paramBuilder.setParam("session", getSessionId());

        // diffTime is the gap between the ping timer's last two readings, for example lastTick
        // 11000 and lastTime 1000 give 10000. It stays 0 before a first reading and is clamped to
        // 0 when negative.
        long diffTime = 0;
        if (pingTimer.lastTime > 0) {
            diffTime = pingTimer.lastTick - pingTimer.lastTime;
        }

        if (diffTime < 0) {
            diffTime = 0;
        }

        paramBuilder.setParam("diffTime", diffTime);

        paramBuilder.setParam("pingTime", infoAdapter.getPingTime());

        // Subclasses update the timers first, so vt and pt below read current values.
        updatePlaybackTimers();

        paramBuilder.setParam("vt", videoTimer.elapsed());
        paramBuilder.setParam("pt", playTimer.elapsed());
        paramBuilder.setParam("live", isLive());
        paramBuilder.setParam("fullscreen", infoAdapter.isFullScreen());
        paramBuilder.setParam("playerSize", infoAdapter.getPlayerSize());

        // buffer

        if (sessionState.isBuffering() && !sessionState.isAd()) {
            long bufferDuration = bufferTimer.elapsed();
            paramBuilder.setParam("bufferDuration", bufferDuration);
        }

        // pinp
        paramBuilder.setParam("pip", infoAdapter.isPip());

    }

    /**
     * When the session is marked expired (flag 2048), it stops the session, resets all four timers
     * and runs init, start and view again with a new session id. It restarts the play and video
     * timers to match the player's state. It returns true so the caller drops its own event, which
     * belonged to the old session.
     */
    public final boolean restartIfExpired() {
        if (!sessionState.hasFlag(2048)) {
            return false;
        }

        // sendStop clears flag 2048, so the sendView call below does not restart the session
        // again.
        sendStop();
        stopPingTimer();
        resetTimer(videoTimer);
        resetTimer(playTimer);
        resetTimer(joinTimer);
        resetTimer(bufferTimer);
        sendInit();
        sendStart();
        if (isPlaying()) {
            startTimer(playTimer);
            if (!isPaused()) {
                startTimer(videoTimer);
            }
        }
        sendView();
        return true;
    }

    /**
     * Builds the id lazily as the adapter's session value, an underscore and the current epoch
     * milliseconds (for example "s1" and 12345 give "s1_12345"). The id is reused until sendStop
     * clears it.
     */
    public final String getSessionId() {
        if (session != null) {
            return session;
        }
        session = infoAdapter.getSession() + "_" + System.currentTimeMillis();
        return session;

    }

}
