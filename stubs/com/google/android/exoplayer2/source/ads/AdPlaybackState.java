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
}
