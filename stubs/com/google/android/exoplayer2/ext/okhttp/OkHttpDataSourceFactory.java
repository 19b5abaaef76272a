// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.ext.okhttp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.StreaksHttpDataSource;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Data sources that read over the given OkHttp client. */
public final class OkHttpDataSourceFactory implements DataSource.Factory {

    private final OkHttpClient client;
    private final String userAgent;

    public OkHttpDataSourceFactory(OkHttpClient client, String userAgent) {
        this.client = client;
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new DataSource() {
            private Response response;
            private InputStream in;

            @Override
            public long open(DataSpec dataSpec) throws IOException {
                // Only the data spec's URI is used; its position and length are ignored, so the
                // whole resource is always requested, unlike ExoPlayer's OkHttp data source, which
                // sends a Range header for them.
                Request.Builder request = new Request.Builder().url(dataSpec.uri.toString());
                if (userAgent != null) {
                    request.header("User-Agent", userAgent);
                }
                response = client.newCall(request.build()).execute();
                if (!response.isSuccessful()) {
                    IOException cause = new IOException("Response code: " + response.code());
                    response.close();
                    throw new StreaksHttpDataSource.HttpDataSourceException(cause);
                }
                in = response.body().byteStream();
                return response.body().contentLength();
            }

            @Override
            public int read(byte[] buffer, int offset, int length) throws IOException {
                return in.read(buffer, offset, length);
            }

            @Override
            public void close() {
                if (response != null) {
                    response.close();
                    response = null;
                }
            }
        };
    }
}
