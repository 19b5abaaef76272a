// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.ads;

/** Where the ad groups of a content stream are; the stand-in's streams have none. */
public final class AdPlaybackState {

    public static final AdPlaybackState NONE = new AdPlaybackState();

    public final int adGroupCount;
    public final long[] adGroupTimesUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupTimesUs = adGroupTimesUs;
        this.adGroupCount = adGroupTimesUs.length;
    }
}
