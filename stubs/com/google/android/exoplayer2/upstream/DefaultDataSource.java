// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;

/** Reads local files (file: or no scheme) itself and everything else over HTTP(S) or through a base data source. */
public final class DefaultDataSource implements DataSource {

    private final String userAgent;
    private final DataSource baseDataSource;
    private DataSource current;
    private RandomAccessFile file;
    private long fileBytesRemaining;

    /**
     * allowCrossProtocolRedirects is ignored; HttpURLConnection, used for HTTP here, never follows
     * redirects between http and https.
     */
    public DefaultDataSource(Context context, String userAgent, boolean allowCrossProtocolRedirects) {
        this.userAgent = userAgent;
        this.baseDataSource = null;
    }

    /** Files itself, everything else through baseDataSource. */
    public DefaultDataSource(Context context, DataSource baseDataSource) {
        this.userAgent = null;
        this.baseDataSource = baseDataSource;
    }

    @Override
    public long open(DataSpec dataSpec) throws IOException {
        String scheme = dataSpec.uri.getScheme();
        // content: and asset: URIs go to the HTTP or base source here; ExoPlayer's
        // DefaultDataSource reads them through sources of their own.
        if (scheme == null || "file".equals(scheme)) {
            file = new RandomAccessFile(dataSpec.uri.getPath(), "r");
            file.seek(dataSpec.absoluteStreamPosition);
            fileBytesRemaining = dataSpec.length == -1 ? file.length() - dataSpec.absoluteStreamPosition : dataSpec.length;
            return fileBytesRemaining;
        }
        current = baseDataSource != null ? baseDataSource : new StreaksHttpDataSource(userAgent);
        return current.open(dataSpec);
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (file == null) {
            return current.read(buffer, offset, length);
        }
        if (fileBytesRemaining == 0) {
            return -1;
        }
        int read = file.read(buffer, offset, (int) Math.min(fileBytesRemaining, length));
        if (read > 0) {
            fileBytesRemaining -= read;
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        try {
            if (file != null) {
                file.close();
            }
            if (current != null) {
                current.close();
            }
        } finally {
            file = null;
            current = null;
        }
    }
}
