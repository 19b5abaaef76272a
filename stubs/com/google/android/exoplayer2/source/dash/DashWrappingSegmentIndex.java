// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

/** The segments a ChunkIndex describes, all in the representation's own file. */
public final class DashWrappingSegmentIndex implements DashSegmentIndex {

    private final ChunkIndex chunkIndex;
    private final long timeOffsetUs;

    public DashWrappingSegmentIndex(ChunkIndex chunkIndex, long timeOffsetUs) {
        this.chunkIndex = chunkIndex;
        this.timeOffsetUs = timeOffsetUs;
    }

    @Override
    public long getFirstSegmentNum() {
        return 0;
    }

    @Override
    public int getSegmentCount(long periodDurationUs) {
        return chunkIndex.length;
    }

    @Override
    public long getTimeUs(long segmentNum) {
        return chunkIndex.timesUs[(int) segmentNum] - timeOffsetUs;
    }

    @Override
    public RangedUri getSegmentUrl(long segmentNum) {
        return new RangedUri(null, chunkIndex.offsets[(int) segmentNum], chunkIndex.sizes[(int) segmentNum]);
    }
}
