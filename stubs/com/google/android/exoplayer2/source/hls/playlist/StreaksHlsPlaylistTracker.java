// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

/** Keeps an HLS stream's playlists fresh. */
public interface StreaksHlsPlaylistTracker {

    interface Factory {
    }
}
