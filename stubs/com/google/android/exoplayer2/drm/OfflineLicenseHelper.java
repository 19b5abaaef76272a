// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.HashMap;
import java.util.UUID;

/** Downloads offline licences through a licence callback (the stand-in sends the stream's DRM data as the key request). */
public final class OfflineLicenseHelper<T> {

    private final UUID uuid;
    private final MediaDrmCallback callback;

    public OfflineLicenseHelper(UUID uuid, ExoMediaDrm.Provider<T> mediaDrmProvider, MediaDrmCallback callback,
            HashMap<String, String> optionalKeyRequestParameters) {
        this.uuid = uuid;
        this.callback = callback;
    }

    /**
     * Returns the callback's response itself; ExoPlayer's helper opens a DRM session and returns
     * the offline key set ID instead.
     */
    public synchronized byte[] downloadLicense(DrmInitData drmInitData) throws Exception {
        return callback.executeKeyRequest(uuid, drmInitData.data);
    }

    /** The fork's download at a given security level; the stand-in's devices have one. */
    public synchronized byte[] downloadLicense(DrmInitData drmInitData, int securityLevel) throws Exception {
        return downloadLicense(drmInitData);
    }

    public void release() {
    }
}
