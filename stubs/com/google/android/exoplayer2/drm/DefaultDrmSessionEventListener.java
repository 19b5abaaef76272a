// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.drm;

/** Hears a DRM session manager's events. */
public interface DefaultDrmSessionEventListener {

    default void onDrmSessionAcquired() {
    }

    default void onDrmKeysLoaded(String manifestUrl) {
    }

    default void onDrmKeyLoadFailed(String manifestUrl, Exception error) {
    }

    default void onDrmSessionManagerError(Exception error) {
    }

    default void onDrmKeysRestored() {
    }

    default void onDrmKeysRemoved() {
    }

    default void onDrmSessionReleased() {
    }
}
