/*
 * Keeps one state per ad break taken from a position-to-VAST-URLs map, and on each progress tick
 * decides which break to fetch, play or cancel, reporting through AdCallback. Positions, states
 * and URLs are parallel arrays in the map's key order. A break moves IDLE → FETCHING (fetchAd2) →
 * FETCH_FINISHED → PLAYING (playAd2). cancelAd2 returns it to IDLE, markAdSkipped sets SEEK, and
 * setReuseMode marks breaks already behind the start point as PASSED. A position of -1 is timed
 * against the content duration and handled by onContentEnded. lastFetchedAdTime other than -2
 * holds back the main selection pass in onProgress.
 */
package jp.melrovio.streaksplayer.imaad;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;

import jp.melrovio.streaksplayer.player.AdParams;

public class AdScheduler {

    public boolean reuseEnabled = true;
    public double reuseUntil = -1;
    public boolean discontinuity = false;

    /**
     * A fetch starts this many seconds before a break. setLoadTimeout never lets it drop below 4.
     */
    public float adLeadSeconds = 4;
    public int loadTimeoutMs = 8;

    public AdCallback callback;

    public SortedMap<Float, List<String>> adGroups;

    /**
     * The numeric order of the states matters: cancelOtherAd cancels only states below
     * STATE_PLAYING, and resetPlayedAds resets states from STATE_PLAYING up, which includes SEEK
     * and PASSED.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_FETCHING = 1;
    public static final int STATE_FETCH_FINISHED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_SEEK = 5;
    // ad lying before the start position given to setReuseMode
    public static final int STATE_PASSED = 7;

    /**
     * Only reuse mode 2 sets this flag, and it gates resetPlayedAds.
     */
    public boolean reuseAllowed = false;

    /**
     * Milliseconds taken from System.nanoTime. It stays -1 before the first fetch, which turns off
     * the load-timeout check.
     */
    public long fetchStartTime = -1;

    public interface AdCallback {
        void fetchAd(float position, int index, List<String> urls);
        void cancelAd(float position, int index);
        void playAd(float position, int index);
        void noAdAtPositionDiscontinuity();
    }

    /**
     * Throws NullPointerException for a null map. An empty map yields zero-length arrays, and
     * every break starts IDLE.
     */
    public AdScheduler(SortedMap<Float, List<String>> adGroups) {
        super();
        Objects.requireNonNull(adGroups);
        this.adGroups = adGroups;

        this.positions = new float[adGroups.size()];
        this.adUrls = new List[positions.length];
        this.adStates = new int[positions.length];
        int i = -1;
        for (final Float position : adGroups.keySet()) {
            i++;
            positions[i] = position;
            adUrls[i] = adGroups.get(position);
            adStates[i] = STATE_IDLE;
        }
        Arrays.toString(positions);

    }

    /**
     * -1 and -2 mean that no ad is currently being fetched or played.
     */
    public int currentAdIndex = -1;
    public float currentAdTime = -2;

    public float contentDuration;
    /**
     * The previous tick's position, used to detect jumps. It starts at -1.
     */
    public float lastPosition = -1;

    /**
     * Marks each break at or before position as PASSED, then sets the reuse flags. Example: with
     * positions [0, 30, 60], position 45 and discontinuity false, the break at 0 is left alone, 30
     * becomes PASSED, and 60 ends the loop. With discontinuity true, 0 is marked too. A negative
     * position marks nothing unless discontinuity clamps it to 0.
     */
    public void setReuseMode(@AdParams.REUSE_MODE final int reuseMode, double position, double reuseUntil, boolean discontinuity) {

        this.discontinuity = discontinuity;
        if (discontinuity) {
            if (0 > position) position = 0;
        }

        if (!(position < 0)) {
            if (null != this.positions) {
                final int n = this.positions.length;
                for (int i = 0; i < n; i++) {
                    final float p = positions[i];
                    if (0 != p || discontinuity) {
                        if (-1 == p) break;
                        if (p > position) break;
                        adStates[i] = STATE_PASSED;
                    }
                }
                logState();
            }
        }

        // Mode 0 turns reuse off. Mode 1 restores PASSED breaks up to reuseUntil. Mode 2 also lets
        // resetPlayedAds re-arm breaks after seeks. Any other value leaves the flags unchanged.
        switch (reuseMode) {
            case 0:
                this.reuseEnabled = false;
                this.reuseAllowed = false;
                this.reuseUntil = -1;
                break;
            case 1:
                this.reuseEnabled = true;
                this.reuseAllowed = false;
                this.reuseUntil = reuseUntil;
                break;
            case 2:
                this.reuseEnabled = true;
                this.reuseAllowed = true;
                this.reuseUntil = reuseUntil;
                break;
        }
    }

