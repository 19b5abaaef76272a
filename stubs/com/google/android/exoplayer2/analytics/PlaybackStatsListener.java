// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.analytics;

/** Counts the time the player spends playing (the stand-in tracks only that state). */
public class PlaybackStatsListener implements AnalyticsListener {

    public interface Callback {
        void onPlaybackStatsReady(AnalyticsListener.EventTime eventTime, PlaybackStats playbackStats);
    }

    private final long[] durationsMs = new long[16];
    private long playingSinceMs = -1;

    /**
     * Both arguments are ignored and the callback is never called in this stub, where ExoPlayer
     * hands each finished session's stats to it.
     */
    public PlaybackStatsListener(boolean keepHistory, Callback callback) {
    }

    public PlaybackStats getPlaybackStats() {
        long[] copy = durationsMs.clone();
        if (playingSinceMs >= 0) {
            copy[PlaybackStats.PLAYBACK_STATE_PLAYING] += android.os.SystemClock.elapsedRealtime() - playingSinceMs;
        }
        return new PlaybackStats(copy);
    }

    @Override
    public void onIsPlayingChanged(EventTime eventTime, boolean isPlaying) {
        if (isPlaying && playingSinceMs < 0) {
            playingSinceMs = eventTime.realtimeMs;
        } else if (!isPlaying && playingSinceMs >= 0) {
            durationsMs[PlaybackStats.PLAYBACK_STATE_PLAYING] += eventTime.realtimeMs - playingSinceMs;
            playingSinceMs = -1;
        }
    }
}
