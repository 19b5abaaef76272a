// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Reads the bytes of a URI. */
public interface DataSource {

    interface Factory {
        DataSource createDataSource();
    }

    /** Opens the data and gives its length, or -1 when unknown. */
    long open(DataSpec dataSpec) throws IOException;

    /** Up to length bytes into buffer, or -1 at the end. */
    int read(byte[] buffer, int offset, int length) throws IOException;

    /**
     * This stub declares no getUri or addTransferListener, which ExoPlayer's DataSource has.
     */
    void close() throws IOException;
}
