// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSourceFactory implements DataSource.Factory {

    private final String userAgent;
    private final StreaksHttpDataSource.RequestProperties defaultRequestProperties = new StreaksHttpDataSource.RequestProperties();

    public DefaultHttpDataSourceFactory(String userAgent, Object listener, int connectTimeoutMillis, int readTimeoutMillis,
            boolean allowCrossProtocolRedirects) {
        // The listener, timeouts and allowCrossProtocolRedirects are dropped; ExoPlayer hands them
        // to every source it creates.
        this.userAgent = userAgent;
    }

    @Override
    public DataSource createDataSource() {
        return new StreaksHttpDataSource(userAgent, defaultRequestProperties);
    }

    public StreaksHttpDataSource.RequestProperties getDefaultRequestProperties() {
        return defaultRequestProperties;
    }
}
