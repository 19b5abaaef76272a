package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.ext.cronet.c;
import com.google.android.exoplayer2.extractor.e;
import com.google.android.exoplayer2.source.dash.h;
import com.google.android.exoplayer2.source.hls.j;
import com.google.android.exoplayer2.source.hls.playlist.StreaksHlsPlaylistTracker;
import com.google.android.exoplayer2.source.k;
import com.google.android.exoplayer2.source.p;
import com.google.android.exoplayer2.source.s;
import com.google.android.exoplayer2.source.smoothstreaming.d;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.StreaksSsManifestParser;
import com.google.android.exoplayer2.upstream.f;
import com.google.android.exoplayer2.upstream.m;
import com.google.android.exoplayer2.upstream.o;
import com.google.android.exoplayer2.util.g;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.w;

/**
 * Builds the HTTP and media-source factories from the current PlaybackParams, which are read again
 * on each call rather than captured at construction.
 */
public class PlayerDataSourceProvider {

    public final Context context;
    public final String userAgent;
    public final PlaybackParamAdapter playbackParamAdapter;

    public PlayerDataSourceProvider(String userAgent, Context context, PlaybackParamAdapter playbackParamAdapter) {
        this.userAgent = userAgent;
        this.context = context;
        this.playbackParamAdapter = playbackParamAdapter;
    }

