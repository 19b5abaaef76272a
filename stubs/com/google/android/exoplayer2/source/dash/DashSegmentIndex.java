// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.source.dash.manifest.RangedUri;

/** The segments of a representation. */
public interface DashSegmentIndex {

    long getFirstSegmentNum();

    int getSegmentCount(long periodDurationUs);

    long getTimeUs(long segmentNum);

    RangedUri getSegmentUrl(long segmentNum);
}
