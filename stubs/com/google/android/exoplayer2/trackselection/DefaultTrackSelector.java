// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.trackselection;

/** Picks the tracks to play; the stand-in keeps the overrides it is given. */
public class DefaultTrackSelector {

    public static final class SelectionOverride {

        public final int groupIndex;
        public final int[] tracks;
        public final int length;
        public final int reason;
        public final int data;

        public SelectionOverride(int groupIndex, int[] tracks, int reason, int data) {
            this.groupIndex = groupIndex;
            this.tracks = tracks;
            this.length = tracks.length;
            this.reason = reason;
            this.data = data;
        }
    }
}
