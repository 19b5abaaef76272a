// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.source.chunk.ChunkExtractorWrapper;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.source.dash.manifest.Period;
import com.google.android.exoplayer2.source.dash.manifest.Representation;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceInputStream;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.IOException;

/** Loads DASH manifests and what their streams carry. */
public final class DashUtil {

    private DashUtil() {}

    public static DashManifest loadManifest(DataSource dataSource, Uri uri) throws IOException {
        DataSourceInputStream inputStream = new DataSourceInputStream(dataSource, new DataSpec(uri));
        try {
            return new DashManifestParser().parse(uri, inputStream);
        } finally {
            inputStream.close();
        }
    }

    /** The stand-in reads no media, so it finds no DRM data in a stream's initialization segment. */
    public static DrmInitData loadDrmInitData(DataSource dataSource, Period period, int trackType) {
        return null;
    }

    /** The stand-in reads no media, so it has no chunk index to give. */
    public static ChunkExtractorWrapper loadInitializationData(DataSource dataSource, int trackType,
            Representation representation, boolean loadIndex) {
        return null;
    }
}
