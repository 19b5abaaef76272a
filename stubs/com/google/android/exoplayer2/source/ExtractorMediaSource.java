// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

/** A progressive file: the stand-in reads none of it, so its length is unknown. */
public final class ExtractorMediaSource extends ManifestLoadingSource {

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory, DefaultExtractorsFactory extractorsFactory,
            Handler eventHandler, Object eventListener) {
        // Drops the data source factory, so nothing is read, unlike ExoPlayer's.
        super(uri, null);
    }

    @Override
    protected ManifestInfo parse(Uri uri, String manifest) {
        return new ManifestInfo(C.TIME_UNSET, false);
    }
}
