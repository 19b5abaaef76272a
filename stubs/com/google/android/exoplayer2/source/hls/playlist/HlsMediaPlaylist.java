// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

/** A media playlist: its segments and whether it has ended. */
public final class HlsMediaPlaylist extends HlsPlaylist {

    /** A segment; the fork adds the EXT-X-DATERANGE it starts. */
    public static final class Segment {

        public final String url;
        public final Segment initializationSegment;
        public final long durationUs;
        public final long relativeStartTimeUs;
        public final String fullSegmentEncryptionKeyUri;
        public final long byterangeOffset;
        public final long byterangeLength;
        public final jp.melrovio.streaksplayer.player.HlsDateRangeAdapter.DateRangeParams dateRange;

        public Segment(String url, Segment initializationSegment, long durationUs, long relativeStartTimeUs,
                String fullSegmentEncryptionKeyUri, long byterangeOffset, long byterangeLength,
                jp.melrovio.streaksplayer.player.HlsDateRangeAdapter.DateRangeParams dateRange) {
            this.url = url;
            this.initializationSegment = initializationSegment;
            this.durationUs = durationUs;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.fullSegmentEncryptionKeyUri = fullSegmentEncryptionKeyUri;
            this.byterangeOffset = byterangeOffset;
            this.byterangeLength = byterangeLength;
            this.dateRange = dateRange;
        }
    }

    public final long startTimeUs;
    public final List<Segment> segments;
    public final boolean hasEndTag;

    public HlsMediaPlaylist(String baseUri, long startTimeUs, List<Segment> segments, boolean hasEndTag) {
        super(baseUri);
        this.startTimeUs = startTimeUs;
        // The segment list is stored as passed, while the library wraps it as unmodifiable and
        // also derives the playlist duration from its last segment.
        this.segments = segments;
        this.hasEndTag = hasEndTag;
    }
}
