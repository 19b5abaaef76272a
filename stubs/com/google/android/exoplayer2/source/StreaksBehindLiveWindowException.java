// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

/** The playback position fell behind a live stream's window. */
public final class StreaksBehindLiveWindowException extends java.io.IOException {

    public StreaksBehindLiveWindowException() {
        super();
    }
}
