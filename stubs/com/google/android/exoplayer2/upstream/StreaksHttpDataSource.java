// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads a URL over HTTP(S). */
public final class StreaksHttpDataSource {

    private final String userAgent;

    public StreaksHttpDataSource(String userAgent) {
        this.userAgent = userAgent;
    }

    /** The whole body of the URL; a status other than 2xx throws. */
    public byte[] readAll(String url) throws HttpDataSourceException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            int code = connection.getResponseCode();
            if (code < 200 || code > 299) {
                throw new HttpDataSourceException(new IOException("Response code: " + code));
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                }
                return out.toByteArray();
            }
        } catch (IOException e) {
            throw e instanceof HttpDataSourceException ? (HttpDataSourceException) e : new HttpDataSourceException(e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    public static class HttpDataSourceException extends IOException {

        public HttpDataSourceException(IOException cause) {
            super(cause);
        }
    }
}
