// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class DefaultHlsPlaylistTracker implements StreaksHlsPlaylistTracker {

    public static final StreaksHlsPlaylistTracker.Factory FACTORY = new StreaksHlsPlaylistTracker.Factory() {
    };

    /**
     * This constructor ignores its arguments and tracks no playlists, unlike ExoPlayer's tracker,
     * which loads and refreshes them.
     */
    public DefaultHlsPlaylistTracker(DefaultHlsDataSourceFactory dataSourceFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
            DefaultHlsPlaylistParserFactory playlistParserFactory) {
    }
}
