// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** The DRM scheme data a stream carries (its pssh). */
public final class DrmInitData {

    public final UUID uuid;
    public final byte[] data;

    public DrmInitData(UUID uuid, byte[] data) {
        this.uuid = uuid;
        this.data = data;
    }
}
