// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash.manifest;

import java.util.List;

/** Interchangeable representations of one kind of track (C.TRACK_TYPE_*). */
public final class AdaptationSet {

    public final int type;
    public final List<Representation> representations;

    public AdaptationSet(int type, List<Representation> representations) {
        this.type = type;
        this.representations = representations;
    }
}
