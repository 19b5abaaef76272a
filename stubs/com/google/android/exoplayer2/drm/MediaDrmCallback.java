// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import java.util.UUID;

/** Gets a DRM scheme's licences. */
public interface MediaDrmCallback {

    byte[] executeKeyRequest(UUID uuid, byte[] request) throws Exception;
}
