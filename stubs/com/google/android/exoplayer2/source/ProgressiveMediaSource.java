// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

/** A progressive file: the stand-in reads none of it, so its length is unknown. */
public final class ProgressiveMediaSource extends ManifestLoadingSource {

    public ProgressiveMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
            DrmSessionManager<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, String customCacheKey,
            int continueLoadingCheckIntervalBytes, Object tag) {
        // All arguments but the URI are dropped, so nothing is read; ExoPlayer's reads the file.
        super(uri, null);
    }

    @Override
    protected ManifestInfo parse(Uri uri, String manifest) {
        return new ManifestInfo(C.TIME_UNSET, false);
    }
}
