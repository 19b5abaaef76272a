// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

import java.io.IOException;

/** A data source that counts the bytes read through it and remembers the URI last opened. */
public final class StatsDataSource implements DataSource {

    private final DataSource dataSource;
    private long bytesRead;
    private Uri lastOpenedUri = Uri.EMPTY;

    public StatsDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
    }

    public void resetBytesRead() {
        bytesRead = 0;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public Uri getLastOpenedUri() {
        return lastOpenedUri;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        // Keeps the requested URI; ExoPlayer's class overwrites it after opening with the wrapped
        // source's getUri(), which can differ after a redirect.
        lastOpenedUri = dataSpec.uri;
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int read = dataSource.read(buffer, offset, length);
        if (read != -1) {
            bytesRead += read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
