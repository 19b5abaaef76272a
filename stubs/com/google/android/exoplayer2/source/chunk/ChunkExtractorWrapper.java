// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.chunk;

/** What reading a chunk's initialization data found: its seek map (a ChunkIndex for indexed streams). */
public final class ChunkExtractorWrapper {

    public final Object seekMap;

    /**
     * This constructor takes the seek map as is, while ExoPlayer's wrapper finds it by running an
     * extractor over the chunk.
     */
    public ChunkExtractorWrapper(Object seekMap) {
        this.seekMap = seekMap;
    }
}
