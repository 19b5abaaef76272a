// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.StreaksFormat;

/**
 * Declares none of ExoPlayer's load callbacks.
 */
public interface MediaSourceEventListener {

    final class LoadEventInfo {

        public final Uri uri;
        public final long elapsedRealtimeMs;
        public final long loadDurationMs;
        public final long bytesLoaded;

        /**
         * No data spec or response headers, unlike ExoPlayer's.
         */
        public LoadEventInfo(Uri uri, long elapsedRealtimeMs, long loadDurationMs, long bytesLoaded) {
            this.uri = uri;
            this.elapsedRealtimeMs = elapsedRealtimeMs;
            this.loadDurationMs = loadDurationMs;
            this.bytesLoaded = bytesLoaded;
        }
    }

    final class MediaLoadData {

        public final int dataType;
        public final int trackType;
        public final StreaksFormat trackFormat;

        public MediaLoadData(int dataType, int trackType, StreaksFormat trackFormat) {
            this.dataType = dataType;
            this.trackType = trackType;
            this.trackFormat = trackFormat;
        }
    }
}
