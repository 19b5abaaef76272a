// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/** A DASH presentation: its duration and periods. */
public final class DashManifest implements FilterableManifest<DashManifest> {

    public final long durationMs;
    private final List<Period> periods;

    public DashManifest(long durationMs, List<Period> periods) {
        this.durationMs = durationMs;
        this.periods = periods;
    }

    public int getPeriodCount() {
        return periods.size();
    }

    public Period getPeriod(int index) {
        return periods.get(index);
    }

    public long getPeriodDurationUs(int index) {
        long endMs = index == periods.size() - 1 ? durationMs : periods.get(index + 1).startMs;
        return durationMs == C.TIME_UNSET && index == periods.size() - 1 ? C.TIME_UNSET : C.msToUs(endMs - periods.get(index).startMs);
    }

    /** The stand-in keeps every stream. */
    @Override
    public DashManifest copy(List<StreamKey> streamKeys) {
        return this;
    }
}
