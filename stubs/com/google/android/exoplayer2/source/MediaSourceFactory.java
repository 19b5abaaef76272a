// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public interface MediaSourceFactory {

    MediaSourceFactory setDrmSessionManager(DrmSessionManager<?> drmSessionManager);

    MediaSourceFactory setStreamKeys(List<StreamKey> streamKeys);

    MediaSource createMediaSource(Uri uri);

    int[] getSupportedTypes();
}
