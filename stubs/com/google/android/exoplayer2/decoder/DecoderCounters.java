// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.decoder;

public final class DecoderCounters {

    public int renderedOutputBufferCount;
    public int droppedBufferCount;
}
