/*
 * Collects monitoring parameters in one shared map and turns them into per-request payloads,
 * sending some values every time and others only when they differ from what was last sent. Callers
 * write values with setParam or updateParam; build and buildBufferParams read them back through
 * the static key lists and stamp each payload with the time, a rising sequence number and the
 * session fields. Per-group maps remember what was already sent, and reset clears that memory.
 */
package jp.melrovio.streaksplayer.monitor;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MonitorParamBuilder {
    /**
     * Each array lists the params keys one payload section reads, in copy order; a key missing
     * from params or mapped to null is left out.
     */
    public static final String[] sessionKeys = {"session", "time", "seq", "project"};
    public static final String[] commonKeys = {"os", "catalog", "osVersion", "deviceType", "deviceCode", "deviceVendor", "deviceBrand", "deviceModel", "deviceUUID", "ua", "vpn", "tor", "hosting", "publicProxy", "country", "page", "referer", "userId", "userType", "pingTime", "title", "mediaId", "mediaRefId", "contentId", "contentType", "tags", "appName", "appVersion", "playerName", "playerVersion"};
    public static final String[] sourceKeys = {"sourceId", "streamingType", "cdn", "playbackPolicy", "drmType"};
    public static final String[] joinKeys = {"joinDuration", "live"};
    public static final String[] bufferingKeys = {"duration", "live", "bufferDuration"};
    public static final String[] bufferKeys = {"bufferDuration"};
    public static final String[] playheadKeys = {"duration", "diffTime", "pingTime", "playhead", "playrate", "live"};
    public static final String[] utcPlayheadKeys = {"duration", "diffTime", "pingTime", "playheadAsUTC", "playrate", "live"};
    public static final String[] adPlayheadKeys = {"adDuration", "diffTime", "pingTime", "adPlayhead", "playrate", "live"};
    public static final String[] playerStateKeys = {"vt", "pt", "volume", "pip", "playerSize", "rendition", "fullscreen", "background", "qos"};
    public static final String[] stateKeys = {"pt", "volume", "playerSize", "rendition", "fullscreen", "background", "qos"};
    public static final String[] renditionKeys = {"resolution", "bitrate", "videoCodec", "audioCodec", "frameRate", "audioSamplingRate", "channels"};
    public static final String[] qosKeys = {"bandwidth", "throughput", "events", "frames"};
    public static final String[] eventKeys = {"loadstart", "firstplay", "canplay", "canplaythrough", "durationchange", "volumechange", "loadeddata", "loadedmetadata", "renditionswitch", "play", "playing", "pause", "ended", "stalled", "abort", "waiting", "ratechange", "timeupdate", "seeking", "seeked", "error", "srcchange", "visibilitychange"};
    public static final String[] emptyKeys = new String[0];
    public static final String[] errorKeys = {"errorCode", "msg"};
    public static final String[] breakKeys = {"breakId", "breakTimeOffset", "breakType"};
    public static final String[] adBreakKeys = {"breakId", "adId", "adTitle", "breakTimeOffset", "adSystem", "adDescription", "adContentType", "adCreativeId"};
    public static final String[] adErrorKeys = {"breakId", "errorCode", "adId", "adTitle"};
    public static final String[] adBufferKeys = {"breakId", "adDuration", "live", "bufferDuration"};

    /**
     * Latest value of every parameter; builders read it but never remove entries.
     */
    public final Map<String, Object> params = new HashMap<>();
    /**
     * Last values sent for top-level player state keys, compared by addChangedGroups to skip
     * unchanged ones.
     */
    public final Map<String, Object> sentParams = new HashMap<>();
    public final Map<String, Object> sentRenditionParams = new HashMap<>();
    public final Map<String, Object> sentEventParams = new HashMap<>();
    public final Map<String, Object> sentQosParams = new HashMap<>();

    /**
     * Both counters start at -1 and are pre-incremented, so the first payload carries seq 0 and
     * the first buffer payload bufferSeq 0.
     */
    public int seq = -1;
    public int bufferSeq = -1;
    /**
     * Highest time stamped so far; -1 lets the first reading pass the backwards-clock check.
     */
    public long lastTime = -1;

    /**
     * Adds time and session fields, the buffer duration if requested, then either the ad playhead
     * with the state group or the main playhead with the full player state group, and last drops
     * stale event timestamps. When isLive is true the main path reports playheadAsUTC instead of
     * playhead. A backwards clock makes addTimeParams throw, so no map is returned.
     */
    public synchronized Map<String, Object> build(boolean isBuffer, boolean isAd, boolean isLive) {
        final Map<String, Object> map = new HashMap<>();

        addTimeParams(map);

        if (isBuffer) {
            putChangedParams(bufferKeys, map, null);
        }

        if (isAd) {
            putChangedParams(adPlayheadKeys, map, null);
            addChangedGroups(stateKeys, map);
        } else {
            addPlayheadParams(map, isLive);
        }

        removeStaleEvents(map);

        return map;
    }

    /**
     * Fills time from the clock, seq from the counter, and session and project from params. On a
     * backwards clock the loop still finishes, time gets a fresh reading, lastTime is left
     * unchanged, and the exception is rethrown at the end. Example: lastTime 1000 and a reading of
     * 990 puts about 990, then seq and project, then throws, so seq is used up.
     */
    public final void addTimeParams(Map<String, Object> map) {
        RuntimeException cause = null;
        for (String key : sessionKeys) {
            try {
                switch (key) {
                    case "time": {
                        final long time = System.currentTimeMillis();
                        if (time < lastTime) {
                            throw new TurnBackTimeException();
                        }
                        lastTime = time;
                        map.put(key, time);
                        break;
                    }
                    case "seq": {
                        final int seq;
                        // Guarded on this instance because buildBufferParams reaches here without
                        // holding the lock.
                        synchronized (this) {
                            seq = ++this.seq;
                        }
                        map.put(key, seq);
                        break;
                    }
                    default: {
                        Object value = params.get(key);
                        if (null != value) {
                            map.put(key, value);
                        }
                        break;
                    }
                }
            } catch (TurnBackTimeException e) {
                cause = e;
                map.put("time", System.currentTimeMillis());
            }
        }
        if (null != cause) {
            throw cause;
        }
    }

    public static final class TurnBackTimeException extends RuntimeException {
    }

    public final void addPlayheadParams(Map<String, Object> map, boolean isUtc) {
        final String[] keys;
        if (isUtc) {
            keys = utcPlayheadKeys;
        } else {
            keys = playheadKeys;
        }
        putChangedParams(keys, map, null);

        addChangedGroups(playerStateKeys, map);
    }

    /**
     * Adds each key only when its value differs from the last one sent; rendition and qos become
     * nested maps built from their own key lists and tracking maps, added only if something inside
     * changed. Example: bitrate unchanged and resolution new gives a rendition map holding just
     * resolution.
     */
    public final void addChangedGroups(String[] keys, final Map<String, Object> map) {
        for (String key : keys) {
            switch (key) {
                case "rendition": {
                    // This local map shadows the params field only in this case; putChangedParams
                    // still reads the field.
                    final Map<String, Object> params = new HashMap<>();
                    putChangedParams(renditionKeys, params, sentRenditionParams);
                    if (!params.isEmpty()) {
                        map.put(key, params);
                    }
                    break;
                }
                case "qos": {
                    final Map<String, Object> qos = new HashMap<>();

                    for (String name : qosKeys) {
                        if ("events".equals(name)) {
                            final Map<String, Object> events = new HashMap<>();
                            // An event timestamp is sent only when it differs from the last one
                            // sent, so one recording appears in one payload.
                            putChangedParams(eventKeys, events, sentEventParams);

                            if (!events.isEmpty()) {
                                qos.put(name, events);
                            }
                        } else {
                            final Object value = params.get(name);
                            if (null != value) {
                                final Object old = sentQosParams.get(name);
                                if (null == old || !isSameValue(name, value, old)) {
                                    qos.put(name, value);
                                    sentQosParams.put(name, value);
                                }
                            }
                        }
                    }

                    if (!qos.isEmpty()) {
                        map.put(key, qos);
                    }
                    break;
                }
                default: {
                    final Object value = params.get(key);
                    if (null != value) {
                        final Object old = sentParams.get(key);
                        if (null == old || !old.equals(value)) {
                            map.put(key, value);
                            sentParams.put(key, value);
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Stamps the same time and session fields as build, plus a bufferSeq that rises on every
     * successful call independently of seq. A backwards clock throws before bufferSeq is
     * incremented.
     */
    public Map<String, Object> buildBufferParams() {
        final Map<String, Object> map = new HashMap<>();
        addTimeParams(map);
        putChangedParams(emptyKeys, map, null);

        final int bufferSeq;
        synchronized (this) {
            bufferSeq = ++this.bufferSeq;
        }
        map.put("bufferSeq", bufferSeq);

        return map;
    }

    /**
     * Copies every non-null value for the keys; with a tracking map, only values that are new or
     * differ by equals are copied and recorded there. With null, nothing is remembered and the
     * keys are resent every build.
     */
    public final void putChangedParams(String[] keys, Map<String, Object> map, Map<String, Object> sentParams) {
        for (String key : keys) {
            final Object value = this.params.get(key);
            if (null != value) {
                if (null != sentParams) {
                    final Object old = sentParams.get(key);
                    if (null == old || !old.equals(value)) {
                        map.put(key, value);
                        sentParams.put(key, value);
                    }
                } else {
                    map.put(key, value);
                }
            }
        }
    }

    /**
     * Returns true when the key was absent or its old value differs by isSameValue; an empty or
     * null key stores nothing and returns false. Example: duration 120 then 120 returns true, then
     * false, so callers stamp a change event once.
     */
    public boolean updateParam(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        final boolean same;
        if (params.containsKey(key)) {
            same = isSameValue(key, value, params.get(key));
        } else {
            same = false;
        }

        params.put(key, value);

        return !same;
    }

    /**
     * Two nulls match; frames values match only as the same object; two Integer[][] values are
     * compared element by element; anything else uses equals, so a null never matches a non-null.
     */
    public final boolean isSameValue(String key, Object value, Object other) {
        if (null == value && null == other) {
            return true;
        }
        if ("frames".equals(key)) {
            return value == other;
        } else if (value instanceof Integer[][] && other instanceof Integer[][]) {
            return Arrays.deepEquals((Integer[][]) value, (Integer[][]) other);
        }
        return null != value && value.equals(other);
    }

    /**
     * Stores without comparing; a null value stays in params and the builders then treat that key
     * as absent.
     */
    public void setParam(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        params.put(key, value);
    }

    /**
     * Removes volumechange unless volume is in this payload, durationchange unless duration or
     * adDuration is, visibilitychange unless background is, and renditionswitch unless rendition
     * is. Those timestamps were already recorded as sent, so they do not return unless
     * re-recorded.
     */
    public final synchronized void removeStaleEvents(Map<String, Object> params) {
        // 次のイベントを除外する。
        // volumechange : 前回と今回の音量が同じ場合
        // durationchange : 前回と今回の長さが同じ場合
        // visibilitychange : 前回と今回のバックグラウンド状態が同じ場合
        // renditionswitch : 前回と今回のレンディションが同じ場合
        try {
            if (!params.containsKey("qos")) {
                return;
            }

            final Object qos = params.get("qos");
            if (!(qos instanceof Map)) {
                return;
            }

            final Map<?, ?> qosMap = (Map<?, ?>) qos;
            if (!qosMap.containsKey("events")) {
                return;
            }

            final Object events = qosMap.get("events");
            if (!(events instanceof Map)) {
                return;
            }

            final Map<?, ?> eventMap = (Map<?, ?>) events;
            if (eventMap.containsKey("volumechange")) {
                if (!params.containsKey("volume")) {
                    eventMap.remove("volumechange");
                }
            }
            if (eventMap.containsKey("durationchange")) {
                if (params.containsKey("duration") || params.containsKey("adDuration")) {
                } else {
                    eventMap.remove("durationchange");
                }
            }
            if (eventMap.containsKey("visibilitychange")) {
                if (!params.containsKey("background")) {
                    eventMap.remove("visibilitychange");
                }
            }
            if (eventMap.containsKey("renditionswitch")) {
                if (!params.containsKey("rendition")) {
                    eventMap.remove("renditionswitch");
                }
            }
            // Only the events entry is removed; a qos map left empty stays in the payload.
            if (eventMap.isEmpty()) {
                qosMap.remove("events");
            }
        } catch (Exception e) {
        }
    }

    /**
     * Clears change tracking and the clock check but keeps params, seq and bufferSeq, so the next
     * build resends every present state value while numbering continues.
     */
    public void reset() {
        sentParams.clear();
        sentRenditionParams.clear();
        sentEventParams.clear();
        sentQosParams.clear();
        lastTime = -1;
    }
}
