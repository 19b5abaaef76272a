// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.ManifestLoadingSource;
import com.google.android.exoplayer2.source.StreaksUnrecognizedInputFormatException;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

import com.google.android.exoplayer2.upstream.DataSource;

import java.io.IOException;
import java.util.List;

/**
 * An HLS stream: reads the playlist through its data source (following a master playlist to its
 * first variant) and gives a timeline as long as the sum of the segments' #EXTINF durations.
 * It reads no segment.
 */
public final class HlsMediaSource extends ManifestLoadingSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;
        private HlsExtractorFactory extractorFactory = HlsExtractorFactory.DEFAULT;
        private DrmSessionManager<?> drmSessionManager = DrmSessionManager.DUMMY;
        private List<?> tagSearchers;
        private boolean replaceUrlIfLoadFailed;
        private boolean createCalled;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public Factory setExtractorFactory(HlsExtractorFactory extractorFactory) {
            com.google.android.exoplayer2.util.Assertions.checkState(!createCalled);
            this.extractorFactory = extractorFactory;
            return this;
        }

        public Factory setDrmSessionManager(DrmSessionManager<?> drmSessionManager) {
            this.drmSessionManager = drmSessionManager;
            return this;
        }

        /** Searchers of the playlists' custom tags. */
        public Factory setTagSearchers(List<?> tagSearchers) {
            this.tagSearchers = tagSearchers;
            return this;
        }

        /** Whether a failed load retries its URL with the alternatives the playlist gives. */
        public Factory setReplaceUrlIfLoadFailed(boolean replaceUrlIfLoadFailed) {
            this.replaceUrlIfLoadFailed = replaceUrlIfLoadFailed;
            return this;
        }

        public HlsMediaSource createMediaSource(Uri playlistUri) {
            createCalled = true;
            return new HlsMediaSource(playlistUri, new DefaultHlsDataSourceFactory(dataSourceFactory), extractorFactory,
                    new DefaultCompositeSequenceableLoaderFactory(), drmSessionManager, new DefaultLoadErrorHandlingPolicy(), null, false, 1,
                    false, null, replaceUrlIfLoadFailed, tagSearchers, null);
        }
    }

    public HlsMediaSource(Uri uri, DefaultHlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory,
            DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, DrmSessionManager<?> drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, DefaultHlsPlaylistTracker playlistTracker,
            boolean allowChunklessPreparation, int metadataType, boolean useSessionKeys, Object tag, boolean streaksOption,
            Object streaksListener, Object streaksHandler) {
        // Every argument except the URI and the wrapped data source factory is ignored, so
        // extractor, DRM, tracker and tag settings change nothing here.
        super(uri, dataSourceFactory.dataSourceFactory);
    }

    @Override
    protected ManifestInfo parse(Uri playlistUri, String playlist) throws IOException {
        if (!playlist.startsWith("#EXTM3U")) {
            throw new StreaksUnrecognizedInputFormatException("Not an HLS playlist: " + playlistUri);
        }
        String[] lines = playlist.split("\\r?\\n");
        for (int i = 0; i < lines.length - 1; i++) {
            // Only the first EXT-X-STREAM-INF variant is followed, resolved against the playlist
            // URI and loaded again, while ExoPlayer chooses among variants adaptively.
            if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                Uri variant = Uri.parse(java.net.URI.create(playlistUri.toString()).resolve(lines[i + 1].trim()).toString());
                return parse(variant, load(variant));
            }
        }
        long durationUs = 0;
        boolean ended = false;
        for (String line : lines) {
            if (line.startsWith("#EXTINF:")) {
                String value = line.substring(8);
                int comma = value.indexOf(',');
                // For example, #EXTINF:9.009,title adds 9.009 * 1000000 = 9009000 µs, and a value
                // with no comma is read whole.
                durationUs += (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * C.MICROS_PER_SECOND);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
        }
        // A playlist without #EXT-X-ENDLIST is reported as live.
        return new ManifestInfo(durationUs, !ended);
    }
}
