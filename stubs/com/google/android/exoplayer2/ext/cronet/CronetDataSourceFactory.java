// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.ext.cronet;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.concurrent.Executor;

/** Without a Cronet engine every data source comes from the fallback factory. */
public final class CronetDataSourceFactory implements DataSource.Factory {

    private final DataSource.Factory fallbackFactory;

    public CronetDataSourceFactory(CronetEngineWrapper cronetEngineWrapper, Executor executor, int connectTimeoutMs, int readTimeoutMs,
            boolean resetTimeoutOnRedirects, DataSource.Factory fallbackFactory) {
        this.fallbackFactory = fallbackFactory;
    }

    /**
     * Always the fallback here; ExoPlayer uses it only when the wrapper holds no Cronet engine.
     */
    @Override
    public DataSource createDataSource() {
        return fallbackFactory.createDataSource();
    }
}
