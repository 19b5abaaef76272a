// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.smoothstreaming;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ManifestLoadingSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.StreaksSsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A Smooth Streaming stream: its timeline is the manifest's Duration over its TimeScale. */
public final class SsMediaSource extends ManifestLoadingSource {

    public SsMediaSource(Object manifest, Uri manifestUri, DataSource.Factory manifestDataSourceFactory, StreaksSsManifestParser manifestParser,
            DefaultSsChunkSource.Factory chunkSourceFactory, DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
            DrmSessionManager<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, long livePresentationDelayMs, Object tag) {
        // Only the URI and the manifest data source factory are passed on; the manifest, parser,
        // chunk source, DRM manager, error policy, live delay and tag are ignored, while the
        // library uses them all.
        super(manifestUri, manifestDataSourceFactory);
    }

    @Override
    protected ManifestInfo parse(Uri uri, String manifest) {
        Matcher duration = Pattern.compile("Duration=\"(\\d+)\"").matcher(manifest);
        Matcher timeScale = Pattern.compile("TimeScale=\"(\\d+)\"").matcher(manifest);
        long scale = timeScale.find() ? Long.parseLong(timeScale.group(1)) : 10000000L;
        boolean live = manifest.contains("IsLive=\"TRUE\"") || manifest.contains("IsLive=\"true\"");
        if (!duration.find()) {
            return new ManifestInfo(com.google.android.exoplayer2.C.TIME_UNSET, live);
        }
        return new ManifestInfo(Long.parseLong(duration.group(1)) * 1000000L / scale, live);
    }
}
