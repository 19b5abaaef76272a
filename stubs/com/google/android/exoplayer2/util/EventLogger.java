// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.util;

import android.util.Log;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

/** Logs the player's events. */
public class EventLogger implements AnalyticsListener {

    private static final String TAG = "EventLogger";

    /**
     * Only state changes and errors are logged; ExoPlayer's logger covers most analytics events
     * and prints the selected tracks.
     */
    public EventLogger(DefaultTrackSelector trackSelector) {
    }

    @Override
    public void onPlayerStateChanged(EventTime eventTime, boolean playWhenReady, int playbackState) {
        Log.d(TAG, "state [" + eventTime.currentPlaybackPositionMs + ", " + playWhenReady + ", " + playbackState + "]");
    }

    @Override
    public void onPlayerError(EventTime eventTime, StreaksExoPlaybackException error) {
        Log.e(TAG, "playerFailed [" + eventTime.currentPlaybackPositionMs + "]", error);
    }
}
