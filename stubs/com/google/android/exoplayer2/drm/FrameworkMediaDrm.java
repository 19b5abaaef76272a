// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import android.media.MediaDrm;

import java.util.UUID;

/** The device's DRM scheme: its properties only. */
public final class FrameworkMediaDrm {

    private final MediaDrm mediaDrm;

    private FrameworkMediaDrm(UUID uuid) throws Exception {
        this.mediaDrm = new MediaDrm(uuid);
    }

    public static FrameworkMediaDrm newInstance(UUID uuid) throws Exception {
        return new FrameworkMediaDrm(uuid);
    }

    /**
     * Gives null for every UUID in this stub; ExoPlayer's provider acquires a FrameworkMediaDrm
     * for the scheme.
     */
    public static final ExoMediaDrm.Provider<FrameworkMediaCrypto> DEFAULT_PROVIDER = uuid -> null;

    public String getPropertyString(String propertyName) {
        return mediaDrm.getPropertyString(propertyName);
    }

    public void release() {
        mediaDrm.release();
    }
}
