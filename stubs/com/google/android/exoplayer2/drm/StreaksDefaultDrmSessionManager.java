// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

import android.os.Handler;

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** The DRM sessions of protected media; the stand-in decrypts nothing and keeps its settings. */
public final class StreaksDefaultDrmSessionManager<T> implements DrmSessionManager<T> {

    public static final int MODE_PLAYBACK = 0;
    public static final int MODE_QUERY = 1;

    public final UUID uuid;
    public final MediaDrmCallback callback;
    private int securityLevel;
    private int mode = MODE_PLAYBACK;
    private Map<?, ?> offlineLicenseKeys;

    public StreaksDefaultDrmSessionManager(UUID uuid, ExoMediaDrm.Provider<?> exoMediaDrmProvider, MediaDrmCallback callback,
            HashMap<?, ?> optionalKeyRequestParameters, boolean multiSession, int[] useDrmSessionsForClearContentTrackTypes,
            boolean playClearSamplesWithoutKeys, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, Object streaksOption) {
        this.uuid = uuid;
        this.callback = callback;
    }

    /**
     * Drops the listener in this stub, so no DRM event ever reaches it; ExoPlayer's session
     * manager registers it and calls it on the handler.
     */
    public void addListener(Handler handler, DefaultDrmSessionEventListener eventListener) {
    }

    /** The Widevine security level the sessions ask for. */
    public void setSecurityLevel(int securityLevel) {
        this.securityLevel = securityLevel;
    }

    /** Plays (mode 0) or uses the offline licence keys given (mode 1). */
    public void setMode(int mode, Map<?, ?> offlineLicenseKeys) {
        this.mode = mode;
        this.offlineLicenseKeys = offlineLicenseKeys;
    }
}
