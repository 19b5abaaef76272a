// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.offline.FilterableManifest;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

/** An HLS playlist (master or media) and the URI it was read from. */
public abstract class HlsPlaylist implements FilterableManifest<HlsPlaylist> {

    public final String baseUri;

    protected HlsPlaylist(String baseUri) {
        this.baseUri = baseUri;
    }

    /** The stand-in keeps every stream. */
    @Override
    public HlsPlaylist copy(List<StreamKey> streamKeys) {
        // In the library, a master playlist's copy keeps only the variants and renditions the keys
        // name.
        return this;
    }
}
