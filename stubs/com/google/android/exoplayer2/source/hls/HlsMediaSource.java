// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.hls;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.SinglePeriodTimeline;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * An HLS stream: reads the playlist through its data source (following a master playlist to its
 * first variant) and gives a timeline as long as the sum of the segments' #EXTINF durations.
 * It reads no segment.
 */
public final class HlsMediaSource implements MediaSource {

    public static final class Factory {

        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        public HlsMediaSource createMediaSource(Uri uri) {
            return new HlsMediaSource(uri, dataSourceFactory);
        }
    }

    private final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private volatile IOException error;
    private Thread loader;

    private HlsMediaSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    @Override
    public void prepareSource(MediaSourceCaller caller) {
        Handler handler = new Handler(Looper.myLooper());
        loader = new Thread(() -> {
            try {
                Uri playlistUri = uri;
                String playlist = load(playlistUri);
                String variant = firstVariant(playlist);
                if (variant != null) {
                    playlistUri = resolve(playlistUri, variant);
                    playlist = load(playlistUri);
                }
                long durationUs = 0;
                boolean ended = false;
                for (String line : playlist.split("\\r?\\n")) {
                    if (line.startsWith("#EXTINF:")) {
                        String value = line.substring(8);
                        int comma = value.indexOf(',');
                        durationUs += (long) (Double.parseDouble(comma >= 0 ? value.substring(0, comma) : value) * C.MICROS_PER_SECOND);
                    } else if (line.startsWith("#EXT-X-ENDLIST")) {
                        ended = true;
                    }
                }
                if (!playlist.startsWith("#EXTM3U")) {
                    throw new com.google.android.exoplayer2.source.StreaksUnrecognizedInputFormatException("Not an HLS playlist: " + playlistUri);
                }
                long finalDurationUs = durationUs;
                boolean dynamic = !ended;
                handler.post(() -> caller.onSourceInfoRefreshed(this, new SinglePeriodTimeline(finalDurationUs, !dynamic, dynamic)));
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new IOException(e);
            }
        }, "HlsMediaSource");
        loader.start();
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        if (error != null) {
            throw error;
        }
    }

    @Override
    public void releaseSource(MediaSourceCaller caller) {
        loader = null;
    }

    private String load(Uri playlistUri) throws IOException {
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(playlistUri));
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = dataSource.read(buffer, 0, buffer.length)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            dataSource.close();
        }
    }

    private static String firstVariant(String playlist) {
        String[] lines = playlist.split("\\r?\\n");
        for (int i = 0; i < lines.length - 1; i++) {
            if (lines[i].startsWith("#EXT-X-STREAM-INF")) {
                return lines[i + 1].trim();
            }
        }
        return null;
    }

    private static Uri resolve(Uri base, String reference) {
        return Uri.parse(java.net.URI.create(base.toString()).resolve(reference).toString());
    }
}
