// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.smoothstreaming.manifest;

import com.google.android.exoplayer2.StreaksFormat;

/** A SmoothStreaming presentation: its stream indexes. */
public final class SsManifest {

    /** A StreamIndex: its track type (C.TRACK_TYPE_*) and its quality levels' formats. */
    public static final class StreamElement {

        public final int type;
        public final StreaksFormat[] formats;

        public StreamElement(int type, StreaksFormat[] formats) {
            this.type = type;
            this.formats = formats;
        }
    }

    public final StreamElement[] streamElements;

    /**
     * Only stream elements are kept here, while the library also holds versions, duration, DVR
     * window, live flag and protection.
     */
    public SsManifest(StreamElement[] streamElements) {
        this.streamElements = streamElements;
    }
}
