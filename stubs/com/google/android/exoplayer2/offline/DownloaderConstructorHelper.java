// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.offline;

import com.google.android.exoplayer2.upstream.DataSource;

/** What a downloader reads with. */
public final class DownloaderConstructorHelper {

    private final DataSource.Factory upstreamFactory;

    public DownloaderConstructorHelper(DataSource.Factory upstreamFactory) {
        this.upstreamFactory = upstreamFactory;
    }

    /**
     * No cache sits in between, unlike ExoPlayer's helper.
     */
    public DataSource createDataSource() {
        return upstreamFactory.createDataSource();
    }
}
