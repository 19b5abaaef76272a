// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.StreaksFormat;

public final class TrackGroup {

    public final int length;
    private final StreaksFormat[] formats;

    /**
     * An empty group is accepted, whereas ExoPlayer's constructor rejects it.
     */
    public TrackGroup(StreaksFormat... formats) {
        this.formats = formats;
        this.length = formats.length;
    }

    public StreaksFormat getFormat(int index) {
        return formats[index];
    }
}
