// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import com.google.android.exoplayer2.upstream.DataSource;

import java.util.UUID;

/** Asks the licence server by HTTP; the stand-in never needs a licence, so it asks nothing. */
public final class HttpMediaDrmCallback implements MediaDrmCallback {

    public final String defaultLicenseUrl;
    public final boolean forceDefaultLicenseUrl;

    /**
     * The data source factory is dropped; ExoPlayer's callback uses it to post key requests.
     */
    public HttpMediaDrmCallback(String defaultLicenseUrl, boolean forceDefaultLicenseUrl, DataSource.Factory dataSourceFactory) {
        this.defaultLicenseUrl = defaultLicenseUrl;
        this.forceDefaultLicenseUrl = forceDefaultLicenseUrl;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, byte[] request) {
        return new byte[0];
    }
}
