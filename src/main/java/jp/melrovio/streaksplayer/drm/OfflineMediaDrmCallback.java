/*
 * Sends the key requests of downloaded media to one licence URL through ExoPlayer's
 * HttpMediaDrmCallback, built over the caller's data source factory.
 */
package jp.melrovio.streaksplayer.drm;

import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.drm.MediaDrmCallback;
import com.google.android.exoplayer2.upstream.DataSource;

import java.util.UUID;

/**
 * Licence requests of downloaded media: they go to the licence URL over the given data sources.
 */
public class OfflineMediaDrmCallback implements MediaDrmCallback {

    private final HttpMediaDrmCallback httpCallback;

    public OfflineMediaDrmCallback(DataSource.Factory dataSourceFactory, String licenseUrl) {
        // true makes licenseUrl take the place of any licence URL carried in the key request.
        this.httpCallback = new HttpMediaDrmCallback(licenseUrl, true, dataSourceFactory);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, byte[] request) throws Exception {
        return httpCallback.executeKeyRequest(uuid, request);
    }
}
