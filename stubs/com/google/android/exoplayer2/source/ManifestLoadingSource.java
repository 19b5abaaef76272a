// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in helper: a source that reads its manifest through a data source on a worker thread and
 * gives the timeline the manifest describes. It reads no media.
 */
public abstract class ManifestLoadingSource implements MediaSource {

    protected final Uri uri;
    private final DataSource.Factory dataSourceFactory;
    private volatile IOException error;
    private volatile MediaSourceCaller caller;

    protected ManifestLoadingSource(Uri uri, DataSource.Factory dataSourceFactory) {
        this.uri = uri;
        this.dataSourceFactory = dataSourceFactory;
    }

    /** The timeline of the manifest at uri (the stand-in reads only its length). */
    protected abstract ManifestInfo parse(Uri uri, String manifest) throws IOException;

    /** Duration and kind of a manifest's media. */
    protected static final class ManifestInfo {
        final long durationUs;
        final boolean dynamic;

        public ManifestInfo(long durationUs, boolean dynamic) {
            this.durationUs = durationUs;
            this.dynamic = dynamic;
        }
    }

    @Override
    public final void prepareSource(MediaSourceCaller caller) {
        // Preparing again replaces the one caller, whereas ExoPlayer's base source keeps every
        // caller and gives each the timeline.
        this.caller = caller;
        this.error = null;
        Handler handler = new Handler(Looper.myLooper());
        new Thread(() -> {
            try {
                ManifestInfo t = parse(uri, load(uri));
                handler.post(() -> {
                    if (this.caller == caller) {
                        caller.onSourceInfoRefreshed(this, new SinglePeriodTimeline(t.durationUs, !t.dynamic, t.dynamic));
                    }
                });
            } catch (IOException e) {
                error = e;
            } catch (RuntimeException e) {
                error = new IOException(e);
            }
        }, getClass().getSimpleName()).start();
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() throws IOException {
        if (error != null) {
            throw error;
        }
    }

    @Override
    public final void releaseSource(MediaSourceCaller caller) {
        // The argument is ignored and whatever caller is held is dropped, whereas ExoPlayer's base
        // source removes only that caller and releases once none is left.
        this.caller = null;
    }

    protected final String load(Uri manifestUri) throws IOException {
        if (dataSourceFactory == null) {
            return "";
        }
        DataSource dataSource = dataSourceFactory.createDataSource();
        try {
            dataSource.open(new DataSpec(manifestUri));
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
}