    /**
     * SEEK makes playOrFetchAd and the IDLE branches ignore the break. Resetting lastFetchedAdTime
     * reopens the selection pass in onProgress.
     */
    public void markAdSkipped(double position) {
        setAdState((float) position, AdScheduler.STATE_SEEK);
        lastFetchedAdTime = -2;
    }

    public float[] positions;
    public int[] adStates;
    public List<String>[] adUrls;

    public float lastFetchedAdTime = -2;

    /**
     * Uses exact float equality. With duplicate positions the last match wins, and an unknown
     * position is ignored.
     */
    public void setAdState(float position, int state) {
        if (null == positions) return;
        int n = positions.length;
        int foundIndex = -1;
        for (int i = 0; i < n; i++) {
            if (positions[i] == position) {
                foundIndex = i;
            }
        }
        if (foundIndex == -1) return;

        adStates[foundIndex] = state;
    }

    /**
     * The callback gets the index found by indexOfPosition, which equals index when positions are
     * unique. keepSchedule records lastFetchedAdTime only when a callback exists, and that value
     * holds back selection until markAdSkipped resets it.
     */
    public final void fetchAd2(float adTime, int index, List<String> urlList, boolean keepSchedule) {
        adStates[index] = STATE_FETCHING;
        currentAdIndex = index;
        currentAdTime = adTime;
        fetchStartTime = System.nanoTime() / 1000 / 1000;

        if (null != callback) {
            callback.fetchAd(adTime, indexOfPosition(adTime), urlList);
            if (keepSchedule) {
                this.lastFetchedAdTime = adTime;
            }
        }
    }

    /**
     * -2 means the position is unknown. The state becomes PLAYING even without a callback.
     */
    public final void playAd2(float adTime) {
        final int i = indexOfPosition(adTime);
        if (-2 == i) return;
        if (null != callback) {
            callback.playAd(adTime, i);
        }

        adStates[i] = STATE_PLAYING;
    }

    /**
     * Returns -2, not -1, when nothing matches, and callers test for -2.
     */
    public int indexOfPosition(float adTime) {
        if (null == positions) return -2;
        for (int i = 0; i < positions.length; i++) {
            if (adTime == positions[i]) return i;
        }
        return -2;
    }

    public void logState() {
        if (null != positions && null != adStates) {
            Arrays.toString(positions);
            Arrays.toString(adStates);
        }
    }

    /**
     * Returns the break to IDLE, so a later tick can fetch it again, and clears the current ad.
     */
    public final void cancelAd2(float adTime) {
        setAdState(adTime, AdScheduler.STATE_IDLE);
        currentAdIndex = -1;
        currentAdTime = -2;
        if (null != callback) {
            callback.cancelAd(adTime, indexOfPosition(adTime));
        }
    }

    /**
     * Cancels the current ad only when it differs from the given index and has not reached
     * PLAYING. Example: if break 1 is FETCHING and the argument is 2, break 1 is cancelled. A
     * negative argument does nothing.
     */
    public final void cancelOtherAd(int indexIfNotActive) {
        if (0 <= indexIfNotActive && null != adStates && adStates.length > currentAdIndex) {
            if (0 <= currentAdIndex
                    && indexIfNotActive != currentAdIndex
                    && AdScheduler.STATE_PLAYING > adStates[currentAdIndex]) {
                if (null != positions && positions.length > currentAdIndex) {
                    cancelAd2(positions[currentAdIndex]);
                }
            }
        }
    }

    /**
     * leadMs 2000 gives 2 s, which is raised to 4; 6000 gives 6. A loadTimeout of 0 or less
     * becomes 8000 ms.
     */
    public void setLoadTimeout(long leadMs, int loadTimeout) {
        this.adLeadSeconds = Math.max(4.0f, leadMs / 1000.f);
        this.loadTimeoutMs = 0 >= loadTimeout ? 8 * 1000 : loadTimeout;
    }