    /**
     * Returns a factory for ad media sources, choosing DASH, SmoothStreaming, HLS or progressive
     * loading by the content type inferred from the URI.
     */
    public p createAdMediaSourceFactory() {
        return new p() {

            // Starts with the shared default session manager, so the per-type branches have a
            // value before setDrmSessionManager is ever called.
            public com.google.android.exoplayer2.drm.c<?> drmSessionManager = com.google.android.exoplayer2.drm.c.a_4;

            @Override
            public k createMediaSource(Uri uri) {

                // The type comes from the URI alone, since no extension override is passed; 0 is
                // DASH, 1 SmoothStreaming, 2 HLS and 3 progressive, matching the cases below.
                int type = g.d(uri, null);
                switch (type) {
                    case 0: {
                        f.a dataSourceFactory = buildHttpDataSourceFactory();
                        h.a dashChunkSourceFactory = new h.a(dataSourceFactory);
                        com.google.android.exoplayer2.upstream.p loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.p();
                        androidx.constraintlayout.widget.f compositeSequenceableLoaderFactory = new androidx.constraintlayout.widget.f(1);
                        com.google.android.exoplayer2.drm.c<?> drmSessionManager = this.drmSessionManager;
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        // Falls back to the default manager if the field is null, so the media
                        // source is never built with a null session manager.
                        if (drmSessionManager == null) {
                            drmSessionManager = com.google.android.exoplayer2.drm.c.a_4;
                        }
                        com.google.android.exoplayer2.drm.c<?> sessionManager = drmSessionManager;

                        com.google.android.exoplayer2.source.dash.manifest.c manifestParser = new com.google.android.exoplayer2.source.dash.manifest.c();
                        Objects.requireNonNull(uri);
                        // Live DASH playback starts 30000 ms (30 s) behind the live edge.
                        long livePresentationDelayMs = 30000;
                        boolean useSessionKeysDefaultValue = false;
                        return new com.google.android.exoplayer2.source.dash.d(
                                null,
                                uri,
                                dataSourceFactory,
                                manifestParser,
                                dashChunkSourceFactory,
                                compositeSequenceableLoaderFactory,
                                sessionManager,
                                loadErrorHandlingPolicy,
                                livePresentationDelayMs,
                                useSessionKeysDefaultValue,
                                null,
                                false,
                                false,
                                null);
                    }
                    // SmoothStreaming can be created here even though getSupportedTypes does not
                    // list type 1.
                    case 1: {
                        f.a dataSourceFactory = buildHttpDataSourceFactory();
                        com.google.android.exoplayer2.source.smoothstreaming.a.a_2 ssChunkSourceFactory = new com.google.android.exoplayer2.source.smoothstreaming.a.a_2(dataSourceFactory);
                        com.google.android.exoplayer2.upstream.p loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.p();
                        androidx.constraintlayout.widget.f compositeSequenceableLoaderFactory = new androidx.constraintlayout.widget.f(1);
                        com.google.android.exoplayer2.drm.c<?> drmSessionManager = this.drmSessionManager;
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        if (drmSessionManager == null) {
                            drmSessionManager = com.google.android.exoplayer2.drm.c.a_4;
                        }
                        com.google.android.exoplayer2.drm.c<?> sessionManager = drmSessionManager;

                        // Uses the Streaks-specific manifest parser rather than the stock
                        // SmoothStreaming parser.
                        StreaksSsManifestParser manifestParser = new StreaksSsManifestParser();
                        Objects.requireNonNull(uri);
                        return new d(
                                null,
                                uri,
                                dataSourceFactory,
                                manifestParser,
                                ssChunkSourceFactory,
                                compositeSequenceableLoaderFactory,
                                sessionManager,
                                loadErrorHandlingPolicy,
                                30000L,
                                null);
                    }
                    case 2: {
                        f.a dataSourceFactory = buildHttpDataSourceFactory();
                        com.google.android.exoplayer2.source.hls.b hlsDataSourceFactory = new com.google.android.exoplayer2.source.hls.b(dataSourceFactory);
                        com.google.android.exoplayer2.source.hls.playlist.a hlsPlaylistParserFactory = new com.google.android.exoplayer2.source.hls.playlist.a();
                        StreaksHlsPlaylistTracker.a playlistTracker = com.google.android.exoplayer2.source.hls.playlist.b.w;
                        com.google.android.exoplayer2.source.hls.f extractorFactory = com.google.android.exoplayer2.source.hls.f.a;
                        com.google.android.exoplayer2.upstream.p loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.p();
                        androidx.constraintlayout.widget.f compositeSequenceableLoaderFactory = new androidx.constraintlayout.widget.f(1);
                        com.google.android.exoplayer2.drm.c<?> drmSessionManager = this.drmSessionManager;
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        if (drmSessionManager == null) {
                            drmSessionManager = com.google.android.exoplayer2.drm.c.a_4;
                        }
                        com.google.android.exoplayer2.drm.c<?> sessionManager = drmSessionManager;

                        // The getClass call throws NullPointerException if the tracker factory
                        // constant is null, before the tracker is built.
                        playlistTracker.getClass();
                        com.google.android.exoplayer2.source.hls.playlist.b playlistTrackerFactory = new com.google.android.exoplayer2.source.hls.playlist.b(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
                        boolean allowChunklessPreparation = false;
                        boolean useSessionKeys = false;
                        // The HLS source is built without chunkless preparation and without
                        // session keys.
                        int metadataType = 1;
                        return new j(uri, hlsDataSourceFactory, extractorFactory, compositeSequenceableLoaderFactory, sessionManager, loadErrorHandlingPolicy, playlistTrackerFactory, allowChunklessPreparation, metadataType,
                                useSessionKeys, null, false, null, null);
                    }
                    case 3: {
                        f.a dataSourceFactory = buildHttpDataSourceFactory();
                        e extractorsFactory = new e();
                        com.google.android.exoplayer2.upstream.p loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.p();
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        // Same null fallback as the other branches, done inline because this
                        // branch needs no chunk source factory.
                        com.google.android.exoplayer2.drm.c<?> drmSessionManager = this.drmSessionManager == null ? com.google.android.exoplayer2.drm.c.a_4 : this.drmSessionManager;
                        return new s(
                                uri,
                                dataSourceFactory,
                                extractorsFactory,
                                drmSessionManager,
                                loadErrorHandlingPolicy,
                                null,
                                1048576,
                                null);
                    }
                    default: {
                        // Any type outside 0 to 3 fails immediately instead of returning a null
                        // source.
                        throw new IllegalStateException("サポート対象外 type: " + type);
                    }
                }
            }

            @Override
            public int[] getSupportedTypes() {
                // Reports only DASH, HLS and progressive, omitting type 1 even though
                // createMediaSource handles it.
                return new int[]{
                        0,
                        2,
                        3
                };
            }

            @Override
            public p setStreamKeys(List<com.google.android.exoplayer2.offline.f> list) {
                // Stream keys are ignored, so every source is built for the full manifest.
                return this;
            }

            @Override
            public p setDrmSessionManager(com.google.android.exoplayer2.drm.c<?> drmSessionManager) {
                // A null argument resets to the default manager, keeping the field non-null.
                this.drmSessionManager = drmSessionManager == null ? com.google.android.exoplayer2.drm.c.a_4 : drmSessionManager;
                return this;
            }
        };
    }

    /**
     * Picks the HTTP stack from networkLibrary: 2 is OkHttp, 1 is Cronet, and any other value uses
     * the default HTTP data source.
     */
    public f.a buildHttpDataSourceFactory() {
        switch (playbackParamAdapter.getPlaybackParams().networkLibrary) {
            // OkHttp
            case 2: {
                PlaybackParams playbackParams = playbackParamAdapter.getPlaybackParams();
                // The OkHttp client is created once and stored back into PlaybackParams, so later
                // calls reuse it along with its timeouts. Changing the timeouts afterwards has no
                // effect until okHttpClient is cleared.
                if (playbackParams.okHttpClient == null) {
                    w.b builder = new w.b();
                    builder.a(playbackParams.connectTimeoutMillis, TimeUnit.MILLISECONDS);
                    builder.b(playbackParams.readTimeoutMillis, TimeUnit.MILLISECONDS);
                    playbackParams.okHttpClient = new w(builder);
                }
                return new com.google.android.exoplayer2.ext.okhttp.b(playbackParams.okHttpClient, userAgent);
            }
            // Cronet
            case 1: {
                PlaybackParams playbackParams = playbackParamAdapter.getPlaybackParams();
                // The single-thread executor is created lazily and kept in PlaybackParams, so all
                // Cronet data sources share one thread.
                if (playbackParams.cronetExecutor == null) {
                    playbackParams.cronetExecutor = Executors.newSingleThreadExecutor();
                }
                c cronetEngineWrapper = new c(context, playbackParams.cronetPreferGMSCore);
                return new com.google.android.exoplayer2.ext.cronet.b(
                        cronetEngineWrapper,
                        playbackParams.cronetExecutor,
                        playbackParams.connectTimeoutMillis,
                        playbackParams.readTimeoutMillis,
                        false,
                        buildDefaultHttpDataSourceFactory());
            }
            default:
                return buildDefaultHttpDataSourceFactory();
        }
    }

    public o buildDefaultHttpDataSourceFactory() {
        PlaybackParams playbackParams = playbackParamAdapter.getPlaybackParams();
        return new o(
                userAgent,
                null,
                playbackParams.connectTimeoutMillis,
                playbackParams.readTimeoutMillis,
                playbackParams.allowCrossProtocolRedirects);
    }

    /**
     * Wraps the selected HTTP factory in a factory that also handles non-HTTP URIs. The Cronet
     * user agent is applied only when it is enabled and not empty.
     */
    public m buildDefaultDataSourceFactory(boolean enableCronetUserAgent, String cronetUserAgent) {

        f.a httpDataSourceFactory = buildHttpDataSourceFactory();
        m dataSourceFactory = new m(context, httpDataSourceFactory);

        if (enableCronetUserAgent && !TextUtils.isEmpty(cronetUserAgent)) {
            dataSourceFactory.c = cronetUserAgent;
        }

        return dataSourceFactory;
    }

    public interface PlaybackParamAdapter {
        PlaybackParams getPlaybackParams();
    }
}
