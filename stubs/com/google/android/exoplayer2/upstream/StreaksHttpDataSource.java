// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Reads a URL over HTTP(S). */
public final class StreaksHttpDataSource implements DataSource {

    private final String userAgent;
    private HttpURLConnection connection;
    private InputStream inputStream;

    private final RequestProperties requestProperties;

    public StreaksHttpDataSource(String userAgent) {
        this(userAgent, new RequestProperties());
    }

    public StreaksHttpDataSource(String userAgent, RequestProperties requestProperties) {
        this.userAgent = userAgent;
        this.requestProperties = requestProperties;
    }

    /** Headers sent with every request. */
    public static final class RequestProperties {

        private final java.util.Map<String, String> properties = new java.util.HashMap<>();

        public synchronized void set(String name, String value) {
            properties.put(name, value);
        }

        synchronized java.util.Map<String, String> getSnapshot() {
            return new java.util.HashMap<>(properties);
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        try {
            connection = (HttpURLConnection) new URL(dataSpec.uri.toString()).openConnection();
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            for (java.util.Map.Entry<String, String> property : requestProperties.getSnapshot().entrySet()) {
                connection.setRequestProperty(property.getKey(), property.getValue());
            }
            // FLAG_ALLOW_GZIP is not read; ExoPlayer sends Accept-Encoding: identity unless it is
            // set.
            if (dataSpec.absoluteStreamPosition != 0 || dataSpec.length != -1) {
                connection.setRequestProperty("Range", "bytes=" + dataSpec.absoluteStreamPosition + "-"
                        + (dataSpec.length == -1 ? "" : Long.toString(dataSpec.absoluteStreamPosition + dataSpec.length - 1)));
            }
            int code = connection.getResponseCode();
            // A bad code gives a plain HttpDataSourceException here; ExoPlayer throws
            // InvalidResponseCodeException, which carries the code and headers.
            if (code < 200 || code > 299) {
                throw new HttpDataSourceException(new IOException("Response code: " + code));
            }
            // A 200 reply to a range request is read from byte 0 here; ExoPlayer's HTTP source
            // skips to the requested position itself.
            inputStream = connection.getInputStream();
            return connection.getContentLengthLong();
        } catch (HttpDataSourceException e) {
            throw e;
        } catch (IOException e) {
            throw new HttpDataSourceException(e);
        }
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        try {
            return inputStream.read(buffer, offset, length);
        } catch (IOException e) {
            throw new HttpDataSourceException(e);
        }
    }

    @Override
    public void close() throws IOException {
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } finally {
            inputStream = null;
            if (connection != null) {
                connection.disconnect();
                connection = null;
            }
        }
    }

    public static class HttpDataSourceException extends IOException {

        public HttpDataSourceException(IOException cause) {
            super(cause);
        }
    }
}