    /**
     * With currentAdTime 30, position 29.8 is near (0.2 s before), 33 is near (under 4 s after),
     * and 34 is not.
     */
    public final boolean isNearAd(float position) {
        if (-1 == currentAdTime) return false;

        if (position < currentAdTime) return (currentAdTime - position) < 0.3;

        if (currentAdTime < position) return (position - currentAdTime) < AD_GONE_SECOND;

        return true;
    }

    private static final int AD_GONE_SECOND = 4;

    public void onProgress(float position, float duration) {

        // A jump of more than 1 s in either direction counts as a seek. From the initial -1, a
        // first tick at 0 does not count, but a first tick at 5 does.
        final boolean seekForward = 1 < Math.abs(position - lastPosition);

        lastPosition = position;
        this.contentDuration = duration;

        // Within 1 s of the end nothing is scheduled, and onContentEnded takes over.
        if (Math.abs(position - duration) < 1.0f) return;

        if (-2 == lastFetchedAdTime) {

            logState();

            // While the position has not passed reuseUntil, PASSED breaks up to reuseUntil (except
            // 0) go back to IDLE once, and then the window closes. Example: with reuseUntil 60,
            // positions [0, 30, 90] and 30 PASSED, a tick at 10 re-arms 30 but not 90.
            final double reuseNTH_cancel = this.reuseUntil;
            if (-1 != reuseNTH_cancel
                    && reuseEnabled
                    && position <= reuseNTH_cancel) {
                if (null != positions && !(reuseNTH_cancel < 0)) {
                    final int n = positions.length;
                    for (int i = 0; i < n; i++) {
                        final float nAdTime = positions[i];
                        if (0 == nAdTime) continue;
                        if (reuseNTH_cancel < nAdTime) break;
                        if (STATE_PASSED == adStates[i]) {
                            adStates[i] = STATE_IDLE;
                        }
                    }
                    logState();
                }
                this.reuseUntil = -1;
            }

            // index of the ad to handle now: the first one after a seek, else the last one already reached
            int i;
            // positions.length - 1 >= 0 checks for a non-empty array before adStates[0] is read.
            // Without this case, the scan picks the last break whose position has been reached.
            final boolean _onSeek = 0 <= positions.length - 1 && !discontinuity && seekForward && STATE_IDLE == adStates[0];
            if (_onSeek) {
                i = 0;
            } else {
                i = -1;
                // Near the end no break is picked, and i stays -1.
                if (!(Math.abs(contentDuration - position) < 1.0f)) {
                    for (int ii = positions.length - 1; 0 <= ii; ii--) {
                        final float nnAdTime = positions[ii];
                        if (-1 != nnAdTime && !(position < nnAdTime)) {
                            i = ii;
                            break;
                        }
                    }
                }
            }

            if (-1 != i) {
                switch (adStates[i]) {
                    // Cancels any other pending ad, then fetches or plays this break. If nothing
                    // fired after a jump, the listener is told. The return skips the look-ahead
                    // below.
                    case STATE_IDLE:
                        cancelOtherAd(i);
                        boolean fired = playOrFetchAd(i);
                        if (!fired && seekForward && null != callback) {
                            callback.noAdAtPositionDiscontinuity();
                        }
                        resetPlayedAds(position, duration, seekForward);
                        return;

                    case STATE_FETCHING:
                        return;

                    // Plays a fetched break once the position is near it or a jump has happened.
                    // Otherwise control falls through to the look-ahead.
                    case STATE_FETCH_FINISHED:
                        final boolean ima2OrSDKReturn = isNearAd(position) || seekForward;
                        if (ima2OrSDKReturn) {
                            playAd2(currentAdTime);
                            return;
                        }
                        break;

                    default:
                        break;
                }
            }
            // Keeps only a pending fetch for the next break, i + 1. When i is -1, the argument is
            // 0.
            cancelOtherAd(i + 1);
            if (seekForward) {
                if (null != callback) {
                    callback.noAdAtPositionDiscontinuity();
                }
                resetPlayedAds(position, duration, seekForward);
            }
        }


        // Plays a finished fetch as the position reaches it, whether or not the selection pass
        // ran.
        if (-1 != currentAdIndex
                && AdScheduler.STATE_FETCH_FINISHED == adStates[currentAdIndex]
                && -1 != currentAdTime
                && isNearAd(position)
        ) {
            playAd2(currentAdTime);
        }

        // Look-ahead: finds the first break at or after the position, or at -1. Example: with
        // positions [0, 30, 60] and position 25, i is 1.
        float adTo
                = -2;
        int i = -1;
        int n = positions.length;
        for (int ii = 0; ii < n; ii++) {
            final float nAdTime = positions[ii];
            if (-1 == nAdTime || !(nAdTime < position)) {
                i = ii;
                break;
            }
        }

        boolean cancel = false;
        if (-1 != i) {
            if (-2 == lastFetchedAdTime) {
                final int s = adStates[i];
                switch (s) {
                    case STATE_IDLE:
                        // If the previous break is less than 2 s behind, fetching waits. Otherwise
                        // the fetch starts inside the lead window. Example: with adTo 30 and lead
                        // 4, 25 < 26 keeps waiting, and 26.5 triggers the fetch. For -1 the window
                        // is measured against duration - lead.
                        if (0 < i
                                && position < positions[i - 1] + 2
                                ) {
                        } else {
                            adTo = positions[i];
                            if (-1 != adTo ? position < adTo - adLeadSeconds
                                    : position < duration - adLeadSeconds) {
                                adTo = -2;
                            }
                        }
                        break;
                    case STATE_FETCHING:
                    case STATE_FETCH_FINISHED:
                        // give up an ad whose loading cannot finish before its position
                        if (i == currentAdIndex && 0 < fetchStartTime) {
                            final long st_r = System.nanoTime() / 1000 / 1000 - fetchStartTime;
                            final long toLimit_millis = (loadTimeoutMs - st_r - 1000 - (long) (currentAdTime - position) * 1000);
                            if (0 >= toLimit_millis
                                    && loadTimeoutMs - 4000.0f < st_r
                            ) {
                                cancel = true;
                            }
                        }
                        break;
                    default:
                        break;
                }

            }
        }

        if (-2 != adTo) {
            // Only a break at 0 records lastFetchedAdTime here and holds back the selection pass.
            fetchAd2(adTo, i, adUrls[i], 0 == adTo);
        } else if (cancel) {
            cancelAd2(positions[i]);
        }
    }


