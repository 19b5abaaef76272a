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

    public static final class Factory {

        private final DashChunkSource.Factory chunkSourceFactory;
        private final DataSource.Factory manifestDataSourceFactory;
        private DrmSessionManager<?> drmSessionManager = DrmSessionManager.DUMMY;
        private boolean replaceUrlIfLoadFailed;
        private boolean videoFrameSync;

        public Factory(DashChunkSource.Factory chunkSourceFactory, DataSource.Factory manifestDataSourceFactory) {
            this.chunkSourceFactory = chunkSourceFactory;
            this.manifestDataSourceFactory = manifestDataSourceFactory;
        }

        public Factory setDrmSessionManager(DrmSessionManager<?> drmSessionManager) {
            this.drmSessionManager = drmSessionManager;
            return this;
        }

        /** Whether a failed load retries its URL with the alternatives the manifest gives. */
        public Factory setReplaceUrlIfLoadFailed(boolean replaceUrlIfLoadFailed) {
            this.replaceUrlIfLoadFailed = replaceUrlIfLoadFailed;
            return this;
        }

        /** Whether video frames are kept in step across representations. */
        public Factory setVideoFrameSync(boolean videoFrameSync) {
            this.videoFrameSync = videoFrameSync;
            return this;
        }

        public DashMediaSource createMediaSource(Uri manifestUri) {
            return new DashMediaSource(null, manifestUri, manifestDataSourceFactory, new DashManifestParser(), chunkSourceFactory,
                    new DefaultCompositeSequenceableLoaderFactory(), drmSessionManager, new DefaultLoadErrorHandlingPolicy(), 30000,
                    false, null, replaceUrlIfLoadFailed, videoFrameSync, null);
        }
    }

    private static final Pattern DURATION = Pattern.compile("mediaPresentationDuration=\"PT(?:(\\d+(?:\\.\\d+)?)H)?(?:(\\d+(?:\\.\\d+)?)M)?(?:(\\d+(?:\\.\\d+)?)S)?\"");

    public DashMediaSource(Object manifest, Uri manifestUri, DataSource.Factory manifestDataSourceFactory, DashManifestParser manifestParser,
            DashChunkSource.Factory chunkSourceFactory, DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
            DrmSessionManager<?> drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, long livePresentationDelayMs,
            boolean livePresentationDelayOverridesManifest, Object tag, boolean streaksOption1, boolean streaksOption2, Object streaksOption3) {
        // Every argument except the URI and the manifest data source factory is ignored, so DRM,
        // chunk source and live-delay settings change nothing here.
        super(manifestUri, manifestDataSourceFactory);
    }

    @Override
    protected ManifestInfo parse(Uri uri, String manifest) {
        // Only the mediaPresentationDuration attribute is matched, where ExoPlayer parses the
        // whole MPD; if it is absent, the duration is unset and the stream counts as live only
        // when the text contains type="dynamic".
        Matcher m = DURATION.matcher(manifest);
        if (!m.find()) {
            return new ManifestInfo(com.google.android.exoplayer2.C.TIME_UNSET, manifest.contains("type=\"dynamic\""));
        }
        double seconds = 0;
        for (int i = 1; i <= 3; i++) {
            // For example, PT1H2M3.5S gives ((0*60+1)*60+2)*60+3.5 = 3723.5 seconds, which is
            // 3723500000 µs.
            seconds = seconds * 60 + (m.group(i) == null ? 0 : Double.parseDouble(m.group(i)));
        }
        // Whenever a duration is found, the stream is reported as not live, even if the MPD says
        // it is dynamic.
        return new ManifestInfo((long) (seconds * 1000000), false);
    }
}
