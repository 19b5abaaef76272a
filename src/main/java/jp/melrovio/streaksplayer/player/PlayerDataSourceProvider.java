/*
 * Builds ExoPlayer network data-source factories, and an ad media-source factory, from playback
 * settings fetched fresh from a PlaybackParamAdapter on each call. buildHttpDataSourceFactory
 * picks OkHttp, Cronet or the default HTTP stack from the params' networkLibrary value.
 * buildDefaultDataSourceFactory and every createMediaSource branch go through it. The OkHttp
 * client and the Cronet executor are created lazily and written back into the PlaybackParams
 * object, so that object is shared, mutable state between calls. The ad factory infers the stream
 * type from the URI and assembles a DASH, SmoothStreaming, HLS or progressive source by hand,
 * using default loaders and policies.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.exoplayer2.ext.cronet.CronetEngineWrapper;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.dash.DefaultDashChunkSource;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.source.hls.playlist.StreaksHlsPlaylistTracker;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.SsMediaSource;
import com.google.android.exoplayer2.source.smoothstreaming.manifest.StreaksSsManifestParser;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class PlayerDataSourceProvider {

    /**
     * Needed by the Cronet engine wrapper and by DefaultDataSourceFactory.
     */
    public final Context context;
    /**
     * Passed to the OkHttp and default HTTP factories; the Cronet path gets it only through its
     * fallback factory.
     */
    public final String userAgent;
    /**
     * Queried on every build rather than cached, so changed params affect only the factories built
     * afterwards.
     */
    public final PlaybackParamAdapter playbackParamAdapter;

    public PlayerDataSourceProvider(String userAgent, Context context, PlaybackParamAdapter playbackParamAdapter) {
        this.userAgent = userAgent;
        this.context = context;
        this.playbackParamAdapter = playbackParamAdapter;
    }

    /**
     * Returns a new factory on each call, and each instance keeps its own DRM session manager.
     * Every createMediaSource call builds a fresh HTTP data-source factory, so network settings
     * are read when the source is created.
     */
    public MediaSourceFactory createAdMediaSourceFactory() {
        return new MediaSourceFactory() {

            // Starts as the no-op DUMMY manager. The field is public and can be assigned directly,
            // so each branch below still maps null to DUMMY before use.
            public com.google.android.exoplayer2.drm.DrmSessionManager<?> drmSessionManager = com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY;

            @Override
            public MediaSource createMediaSource(Uri uri) {

                // With no extension override, the type is inferred from the URI path and uses
                // ExoPlayer's C.TYPE_* values: 0 DASH, 1 SmoothStreaming, 2 HLS, and 3 for
                // anything else. For example, a path ending in .m3u8 yields 2.
                int type = Util.inferContentType(uri, null);
                switch (type) {
                    case 0: {
                        DataSource.Factory dataSourceFactory = buildHttpDataSourceFactory();
                        // Chunk requests go through the same HTTP factory as the manifest
                        // requests.
                        DefaultDashChunkSource.Factory dashChunkSourceFactory = new DefaultDashChunkSource.Factory(dataSourceFactory);
                        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                        com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory();
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> drmSessionManager = this.drmSessionManager;
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        // A null manager resolves to DUMMY, so no DRM session is opened.
                        if (drmSessionManager == null) {
                            drmSessionManager = com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY;
                        }
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> sessionManager = drmSessionManager;

                        com.google.android.exoplayer2.source.dash.manifest.DashManifestParser manifestParser = new com.google.android.exoplayer2.source.dash.manifest.DashManifestParser();
                        Objects.requireNonNull(uri);
                        // 30000 ms keeps live playback 30 s behind the live edge. The null first
                        // constructor argument means the manifest is loaded from uri rather than
                        // supplied already parsed.
                        long livePresentationDelayMs = 30000;
                        boolean useSessionKeysDefaultValue = false;
                        return new com.google.android.exoplayer2.source.dash.DashMediaSource(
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
                    case 1: {
                        DataSource.Factory dataSourceFactory = buildHttpDataSourceFactory();
                        com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory ssChunkSourceFactory = new com.google.android.exoplayer2.source.smoothstreaming.DefaultSsChunkSource.Factory(dataSourceFactory);
                        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                        com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory();
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> drmSessionManager = this.drmSessionManager;
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        if (drmSessionManager == null) {
                            drmSessionManager = com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY;
                        }
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> sessionManager = drmSessionManager;

                        // Uses StreaksSsManifestParser in place of ExoPlayer's stock
                        // SmoothStreaming parser.
                        StreaksSsManifestParser manifestParser = new StreaksSsManifestParser();
                        Objects.requireNonNull(uri);
                        // 30000L is the live presentation delay in ms, the same as in the DASH
                        // branch; the null first argument again means the manifest is fetched from
                        // uri.
                        return new SsMediaSource(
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
                        DataSource.Factory dataSourceFactory = buildHttpDataSourceFactory();
                        // Wraps the HTTP factory so that playlists, segments and keys all load
                        // through the selected network library.
                        com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory hlsDataSourceFactory = new com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory(dataSourceFactory);
                        com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory hlsPlaylistParserFactory = new com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory();
                        StreaksHlsPlaylistTracker.Factory playlistTracker = com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker.FACTORY;
                        com.google.android.exoplayer2.source.hls.HlsExtractorFactory extractorFactory = com.google.android.exoplayer2.source.hls.HlsExtractorFactory.DEFAULT;
                        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                        com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory();
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> drmSessionManager = this.drmSessionManager;
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        if (drmSessionManager == null) {
                            drmSessionManager = com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY;
                        }
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> sessionManager = drmSessionManager;

                        // getClass() throws NullPointerException if FACTORY is null. The tracker
                        // actually passed on is built directly on the next line from the HLS
                        // data-source factory, the load-error policy and the playlist parser
                        // factory.
                        playlistTracker.getClass();
                        com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker playlistTrackerFactory = new com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
                        boolean allowChunklessPreparation = false;
                        boolean useSessionKeys = false;
                        int metadataType = 1;
                        return new HlsMediaSource(uri, hlsDataSourceFactory, extractorFactory, compositeSequenceableLoaderFactory, sessionManager, loadErrorHandlingPolicy, playlistTrackerFactory, allowChunklessPreparation, metadataType,
                                useSessionKeys, null, false, null, null);
                    }
                    case 3: {
                        DataSource.Factory dataSourceFactory = buildHttpDataSourceFactory();
                        // Default extractors handle common container formats. This branch receives
                        // every URI not recognised as DASH, SmoothStreaming or HLS.
                        DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
                        com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy();
                        com.google.android.exoplayer2.util.Assertions.checkState(true);
                        com.google.android.exoplayer2.drm.DrmSessionManager<?> drmSessionManager = this.drmSessionManager == null ? com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY : this.drmSessionManager;
                        // 1048576 bytes (1 MiB) is passed as the continue-loading check interval,
                        // and the null before it means no custom cache key.
                        return new ProgressiveMediaSource(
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
                        // Reached for any inferred type outside 0 to 3.
                        throw new IllegalStateException("サポート対象外 type: " + type);
                    }
                }
            }

            @Override
            public int[] getSupportedTypes() {
                // Reports DASH (0), HLS (2) and other (3) to callers that query supported types.
                return new int[]{
                        0,
                        2,
                        3
                };
            }

            @Override
            public MediaSourceFactory setStreamKeys(List<com.google.android.exoplayer2.offline.StreamKey> list) {
                // Stream keys are ignored: the list is dropped and the same factory is returned
                // for chaining.
                return this;
            }

            @Override
            public MediaSourceFactory setDrmSessionManager(com.google.android.exoplayer2.drm.DrmSessionManager<?> drmSessionManager) {
                // Null resets the manager to DUMMY, so a null passed through this setter never
                // reaches createMediaSource.
                this.drmSessionManager = drmSessionManager == null ? com.google.android.exoplayer2.drm.DrmSessionManager.DUMMY : drmSessionManager;
                return this;
            }
        };
    }

    /**
     * Chooses the stack from networkLibrary: 2 is OkHttp, 1 is Cronet, and any other value falls
     * through to DefaultHttpDataSourceFactory. Each call returns a new factory object.
     */
    public DataSource.Factory buildHttpDataSourceFactory() {
        switch (playbackParamAdapter.getPlaybackParams().networkLibrary) {
            // OkHttp
            case 2: {
                PlaybackParams playbackParams = playbackParamAdapter.getPlaybackParams();
                // The client is built once per PlaybackParams object and stored on it, so later
                // calls reuse it and its connection pool. A client that is already present is used
                // unchanged, so connectTimeoutMillis and readTimeoutMillis changed after that
                // point are not applied to it.
                if (playbackParams.okHttpClient == null) {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    builder.connectTimeout(playbackParams.connectTimeoutMillis, TimeUnit.MILLISECONDS);
                    builder.readTimeout(playbackParams.readTimeoutMillis, TimeUnit.MILLISECONDS);
                    playbackParams.okHttpClient = builder.build();
                }
                return new com.google.android.exoplayer2.ext.okhttp.OkHttpDataSourceFactory(playbackParams.okHttpClient, userAgent);
            }
            // Cronet
            case 1: {
                PlaybackParams playbackParams = playbackParamAdapter.getPlaybackParams();
                // The single-thread executor is created lazily and stored on PlaybackParams, so
                // every Cronet factory built from the same params object shares one thread.
                if (playbackParams.cronetExecutor == null) {
                    playbackParams.cronetExecutor = Executors.newSingleThreadExecutor();
                }
                // A new engine wrapper is made on every call; the boolean chooses whether Google
                // Play services' Cronet provider is preferred.
                CronetEngineWrapper cronetEngineWrapper = new CronetEngineWrapper(context, playbackParams.cronetPreferGMSCore);
                // false leaves timeouts unchanged across redirects. The default HTTP factory
                // serves as the fallback when no Cronet engine is available.
                return new com.google.android.exoplayer2.ext.cronet.CronetDataSourceFactory(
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

    /**
     * Used directly for networkLibrary values other than 1 and 2, and as Cronet's fallback. The
     * null argument means no transfer listener is attached.
     */
    public DefaultHttpDataSourceFactory buildDefaultHttpDataSourceFactory() {
        PlaybackParams playbackParams = playbackParamAdapter.getPlaybackParams();
        return new DefaultHttpDataSourceFactory(
                userAgent,
                null,
                playbackParams.connectTimeoutMillis,
                playbackParams.readTimeoutMillis,
                playbackParams.allowCrossProtocolRedirects);
    }

    /**
     * Wraps the chosen HTTP factory in DefaultDataSourceFactory, which serves local schemes such
     * as file, asset and content itself and hands http(s) URIs to the HTTP factory.
     */
    public DefaultDataSourceFactory buildDefaultDataSourceFactory(boolean enableCronetUserAgent, String cronetUserAgent) {

        DataSource.Factory httpDataSourceFactory = buildHttpDataSourceFactory();
        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context, httpDataSourceFactory);

        // The override applies only when the flag is true and the string is neither null nor
        // empty; (false, anything) and (true, null) leave the factory's own value in place.
        if (enableCronetUserAgent && !TextUtils.isEmpty(cronetUserAgent)) {
            dataSourceFactory.userAgent = cronetUserAgent;
        }

        return dataSourceFactory;
    }

    /**
     * Supplies the current PlaybackParams. The lazily created OkHttp client and Cronet executor
     * are reused only if implementations return the same object across calls.
     */
    public interface PlaybackParamAdapter {
        PlaybackParams getPlaybackParams();
    }
}
