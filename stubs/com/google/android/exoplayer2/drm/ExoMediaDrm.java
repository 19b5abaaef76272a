// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** A DRM scheme of the device. */
public interface ExoMediaDrm<T> {

    interface Provider<T> {
        ExoMediaDrm<T> acquireExoMediaDrm(UUID uuid);
    }
}
