// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist;

/** The manifest of an HLS window: its media playlist. */
public final class HlsManifest {

    public final HlsMediaPlaylist mediaPlaylist;

    /**
     * This stub holds no master playlist, unlike ExoPlayer's HlsManifest.
     */
    public HlsManifest(HlsMediaPlaylist mediaPlaylist) {
        this.mediaPlaylist = mediaPlaylist;
    }
}
