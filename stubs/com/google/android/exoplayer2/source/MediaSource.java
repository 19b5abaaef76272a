// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.Timeline;

import java.io.IOException;

/** Media the player plays: it tells its caller the timeline once it has read it. */
public interface MediaSource {

    interface MediaSourceCaller {
        void onSourceInfoRefreshed(MediaSource source, Timeline timeline);
    }

    /** Starts reading; the caller hears the timeline on the thread that called this. */
    void prepareSource(MediaSourceCaller caller);

    /** Throws what stopped the source from reading its timeline, if anything did. */
    void maybeThrowSourceInfoRefreshError() throws IOException;

    void releaseSource(MediaSourceCaller caller);
}
