// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash;

import com.google.android.exoplayer2.upstream.DataSource;

public final class DefaultDashChunkSource {

    private DefaultDashChunkSource() {
    }

    public static final class Factory implements DashChunkSource.Factory {

        /**
         * The data source factory is ignored, while ExoPlayer's factory keeps it to load chunks.
         */
        public Factory(DataSource.Factory dataSourceFactory) {
        }
    }
}
