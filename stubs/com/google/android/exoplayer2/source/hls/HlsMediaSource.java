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

import java.io.IOException;

/**
 * An HLS stream: reads the playlist through its data source (following a master playlist to its
 * first variant) and gives a timeline as long as the sum of the segments' #EXTINF durations.
 * It reads no segment.
 */
public final class HlsMediaSource extends ManifestLoadingSource {

    public HlsMediaSource(Uri uri, DefaultHlsDataSourceFactory dataSourceFactory, HlsExtractorFactory extractorFactory,
            DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory, DrmSessionManager<?> drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, DefaultHlsPlaylistTracker playlistTracker,
            boolean allowChunklessPreparation, int metadataType, boolean useSessionKeys, Object tag, boolean streaksOption,
            Object streaksListener, Object streaksHandler) {
        super(uri, dataSourceFactory.dataSourceFactory);
    }

    @Override
    protected ManifestInfo parse(Uri playlistUri, String playlist) throws IOException {
        if (!playlist.startsWith("#EXTM3U")) {
            throw new StreaksUnrecognizedInputFormatException("Not an HLS playlist: " + playlistUri);
        }
        String[] lines = playlist.split("\\r?\\n");
        for (int i = 0; i < lines.length - 1; i++) {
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
                durationUs += (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * C.MICROS_PER_SECOND);
            } else if (line.startsWith("#EXT-X-ENDLIST")) {
                ended = true;
            }
        }
        return new ManifestInfo(durationUs, !ended);
    }
}
