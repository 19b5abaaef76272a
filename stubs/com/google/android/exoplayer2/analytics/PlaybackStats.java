// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.analytics;

/** Time a playback spent in each state. */
public final class PlaybackStats {

    public static final int PLAYBACK_STATE_PLAYING = 3;

    private final long[] playbackStateDurationsMs;

    PlaybackStats(long[] playbackStateDurationsMs) {
        this.playbackStateDurationsMs = playbackStateDurationsMs;
    }

    public long getPlaybackStateDurationMs(int playbackState) {
        return playbackStateDurationsMs[playbackState];
    }
}
