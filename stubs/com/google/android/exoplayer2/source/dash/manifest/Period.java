// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

/** A period of a DASH presentation. */
public final class Period {

    public final long startMs;
    public final List<AdaptationSet> adaptationSets;

    public Period(long startMs, List<AdaptationSet> adaptationSets) {
        this.startMs = startMs;
        this.adaptationSets = adaptationSets;
    }
}
