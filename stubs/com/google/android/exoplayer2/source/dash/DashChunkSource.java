// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash;

/** Loads a DASH stream's chunks; the stand-in loads none. */
public interface DashChunkSource {

    /**
     * This interface declares no method for creating a chunk source, unlike ExoPlayer's factory.
     */
    interface Factory {
    }
}
