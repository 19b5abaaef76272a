// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;

/** Reads over HTTP(S) with the given headers. */
public final class DefaultHttpDataSource implements DataSource {

    private final StreaksHttpDataSource dataSource;

    public DefaultHttpDataSource(String userAgent, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects, StreaksHttpDataSource.RequestProperties defaultRequestProperties) {
        // Both timeouts and allowCrossProtocolRedirects are ignored; ExoPlayer sets the timeouts
        // on each connection.
        this.dataSource = new StreaksHttpDataSource(userAgent,
                defaultRequestProperties == null ? new StreaksHttpDataSource.RequestProperties() : defaultRequestProperties);
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        return dataSource.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        return dataSource.read(buffer, offset, length);
    }

    @Override
    public void close() throws IOException {
        dataSource.close();
    }
}