    /**
     * Returns true only when it started a fetch or a play. An out-of-range index and the FETCHING,
     * SEEK, PLAYING and PASSED states return false.
     */
    public boolean playOrFetchAd(int i) {
        if (null == positions || positions.length <= i
                || null == adStates || adStates.length <= i) return false;

        final float adTo = positions[i];
        switch (adStates[i]) {
            case STATE_IDLE:
                fetchAd2(adTo, i, adUrls[i], true);
                return true;

            case STATE_FETCHING:
                break;

            case STATE_FETCH_FINISHED:
                // Recorded before playing, so the selection pass stays held while this break
                // plays.
                lastFetchedAdTime = adTo;
                playAd2(positions[i]);
                return true;


            case AdScheduler.STATE_SEEK:
                break;
            case STATE_PLAYING:
                break;
        }

        return false;
    }

    /**
     * Only in reuse mode 2, it walks back from the last break and resets played, skipped or passed
     * breaks to IDLE until it meets one before position + buffer. It skips 0 and touches -1 only
     * after a jump. Example: with [0, 30, 60] at 20 and no jump (buffer 5), 60 and 30 are reset.
     */
    public final void resetPlayedAds(float position, float duration, boolean seekForward) {
        if (!reuseAllowed) return;
        if (null == positions || 0 > position) return;
        int i = positions.length;
        final float seekBuffer = seekForward ? 0 : 5;
        while (0 <= --i) {
            final float nAdTime = positions[i];
            if (0 == nAdTime) {
                continue;
            }
            if (-1 == nAdTime && !seekForward) {
                continue;
            }
            if (-1 != nAdTime && nAdTime < position + seekBuffer
            ) break;
            if (STATE_PLAYING <= adStates[i]) {
                adStates[i] = STATE_IDLE;
            }
        }
        logState();
    }

    /**
     * Fetches or plays a trailing -1 break. Setting lastPosition to the duration makes the next
     * tick measure its jump from the end.
     */
    public void onContentEnded() {
        if (null == positions || 0 == positions.length) return;

        int i = positions.length - 1;
        if (-1 == positions[i]) {
            playOrFetchAd(i);
        }
        lastPosition = contentDuration;
    }



    /**
     * Empties the arrays so later ticks find no breaks. Clearing adGroups also empties the same
     * map held by AdLoadResult.
     */
    public void release() {
        positions = new float[0];

        adStates = new int[0];
        currentAdIndex = -1;

        if (null != adGroups) {
            adGroups.clear();
        }

        this.adGroups = null;
    }


}
