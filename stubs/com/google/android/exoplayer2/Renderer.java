// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

/** Renders the tracks of one type (C.TRACK_TYPE_*); the stand-in's renderers tell only that type. */
public interface Renderer {

    int getTrackType();
}
