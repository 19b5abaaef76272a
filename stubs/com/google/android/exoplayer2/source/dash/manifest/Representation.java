// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.source.dash.DashSegmentIndex;

import java.util.List;

/** One encoding of an adaptation set: its format, base URL and segments (a SegmentList, or none). */
public final class Representation {

    public final StreaksFormat format;
    public final String baseUrl;
    public final RangedUri initializationUri;
    public final long presentationTimeOffsetUs;
    private final DashSegmentIndex index;

    public Representation(StreaksFormat format, String baseUrl, RangedUri initializationUri, long presentationTimeOffsetUs,
            final long segmentDurationUs, final List<RangedUri> segments) {
        this.format = format;
        this.baseUrl = baseUrl;
        this.initializationUri = initializationUri;
        this.presentationTimeOffsetUs = presentationTimeOffsetUs;
        this.index = segments == null ? null : new DashSegmentIndex() {
            @Override
            public long getFirstSegmentNum() {
                return 0;
            }

            @Override
            public int getSegmentCount(long periodDurationUs) {
                return segments.size();
            }

            @Override
            public long getTimeUs(long segmentNum) {
                // Times start at zero and step by one fixed duration, ignoring startNumber and the
                // time offset; segment 3 of 4000000 µs segments starts at 12000000 µs.
                return segmentNum * segmentDurationUs;
            }

            @Override
            public RangedUri getSegmentUrl(long segmentNum) {
                return segments.get((int) segmentNum);
            }
        };
    }

    public RangedUri getIndexUri() {
        // This always gives null here, unlike ExoPlayer, which gives the index range of a
        // single-segment representation.
        return null;
    }

    public DashSegmentIndex getIndex() {
        return index;
    }
}
