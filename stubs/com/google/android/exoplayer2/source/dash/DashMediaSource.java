// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.dash;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ManifestLoadingSource;
import com.google.android.exoplayer2.source.dash.manifest.DashManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A DASH stream: its timeline is the MPD's mediaPresentationDuration; no segment is read. */
public final class DashMediaSource extends ManifestLoadingSource {

    private static final Pattern DURATION = Pattern.compile("mediaPresentationDuration=\"PT(?:(\\d+(?:\\.\\d+)?)H)?(?:(\\d+(?:\\.\\d+)?)M)?(?:(\\d+(?:\\.\\d+)?)S)?\"");

    public DashMediaSource(Object manifest, Uri manifestUri, DataSource.Factory manifestDataSourceFactory, DashManifestParser manifestParser,
            Object chunkSourceFactory, DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
            DrmSessionManager<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, long livePresentationDelayMs,
            boolean livePresentationDelayOverridesManifest, Object tag, boolean streaksOption1, boolean streaksOption2, Object streaksOption3) {
        super(manifestUri, manifestDataSourceFactory);
    }

    @Override
    protected ManifestInfo parse(Uri uri, String manifest) {
        Matcher m = DURATION.matcher(manifest);
        if (!m.find()) {
            return new ManifestInfo(com.google.android.exoplayer2.C.TIME_UNSET, manifest.contains("type=\"dynamic\""));
        }
        double seconds = 0;
        for (int i = 1; i <= 3; i++) {
            seconds = seconds * 60 + (m.group(i) == null ? 0 : Double.parseDouble(m.group(i)));
        }
        return new ManifestInfo((long) (seconds * 1000000), false);
    }
}
