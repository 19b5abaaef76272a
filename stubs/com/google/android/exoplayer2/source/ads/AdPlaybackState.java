// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.ads;

/** Where the ad groups of a content stream are; the stand-in's streams have none. */
public final class AdPlaybackState {

    public static final class AdGroup {

        public final int count;
        public final int[] states;

        public AdGroup(int count, int[] states) {
            this.count = count;
            this.states = states;
        }

        public boolean hasUnplayedAds() {
            for (int state : states) {
                if (state == 0 || state == 1) {
                    return true;
                }
            }
            return count == -1 || states.length < count;
        }
    }

    public static final AdPlaybackState NONE = new AdPlaybackState();

    public final int adGroupCount;
    public final long[] adGroupTimesUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroupCount = adGroupTimesUs.length;
    }

    /**
     * Ad groups at the given cue points (seconds; -1 is a post-roll at the end of the content).
     * Stands for the library's outlined helper that the player SDK calls.
     */
    public static AdPlaybackState fromCuePoints(java.util.List<Float> cuePoints) {
        if (cuePoints == null || cuePoints.isEmpty()) {
            return new AdPlaybackState(0L);
        }
        long[] adGroupTimesUs = new long[cuePoints.size()];
        int adGroupIndex = 0;
        for (float cuePoint : cuePoints) {
            adGroupTimesUs[adGroupIndex++] = cuePoint == -1.0f ? Long.MIN_VALUE : Math.round(1000000 * (double) cuePoint);
        }
        java.util.Arrays.sort(adGroupTimesUs, 0, adGroupTimesUs.length);
        if (adGroupTimesUs[0] == Long.MIN_VALUE) {
            System.arraycopy(adGroupTimesUs, 1, adGroupTimesUs, 0, adGroupTimesUs.length - 1);
            adGroupTimesUs[adGroupTimesUs.length - 1] = Long.MIN_VALUE;
        }
        return new AdPlaybackState(adGroupTimesUs);
    }

    /** The last ad group at or before the position (a post-roll counts at the period's end), or -1. */
    public int getAdGroupIndexForPositionUs(long positionUs, long periodDurationUs) {
        int index = adGroupTimesUs.length - 1;
        while (index >= 0 && isPositionBeforeAdGroup(positionUs, periodDurationUs, index)) {
            index--;
        }
        return index;
    }

    private boolean isPositionBeforeAdGroup(long positionUs, long periodDurationUs, int adGroupIndex) {
        long adGroupPositionUs = adGroupTimesUs[adGroupIndex];
        if (adGroupPositionUs == Long.MIN_VALUE) {
            return periodDurationUs == com.google.android.exoplayer2.C.TIME_UNSET || positionUs < periodDurationUs;
        }
        return positionUs < adGroupPositionUs;
    }
}
