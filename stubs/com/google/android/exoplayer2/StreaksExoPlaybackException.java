// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

/** A playback failure reported to the player's listeners. */
public final class StreaksExoPlaybackException extends Exception {

    public static final int TYPE_SOURCE = 0;
    public static final int TYPE_RENDERER = 1;
    public static final int TYPE_UNEXPECTED = 2;

    public final int type;

    public StreaksExoPlaybackException(int type, Throwable cause) {
        super(cause);
        this.type = type;
    }

    public static StreaksExoPlaybackException createForSource(java.io.IOException cause) {
        return new StreaksExoPlaybackException(TYPE_SOURCE, cause);
    }
}
