// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.extractor;

/** Byte ranges and times of a stream's chunks (a sidx box). */
public final class ChunkIndex {

    public final int length;
    public final long[] offsets;
    public final int[] sizes;
    public final long[] timesUs;

    /**
     * Unlike ExoPlayer's, this takes no chunk durations.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] timesUs) {
        this.sizes = sizes;
        this.offsets = offsets;
        this.timesUs = timesUs;
        this.length = sizes.length;
    }
}
