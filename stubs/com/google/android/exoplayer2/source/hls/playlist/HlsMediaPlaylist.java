// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import java.util.List;

/** A media playlist: its segments and whether it has ended. */
public final class HlsMediaPlaylist {

    /** A segment; the fork adds the EXT-X-DATERANGE it starts. */
    public static final class Segment {

        public final String url;
        public final long durationUs;
        public final long relativeStartTimeUs;
        public final jp.melrovio.streaksplayer.player.HlsDateRangeAdapter.DateRangeParams dateRange;

        public Segment(String url, long durationUs, long relativeStartTimeUs,
                jp.melrovio.streaksplayer.player.HlsDateRangeAdapter.DateRangeParams dateRange) {
            this.url = url;
            this.durationUs = durationUs;
            this.relativeStartTimeUs = relativeStartTimeUs;
            this.dateRange = dateRange;
        }
    }

    public final List<Segment> segments;
    public final boolean hasEndTag;

    public HlsMediaPlaylist(List<Segment> segments, boolean hasEndTag) {
        this.segments = segments;
        this.hasEndTag = hasEndTag;
    }
}
