// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

/** Gives the sessions that decrypt protected media; the stand-in decrypts nothing. */
public interface DrmSessionManager<T> {

    DrmSessionManager<FrameworkMediaCrypto> DUMMY = new DrmSessionManager<FrameworkMediaCrypto>() {
    };
}
