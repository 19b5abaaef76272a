/*
 * Bridges player callbacks to a Monitor: a media change starts a new reporting session, play,
 * pause and seek update the monitor's state, and ad errors are sent through its tracker and handed
 * to listeners. Most handlers read monitor into a local first and do nothing while it is null.
 * Listeners registered before a monitor exists are kept in this controller's own list; once
 * monitor is set, new ones go to the monitor's list instead.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.StreaksExoPlaybackException;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.STRPlayerListener;

/**
 * 解析コントローラです。
 * @param <T> プレイヤーラッパー型
 */
public class MonitorController<T extends PlayerWrapper> implements
        MonitorLoader, STRPlayerListener, MonitorMarker, PlaybackListener {
    /**
     * Checked for null at each use below, since callbacks can arrive before it is set.
     */
    public Monitor<T> monitor;
    public final CopyOnWriteArrayList<MonitorEventListener> listeners = new CopyOnWriteArrayList<>();
    public final MonitorInfoAdapter infoAdapter;
    public final String streamId;
    /**
     * URL of the media last passed to changeSource; a repeated notice for the same URL is ignored.
     */
    public String currentVideoUrl;
    /**
     * Set by onFallBackExecuted and cleared after the next reported source change; while it equals
     * the incoming URL, that URL counts as new even if it matches currentVideoUrl.
     */
    public String fallbackUrl;
    public final Context context;

    public MonitorController(
            Context context,
            MonitorInfoAdapter adapter,
            String playbackId) {
        this.context = context;
        infoAdapter = adapter;
        streamId = playbackId;
    }

    @Override
    public void onCurrentMediaSet(STRSource source) {
        if (source == null) {
            return;
        }
        if (monitor == null) {
            return;
        }
        boolean changeEnded = false;
        String videoUrl = source.getVideoUrl();
        // The first URL seen is reported with changeEnded false; the same URL again is ignored
        // unless it is the pending fallback; any other URL is reported with changeEnded true.
        // Example: current a, fallback b, incoming b is reported as a change.
        if (currentVideoUrl == null) {
            changeEnded = false;
        } else if (
                ((fallbackUrl == null) || !fallbackUrl.equals(videoUrl))
                && currentVideoUrl.equals(videoUrl)) {
            return;
        } else {
            changeEnded = true;
        }
        monitor.changeSource(source, changeEnded);
        currentVideoUrl = source.getVideoUrl();
        // Clearing it here means a fallback forces only one re-report of the same URL.
        fallbackUrl = null;
        // sendStart runs after changeSource, so the start is sent for the newly set source.
        monitor.sendStart();
    }

    @Override
    public void onAdModeChanged(boolean adMode, int mediaType, int reasonId) {
    }

    @Override
    public void onFallBackExecuted(String origUrl, String fallbackUrl) {
        this.fallbackUrl = fallbackUrl;
    }

    @Override
    public void onPlayerError(StreaksExoPlaybackException error) {
        if (monitor != null) {
            monitor.onPlayerError(error);
        }
    }

    @Override
    public void onPlay(long msec) {
        // Copied to a local so a reassignment of monitor cannot turn it null between the check and
        // the use.
        Monitor<T> tempMonitor = monitor;
        if (tempMonitor != null
                && tempMonitor.sessionState.isPlaying()) {
            // Play and pause positions are recorded only while sessionState has flag 4
            // (isPlaying).
            tempMonitor.paramBuilder.setParam("play", msec);
        }
    }

    @Override
    public void onPause(long msec) {
        Monitor<T> tempMonitor = monitor;
        if (tempMonitor != null
                && tempMonitor.sessionState.isPlaying()) {
            tempMonitor.paramBuilder.setParam("pause", msec);
        }
    }

    @Override
    public void onSeek(long beforeMsec, long afterMsec) {
        Monitor<T> tempMonitor = monitor;
        if (tempMonitor != null
                && tempMonitor.sessionState.isPlaying()) {
            // Only the seeking flag is set; the before and after positions are not recorded.
            tempMonitor.seeking = true;
        }
    }

    /**
     * 広告エラーを送信し、リスナに通知する。
     */
    public void reportAdError(String errorMsg, String breakId, String adId) {
        Monitor<T> tempMonitor = monitor;
        if (tempMonitor != null) {
            // The error details are stored before the checks, so they stay in the builder even
            // when nothing is sent.
            tempMonitor.paramBuilder.setParam("msg", errorMsg);
            tempMonitor.paramBuilder.setParam("breakId", breakId);
            tempMonitor.paramBuilder.setParam("adId", adId);
            // Sends only when a tracker exists, monitoring is enabled and restartIfExpired returns
            // false.
            if (tempMonitor.tracker != null && tempMonitor.sessionState.enabled
                    && !tempMonitor.restartIfExpired()) {
                tempMonitor.sessionState.adStatus.setViewing(false);
                HashMap<String, Object> params;
                try {
                    MonitorParamBuilder paramBuilder = tempMonitor.paramBuilder;
                    params = new HashMap<>();
                    paramBuilder.addTimeParams(params);
                    paramBuilder.putChangedParams(MonitorParamBuilder.adErrorKeys, params, null);
                    paramBuilder.putChangedParams(MonitorParamBuilder.commonKeys, params, null);
                } catch (MonitorParamBuilder.TurnBackTimeException e) {
                    // A TurnBackTimeException sets flag 2048 (sessionExpire in MonitorStatus) and
                    // calls restartIfExpired again; the error is then neither sent nor passed to
                    // listeners.
                    tempMonitor.sessionState.setFlag(2048, true);
                    tempMonitor.restartIfExpired();
                    return;
                }
                tempMonitor.tracker.send("adError", params, new MonitorSender.SendCallback() {
                    @Override
                    public void onDone() {
                        // Runs only after a send that got a response, since CallbackRunnable drops
                        // failures.
                        tempMonitor.startExpiryTimer();
                    }
                });
                for (MonitorEventListener listener : tempMonitor.listeners) {
                    if (listener == null) {
                        continue;
                    }
                    // Each non-null listener gets its own deepCopy of the sent params.
                    listener.onAdError(tempMonitor.deepCopy(params));
                }
            }
        }
    }

    @Override
    public void addEventListener(MonitorEventListener listener) {
        Monitor<T> tempMonitor = monitor;
        if (tempMonitor != null) {
            // addIfAbsent keeps a listener from being registered twice on the same list.
            tempMonitor.listeners.addIfAbsent(listener);
        } else {
            listeners.addIfAbsent(listener);
        }
    }

    @Override
    public void removeEventListener(MonitorEventListener listener) {
        Monitor<T> tempMonitor = monitor;
        if (tempMonitor != null) {
            tempMonitor.listeners.remove(listener);
        }
        // Also removed from this controller's list, where it may have been added before monitor
        // was set.
        listeners.remove(listener);
    }
}
