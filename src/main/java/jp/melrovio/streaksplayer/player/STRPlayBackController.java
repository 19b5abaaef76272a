/*
 * Wraps a single STRPlayBackSession behind a public facade: apps build a controller, hand it media
 * or sources, call prepare(), and then drive playback, track selection, ads, SSAI and monitoring
 * through it. Many methods first return a default when the session is null, then call
 * checkPlaybackThread on it, and only then touch playerWrapper, which may still be null before a
 * player exists. Settings such as bitrate limits, languages, speed and pitch are written twice:
 * into session.playerParams and, when a player with a DefaultTrackSelector exists, straight into
 * the live player. setSsaiSourceListener wires an SsaiSourceLoader to an SsaiSessionController and
 * may start an asynchronous OkHttp request to open an SSAI session before a source is delivered.
 * pauseMonitor and restartMonitor switch the monitor's enabled flag, volume receiver and timers as
 * a pair.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.MappingTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import jp.melrovio.streaksplayer.enums.DeliveryMethod;
import jp.melrovio.streaksplayer.model.STRMedia;
import jp.melrovio.streaksplayer.model.STRSelectionOverride;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRSwitchableTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroup;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.Monitor;
import jp.melrovio.streaksplayer.monitor.MonitorController;
import jp.melrovio.streaksplayer.monitor.MonitorLoader;
import jp.melrovio.streaksplayer.monitor.MonitorStatus;
import jp.melrovio.streaksplayer.monitor.PlaybackListener;
import jp.melrovio.streaksplayer.monitor.VolumeReceiver;
import jp.melrovio.streaksplayer.ssai.SourceErrorCallback;
import jp.melrovio.streaksplayer.ssai.SsaiSessionController;
import jp.melrovio.streaksplayer.ssai.SsaiSourceLoader;
import jp.melrovio.streaksplayer.ssai.api.SessionResponseCallback;
import jp.melrovio.streaksplayer.ssai.api.SsaiApiClient;
import jp.melrovio.streaksplayer.streaks_api.EPGChecker;
import jp.melrovio.streaksplayer.streaks_api.EPGCheckerImpl;
import jp.melrovio.streaksplayer.streaks_api.TracksApiChecker;
import jp.melrovio.streaksplayer.streaks_api.TracksChecker;
import jp.melrovio.streaksplayer.subtitle.STRSubtitleView;
import jp.melrovio.streaksplayer.trackselection.TrackSelectionHelper;
import jp.melrovio.streaksplayer.util.STRUtil;

import okhttp3.Call;

public class STRPlayBackController {

    /**
     * The one session this controller delegates to; it is public and the constructor always sets
     * it, so the many null checks below only matter if something outside clears it.
     */
    public STRPlayBackSession session;

    /**
     * Volume remembered by setVolume so that prepare() can apply it again to a player created
     * after the call; it starts at full volume, 1.0.
     */
    public float volume = 1f;

    /**
     * Creates the session with everything the Builder collected; monitoring is only set up when
     * monitorEnabled is true and an adapter is given through setUseMonitor.
     */
    public STRPlayBackController(Context context,
                                 Looper looper,
                                 String userAgent,
                                 String sessionId,
                                 boolean monitorEnabled,
                                 MonitorLoader.MonitorInfoAdapter monitorInfoAdapter) {
        this.session = new STRPlayBackSession(context, looper, userAgent, sessionId, monitorEnabled, monitorInfoAdapter);
    }

    /**
     * One-shot builder: each setter asserts that build() has not run yet, so reusing a builder
     * after build() throws IllegalStateException from Assertions.checkState.
     */
    @SuppressWarnings("WeakerAccess")
    public static class Builder {

        /**
         * Final, fixed at construction; unlike looper and userAgent there is no setter for it.
         */
        public final Context context;
        public final String sessionId;
        public Looper looper;
        public String userAgent;
        public boolean monitorEnabled;
        public MonitorLoader.MonitorInfoAdapter monitorInfoAdapter;

        /**
         * Set by build(); every setter and a second build() check it and fail once it is true.
         */
        public boolean built;

        public Builder(Context context) {
            this.context = context;
            // Defaults to the looper ExoPlayer's Util picks for the calling thread; setLooper can
            // replace it before build().
            looper = com.google.android.exoplayer2.util.Util.getLooper();
            // Base user agent: the platform string from STRUtil with the player tag appended after
            // a space.
            userAgent = STRUtil.getPlayerUserAgent(context) + " StreaksPlayer-Android";
            // A random UUID with its hyphens removed, so the id is 32 hexadecimal characters.
            sessionId = UUID.randomUUID().toString().replace("-", "");
        }

        /**
         * Each call prepends again rather than replacing, so setUaPrefix("A") then
         * setUaPrefix("B") gives "B A " followed by the base agent.
         */
        public Builder setUaPrefix(String value) {
            com.google.android.exoplayer2.util.Assertions.checkState(!built);
            // Null or empty prefixes are ignored and the agent stays as it was.
            if (!TextUtils.isEmpty(value)) {
                userAgent = value + " " + userAgent;
            }
            return this;
        }

        /**
         * Stores the flag and adapter as given; the adapter may be null even when the flag is
         * true.
         */
        public Builder setUseMonitor(boolean enabled, MonitorLoader.MonitorInfoAdapter adapter) {
            com.google.android.exoplayer2.util.Assertions.checkState(!built);
            monitorEnabled = enabled;
            monitorInfoAdapter = adapter;
            return this;
        }

        public Builder setLooper(Looper looper) {
            com.google.android.exoplayer2.util.Assertions.checkState(!built);
            this.looper = looper;
            return this;
        }

        /**
         * Returns a new controller on each successful call, but only one call can succeed because
         * the flag is set before construction.
         */
        public STRPlayBackController build() {
            // Set a flag that no more derivations are possible.
            com.google.android.exoplayer2.util.Assertions.checkState(!built);
            built = true;
            return new STRPlayBackController(context, looper, userAgent, sessionId, monitorEnabled, monitorInfoAdapter);
        }

    }

    /**
     * Hands the params to session.initPlayer without a thread check; does nothing if there is no
     * session.
     */
    public void createPlayer(PlayerParams playerParams) {
        if (session != null) {
            session.initPlayer(playerParams);
        }
    }

    /**
     * Asks the session to switch to its next source and returns its answer, or false when there is
     * no session.
     */
    @SuppressWarnings("deprecation")
    public @Deprecated boolean fallbackCurrentSource() {
        if (session == null) return false;
        session.checkPlaybackThread();
        return session.fallbackToNextSource();
    }

    /**
     * Reports the player's playWhenReady flag, which is true after play() even while buffering;
     * false when no player exists.
     */
    public boolean isPlaying() {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                return session.playerWrapper.getPlayWhenReady();
            }
        }

        return false;
    }

    /**
     * 指定時間にシークをする。
     * UnixTimeをミリ秒に直してください。
     * @param timeInMillis UTC時刻（ミリ秒）
     * @return playerWrapper.seekToUtc の結果
     */
    public boolean seekToUtc(long timeInMillis) {
        // Returns false without seeking when there is no session or no player yet.
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                return session.playerWrapper.seekToUtc(timeInMillis);
            }
        }
        return false;
    }

    /**
     * Applies at once when a player exists, and always remembers the value so prepare() can
     * reapply it.
     */
    public void setVolume (float volume) {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                session.playerWrapper.setVolume(volume);
            }
        }
        this.volume = volume; // prepare() で再適用する
    }

    /**
     * 現在の音量を返します。
     * @return 音量
     */
    public float getVolume() {
        // Reads session.volume, not the volume field this class stores in setVolume; 1.0 when
        // there is no session.
        if (session == null) return 1f;
        session.checkPlaybackThread();
        return session.volume;
    }

    /**
     * Stored on the session only; nothing here pushes it to a running player.
     */
    public void setAdParams(AdParams adParams) {
        if (session != null) {
            session.checkPlaybackThread();
            session.adParams = adParams;
        }
    }

    /**
     * Forwards to the player wrapper; a no-op until a player exists.
     */
    public void setSurfaceView() {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                session.playerWrapper.setSurfaceView();
            }
        }
    }

    /**
     * Counterpart of setSurfaceView, forwarded to setSurfaceViewClear on the wrapper.
     */
    public void surfaceViewClear() {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                session.playerWrapper.setSurfaceViewClear();
            }
        }
    }

    /**
     * 再生速度を設定する。
     * 1.0が標準速度、 0.5半分の速さ、2.0２倍速。
     * @param rate 再生速度
     */
    public void setSpeed(float rate) {
        if (session != null) {
            session.checkPlaybackThread();

            // Saved in playerParams so the value is there when the player is built, and also
            // pushed to a live player below.
            if (session.playerParams != null) {
                session.playerParams.speed = rate;
            }

            if (session.playerWrapper != null) {
                session.playerWrapper.setSpeed(rate);
            }
        }
    }

    /**
     * 音声のピッチを設定する。
     * 1.0が標準。
     * @param rate ピッチ
     */
    public void setPitch(float rate) {
        if (session != null) {
            session.checkPlaybackThread();

            // Same two-step pattern as setSpeed: keep in params, then apply to any live player.
            if (session.playerParams != null) {
                session.playerParams.pitch = rate;
            }

            if (session.playerWrapper != null) {
                session.playerWrapper.setPitch(rate);
            }
        }
    }

    /**
     * Only stores the view on the session; any rendering into it is the session's concern.
     */
    @Deprecated
    public void setSubtitleView(STRSubtitleView subtitleView) {
        if (session != null) {
            session.checkPlaybackThread();
            session.subtitleView = subtitleView;
        }
    }

    /**
     * Returns session.sessionId after the thread check, or null when there is no session.
     */
    public String getUserAgent() {
        if (session != null) {
            session.checkPlaybackThread();
            return session.sessionId;
        }
        return null;
    }

    /**
     * Converts milliseconds to whole seconds, truncating; for example 90500 ms gives 90.
     */
    public int getCurrentPosition() {
        if (session != null) {
            long positionMs = session.getCurrentPositionMs();
            // The cast to int is applied to positionMs before the division by 1000.
            return positionMs == 0 ? 0 : (int)positionMs / 1000;
        }
        return 0;
    }

    public int getDuration() {
        if (session != null) {
            long durationMs = session.getDurationMs();
            // Here the division happens on the long before the cast, so 125999 ms becomes 125
            // seconds.
            return durationMs == 0 ? 0 : (int) (durationMs / 1000);
        }
        return 0;
    }

    /**
     * Replaces the media and makes its current source the session's source; there is no null check
     * on session or media here.
     */
    public void setMedia(STRMedia media) {
        session.checkPlaybackThread();
        session.media = media;
        session.source = media.getCurrentSource();
    }

    /**
     * Accepts a mixed list: STRMedia items are kept, each STRSource is wrapped in its own
     * STRMedia, and anything else is dropped.
     */
    public void setMedias(ArrayList<Object> list) {
        ArrayList<STRMedia> medias = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            Object item = list.get(i);
            if (item instanceof STRMedia) {
                medias.add((STRMedia) item);
            } else if (item instanceof STRSource) {
                medias.add(new STRMedia((STRSource) item));
            }
        }

        // Finds whether the session's current media is among the new ones, using isEquolToMedia
        // for the comparison.
        int currentIndex = -1;
        for (int i = 0; i < medias.size(); i++) {
            STRMedia media = medias.get(i);
            session.checkPlaybackThread();
            if (media.isEquolToMedia(session.media)) {
                currentIndex = i;
                break;
            }
        }

        // 現在のメディアが含まれていなければ先頭のメディアに切り替える
        if (currentIndex == -1) {
            // At least one convertible item is needed here, since an empty medias list would make
            // get(0) throw IndexOutOfBoundsException.
            session.setMedia(medias.get(0));
        }
    }

    /**
     * Returns 0 when there is no session or no player, so 0 cannot be told apart from a real zero
     * timestamp.
     */
    public long getCurrentPositionAsUTC() {
        if (session == null) return 0;
        session.checkPlaybackThread();
        if (session.playerWrapper == null) return 0;
        return session.playerWrapper.getCurrentPositionAsUTC();
    }

    /**
     * Wraps the whole list in one STRMedia and makes its current source active; requireNonNull
     * throws NullPointerException if the session is missing.
     */
    public void setSource(ArrayList <STRSource> sources) {
        Objects.requireNonNull(session);
        STRMedia media = new STRMedia(sources);
        session.checkPlaybackThread();
        session.media = media;
        session.source = media.getCurrentSource();
    }

    /**
     * Single-source variant of the method above, with the same null rule.
     */
    public void setSource(STRSource source) {
        Objects.requireNonNull(session);
        STRMedia media = new STRMedia(source);
        session.checkPlaybackThread();
        session.media = media;
        session.source = media.getCurrentSource();
    }

    /**
     * Raw millisecond duration from the session; unlike getDuration it is not converted to
     * seconds.
     */
    public long getMsDuration() {
        if (session != null) {
            return session.getDurationMs();
        }
        return 0;
    }

    /**
     * Adds to the running monitor's listeners when a monitor exists, otherwise to the loader's own
     * list; addIfAbsent keeps a listener from being added twice.
     */
    public void setMonitorEventListener(MonitorLoader.MonitorEventListener listener) {
        if (session != null && session.monitorLoader != null && listener != null) {
            if (session.monitorLoader.monitor != null) {
                session.monitorLoader.monitor.listeners.addIfAbsent(listener);
            } else {
                session.monitorLoader.listeners.addIfAbsent(listener);
            }
        }
    }

    /**
     * Removes from both lists, since the listener may have been registered in either one depending
     * on when the monitor appeared.
     */
    public void removeMonitorEventListener(MonitorLoader.MonitorEventListener listener) {
        if (session != null && session.monitorLoader != null && listener != null) {
            if (session.monitorLoader.monitor != null) {
                session.monitorLoader.monitor.listeners.remove(listener);
            }
            session.monitorLoader.listeners.remove(listener);
        }
    }

    /**
     * Creates the EPG checker lazily, then on every call points its controller at the current
     * player wrapper, so a checker fetched before a player existed picks it up on a later call.
     */
    public EPGChecker getEPGChecker() {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.streaksApi == null) {
                session.streaksApi = new EPGCheckerImpl();
            }

            if (session.playerWrapper != null) {
                session.streaksApi.controller.videoPlayer = session.playerWrapper;
            }

            return session.streaksApi;
        }

        return null;
    }

    /**
     * Created lazily and cached on the session, so each call returns the same instance.
     */
    public TracksChecker getTracksChecker() {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.streaksApiClient == null) {
                session.streaksApiClient = new TracksApiChecker();
            }

            return session.streaksApiClient;
        }

        return null;
    }

    /**
     * Lets the session prepare its current source, then reapplies the remembered volume, because a
     * player created by prepareSource would otherwise start at its own default.
     */
    public void prepare() {
        if (session == null) {
            return;
        }

        session.prepareSource();
        setVolume(volume);
    }

    /**
     * Like the other track selector setters below, the value goes into playerParams and, when a
     * DefaultTrackSelector exists, into its live parameters.
     */
    public void setMaxAudioChannelCount(int maxAudioChannelCount) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.maxAudioChannelCount = maxAudioChannelCount;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                // buildUponParameters starts from the selector's current parameters, so only this
                // one limit changes and all other settings are kept.
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setMaxAudioChannelCount(maxAudioChannelCount);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Caps audio bitrate in bits per second, following the DefaultTrackSelector parameter it sets.
     */
    public void setMaxAudioBitrate(int maxAudioBitrate) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.maxAudioBitrate = maxAudioBitrate;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setMaxAudioBitrate(maxAudioBitrate);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Despite the general name, this limit is applied only as the maximum video bitrate.
     */
    public void setMaxBitrate(int maxBitrate) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.maxBitrate = maxBitrate;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setMaxVideoBitrate(maxBitrate);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Forwarded unchanged to setForceHighestSupportedBitrate on the track selector.
     */
    public void setForceHighestSupportedBitrate(boolean forceHighestSupportedBitrate) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.forceHighestSupportedBitrate = forceHighestSupportedBitrate;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setForceHighestSupportedBitrate(forceHighestSupportedBitrate);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Forwarded unchanged to setForceLowestBitrate; stored in playerParams as well.
     */
    public void setForceLowestBitrate(boolean forceLowestBitrate) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.forceLowestBitrate = forceLowestBitrate;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setForceLowestBitrate(forceLowestBitrate);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Both dimensions are stored and applied together; a player without a track selector only gets
     * the stored values.
     */
    public void setMaxVideoSize(int width, int height) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.maxVideoWidth = width;
                session.playerParams.maxVideoHeight = height;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setMaxVideoSize(width, height);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Lower bound counterpart of setMaxVideoSize, with the same store-then-apply steps.
     */
    public void setMinVideoSize(int width, int height) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.minVideoWidth = width;
                session.playerParams.minVideoHeight = height;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setMinVideoSize(width, height);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * The orientation flag is saved in playerParams under keepAspectRatio and passed to ExoPlayer
     * as the viewport's orientation-aware flag.
     */
    public void setViewportSize(int width, int height, boolean isOrientationAware) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.viewportWidth = width;
                session.playerParams.viewportHeight = height;
                session.playerParams.keepAspectRatio = isOrientationAware;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setViewportSize(width, height, isOrientationAware);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    public void setAllowNoTrack(boolean allowNoTrack) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.allowNoTrack = allowNoTrack;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                // allowNoTrack is mapped onto ExoPlayer's exceedRendererCapabilitiesIfNecessary
                // parameter.
                parametersBuilder.setExceedRendererCapabilitiesIfNecessary(allowNoTrack);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Language code passed straight to the selector; a null value is stored and passed as is.
     */
    public void setPreferredAudioLanguage(String lang) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.preferredAudioLanguage = lang;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setPreferredAudioLanguage(lang);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Text counterpart of setPreferredAudioLanguage, with the same steps.
     */
    public void setPreferredTextLanguage(String lang) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.preferredTextLanguage = lang;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setPreferredTextLanguage(lang);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Stores the list reference itself in playerParams, then hands the same list to
     * setAllowAudioCodecs on the live selector.
     */
    public void setAllowAudioCodecs(List<String> codecs) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerParams != null) {
                session.playerParams.allowedAudioCodecs = codecs;
            }

            if (session.playerWrapper != null && session.playerWrapper.getTrackSelector() != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = session.playerWrapper.getTrackSelector();
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
                parametersBuilder.setAllowAudioCodecs(codecs);
                trackSelector.setParameters(parametersBuilder);
            }
        }
    }

    /**
     * Stored on the session only; getCurrentPlaybackParams returns it later through
     * session.getPlaybackParams().
     */
    public void setPlaybackParams(PlaybackParams playbackParams) {
        if (session != null) {
            session.checkPlaybackThread();

            session.playbackParams = playbackParams;
        }
    }

    /**
     * No thread check here, unlike most accessors; returns the source most recently set through
     * setMedia or setSource.
     */
    public STRSource getCurrentSource() {
        if (session == null) {
            return null;
        }
        return session.source;
    }

    /**
     * Returns null both when there is no session and when no player exists yet.
     */
    public STRTrackGroupArray getCurrentTrackGroupArray() {
        if (session == null) {
            return null;
        }
        session.checkPlaybackThread();

        if (session.playerWrapper != null) {
            return session.playerWrapper.getCurrentTrackGroupArray();
        }
        return null;
    }

    /**
     * Reads the failed list from session.media, so media must have been set first.
     */
    public List<STRSource> getFailedSources() {
        if (session == null) {
            return null;
        }
        return session.media.getFailedSources();
    }

    /**
     * Disables the text renderer found by the session's renderer lookup; a no-op without a
     * subtitle helper.
     */
    public void setTextRendereDisable() {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.subtitleHelper != null) {
                // 3: テキストトラック
                session.subtitleHelper.setTextRendererDisable(session.findRendererIndex(3));
            }
        }
    }

    /**
     * Forces the given group and track on the text renderer through the subtitle helper.
     */
    public void setSelectionOverride(int groupIndex, int trackIndex) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.subtitleHelper != null) {
                // 3: テキストトラック
                session.subtitleHelper.setTextSelectionOverride(session.findRendererIndex(3), groupIndex, trackIndex);
            }
        }
    }

    /**
     * Builds a snapshot of every audio, video or text renderer that has tracks, with its groups,
     * current override, live selection, adaptive flags and disabled state. Returns null when the
     * session, helper, mapped track info, parameters or player is missing, and an empty array when
     * none of the renderers qualify.
     */
    public STRSwitchableTrackGroup[] getSwitchableTracks() {
        if (session == null) {
            return null;
        }
        STRSwitchableTrackGroup[] switchableGroups = null;
        TrackSelectionHelper helper = session.trackSelectionWrapper;
        if (helper != null) {
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = helper.trackSelector;
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            if (mappedTrackInfo != null) {
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters parameters = trackSelector.getParameters();
                if (parameters != null) {
                    Player player = helper.player;
                    if (player != null) {
                        int rendererCount = mappedTrackInfo.getRendererCount();
                        TrackSelectionArray currentSelections = player.getCurrentTrackSelections();
                        ArrayList<STRSwitchableTrackGroup> list = new ArrayList<>();
                        for (int rendererIndex = 0; rendererIndex < rendererCount; rendererIndex++) {
                            // トラックを持つ音声・映像・テキストのレンダラーのみ対象
                            boolean switchable;
                            // Renderers with no track groups are skipped even when their type is
                            // audio, video or text.
                            if (mappedTrackInfo.getTrackGroups(rendererIndex).length != 0) {
                                int trackType = mappedTrackInfo.getRendererType(rendererIndex);
                                // These are ExoPlayer's C.TRACK_TYPE_AUDIO (1), C.TRACK_TYPE_VIDEO
                                // (2) and C.TRACK_TYPE_TEXT (3).
                                switchable = trackType == 1 || trackType == 2 || trackType == 3;
                            } else {
                                switchable = false;
                            }
                            if (switchable) {
                                int trackType = mappedTrackInfo.getRendererType(rendererIndex);
                                int type;
                                // Audio and video numbers are swapped for STRSwitchableTrackGroup:
                                // ExoPlayer audio 1 becomes 2, video 2 becomes 1, and text stays
                                // 3.
                                if (trackType == 1) {
                                    type = 2;
                                } else if (trackType == 2) {
                                    type = 1;
                                } else if (trackType == 3) {
                                    type = 3;
                                } else {
                                    type = -1;
                                }
                                STRSwitchableTrackGroup group = new STRSwitchableTrackGroup(rendererIndex, type);
                                // The override comes from the selector's parameters, meaning what
                                // was requested, which can differ from what the player has
                                // actually selected below.
                                group.selection = STRUtil.convertSelectionOverride(
                                        parameters.getSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex)));
                                // The player's actual selection for this renderer; it is null when
                                // the renderer has nothing selected.
                                TrackSelection selection = currentSelections.get(rendererIndex);
                                TrackGroupArray trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex);
                                int groupCount = trackGroups.length;
                                STRTrackGroup[] groups = new STRTrackGroup[groupCount];
                                boolean[] adaptive = new boolean[groupCount];
                                for (int groupIndex = 0; groupIndex < groupCount; groupIndex++) {
                                    TrackGroup trackGroup = trackGroups.get(groupIndex);
                                    // Group identity is compared by reference, so only the group
                                    // object the selection was built from counts as current.
                                    if (selection != null && selection.getTrackGroup() == trackGroup) {
                                        ArrayList<Integer> selectedTracks = new ArrayList<>();
                                        for (int trackIndex = 0; trackIndex < trackGroup.length; trackIndex++) {
                                            // A track is selected when the selection contains it;
                                            // for example a selection holding tracks 0 and 2 of a
                                            // three-track group gives currentSelectedTrackIndex
                                            // {0, 2}.
                                            if (selection.indexOf(trackIndex) != -1) {
                                                selectedTracks.add(trackIndex);
                                            }
                                        }
                                        int[] selectedIndexes = new int[selectedTracks.size()];
                                        for (int i = 0; i < selectedTracks.size(); i++) {
                                            selectedIndexes[i] = selectedTracks.get(i);
                                        }
                                        group.currentSelectedTrackIndex = selectedIndexes;
                                        group.currentSelectedGroupIndex = groupIndex;
                                    }
                                    groups[groupIndex] = STRUtil.convertTrackGroup(trackGroup);
                                    // A group is marked adaptive only if it has more than one
                                    // track and the renderer reports adaptive support other than
                                    // 0, which is ExoPlayer's ADAPTIVE_NOT_SUPPORTED.
                                    adaptive[groupIndex] = trackGroups.get(groupIndex).length > 1
                                            && mappedTrackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false) != 0;
                                }
                                group.trackGroupArray = new STRTrackGroupArray(groups, adaptive);
                                // Whether the renderer is disabled by parameters, matching the
                                // disable flag that updateTrackSelection writes back.
                                group.disable = parameters.getRendererDisabled(rendererIndex);
                                list.add(group);
                            }
                        }
                        switchableGroups = list.toArray(new STRSwitchableTrackGroup[0]);
                    }
                }
            }
        }
        return switchableGroups;
    }

    /**
     * Applies groups, usually ones obtained from getSwitchableTracks and edited, back to the track
     * selector; null entries are skipped and renderers not in the array keep their settings.
     */
    public void updateTrackSelection(STRSwitchableTrackGroup[] groups) {
        if (session == null) {
            return;
        }

        TrackSelectionHelper helper = session.trackSelectionWrapper;
        if (helper != null && groups != null) {
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector trackSelector = helper.trackSelector;
            MappingTrackSelector.MappedTrackInfo mappedTrackInfo = trackSelector.getCurrentMappedTrackInfo();
            // Fails fast with a NullPointerException when the selector has no mapped track info
            // yet, since group indexes cannot be resolved without it.
            Objects.requireNonNull(mappedTrackInfo,
                    "Track\u304c\u4f7f\u7528\u53ef\u80fd\u306b\u306a\u3063\u3066\u3044\u307e\u305b\u3093\u3002");
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector.ParametersBuilder parametersBuilder = trackSelector.buildUponParameters();
            for (STRSwitchableTrackGroup group : groups) {
                if (group != null) {
                    int rendererIndex = group.rendererIndex;
                    // Old overrides for the renderer are cleared first, so a group with no
                    // selection returns the renderer to automatic selection.
                    parametersBuilder.clearSelectionOverrides(rendererIndex);
                    parametersBuilder.setRendererDisabled(rendererIndex, group.disable);
                    STRSelectionOverride selection = group.selection;
                    // A selection of length 0 is treated like no selection and leaves the renderer
                    // on automatic choice.
                    if (selection != null && selection.length > 0) {
                        parametersBuilder.setSelectionOverride(rendererIndex, mappedTrackInfo.getTrackGroups(rendererIndex),
                                STRUtil.convertSelectionOverrideRev(selection));
                    }
                }
            }
            // All groups are collected in one builder and set in a single call, so every renderer
            // changes together.
            helper.trackSelector.setParameters(parametersBuilder);
        }
    }

    /**
     * Passes on the session's live latency state as an int, or -1 when there is no session.
     */
    public int isReachLiveEdge() {
        if (session == null) {
            return -1;
        }

        return session.getLiveLatencyState();
    }

    /**
     * Content position in whole seconds, truncated; 0 when no player exists.
     */
    public int getContentPosition() {
        if (session != null) {
            session.checkPlaybackThread();
            long positionMs = session.playerWrapper != null ? session.playerWrapper.getContentPosition() : 0;
            return (int) (positionMs / 1000);
        }
        return 0;
    }

    /**
     * Monitor listeners hear of the seek, with the target position and the wall-clock time, before
     * the player actually seeks.
     */
    public void seekTo(long positionMs) {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerWrapper != null) {
                for (PlaybackListener listener : session.monitorEventListeners) {
                    listener.onSeek(positionMs, System.currentTimeMillis());
                }

                session.playerWrapper.seekTo(positionMs);
            }

            // Runs whether or not a player exists, after any seek has been issued.
            session.flushRetryMessage();
        }
    }

    /**
     * Millisecond version of getContentPosition, with no conversion.
     */
    public long getContentPositionMs() {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerWrapper != null) {
                return session.playerWrapper.getContentPosition();
            }
        }
        return 0;
    }

    /**
     * Delegates to the session without a thread check, like getCurrentPosition but in
     * milliseconds.
     */
    public long getCurrentMsPosition() {
        if (session != null) {
            return session.getCurrentPositionMs();
        }
        return 0;
    }

    /**
     * Returns the session's playback stat sample, or 0 without a session.
     */
    public long getTotalPlayedPosition() {
        if (session != null) {
            return session.getPlaybackStatSample();
        }
        return 0;
    }

    /**
     * With a CompositeVideoPlayer the ad position comes from it; with any other wrapper the plain
     * current position is returned instead.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public long getAdCurrentPosition() {
        if (session != null) {
            session.checkPlaybackThread();

            PlayerWrapper playerWrapper = session.playerWrapper;
            if (playerWrapper instanceof CompositeVideoPlayer) {
                return ((CompositeVideoPlayer) playerWrapper).getAdCurrentPosition();
            } else {
                return playerWrapper.getCurrentPosition();
            }
        }
        return 0;
    }

    /**
     * Same choice as getAdCurrentPosition, falling back to the wrapper's plain duration.
     */
    @SuppressWarnings({"WeakerAccess", "unused"})
    public long getAdDuration() {
        if (session != null) {
            session.checkPlaybackThread();

            PlayerWrapper playerWrapper = session.playerWrapper;
            if (playerWrapper instanceof CompositeVideoPlayer) {
                return ((CompositeVideoPlayer) playerWrapper).getAdDuration();
            } else {
                return playerWrapper.getDuration();
            }
        }
        return 0;
    }

    /**
     * Delegates to the session; false without one.
     */
    public boolean isPlayingAd() {
        if (session == null) {
            return false;
        }
        return session.isPlayingAd();
    }

    /**
     * Asks the player wrapper; false until a player exists.
     */
    public boolean isLive() {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                return session.playerWrapper.isLive();
            }
        }
        return false;
    }

    /**
     * Returns 0.0, not the normal speed 1.0, when there is no session or no player.
     */
    public float getSpeed() {
        if (session == null) {
            return 0.0f;
        }

        session.checkPlaybackThread();
        return session.playerWrapper != null ? session.playerWrapper.getSpeed() : 0.0f;
    }

    /**
     * Same defaults as getSpeed: 0.0 without a session or player.
     */
    public float getPitch() {
        if (session == null) {
            return 0.0f;
        }

        session.checkPlaybackThread();
        return session.playerWrapper != null ? session.playerWrapper.getPitch() : 0.0f;
    }

    /**
     * An ads media source takes priority; otherwise a CompositeVideoPlayer ends its ad; with
     * neither, nothing happens. There is no thread check here.
     */
    public void finishAd() {
        if (session != null) {
            if (session.adsMediaSource != null) {
                session.adsMediaSource.finishAd();
            } else if (session.playerWrapper instanceof CompositeVideoPlayer) {
                ((CompositeVideoPlayer)session.playerWrapper).finishAd();
            }
        }
    }

    /**
     * Same priority order as finishAd, calling skipAd on whichever one is present.
     */
    public void skipAd() {
        if (session != null) {
            if (session.adsMediaSource != null) {
                session.adsMediaSource.skipAd();
            } else if (session.playerWrapper instanceof CompositeVideoPlayer) {
                ((CompositeVideoPlayer)session.playerWrapper).skipAd();
            }
        }
    }

    /**
     * Monitor listeners are told of the play request first, then playWhenReady is set.
     */
    public void play() {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                for (PlaybackListener listener : session.monitorEventListeners) {
                    listener.onPlay(System.currentTimeMillis());
                }
                session.playerWrapper.setPlayWhenReady(true);
            } else {
                // With no player yet, the request is kept in the session's playback params as
                // autoPlay instead.
                session.getPlaybackParams().autoPlay(true);
            }
        }
    }

    /**
     * Mirror of play(): notify listeners, clear playWhenReady, or record autoPlay false when no
     * player exists.
     */
    public void pause() {
        if (session != null) {
            session.checkPlaybackThread();
            if (session.playerWrapper != null) {
                for (PlaybackListener listener : session.monitorEventListeners) {
                    listener.onPause(System.currentTimeMillis());
                }
                session.playerWrapper.setPlayWhenReady(false);
            } else {
                session.getPlaybackParams().autoPlay(false);
            }
        }
    }

    /**
     * Releases the player through the session, then the ads source, and clears the ad tag URL.
     */
    public void release() {
        if (session != null) {
            session.checkPlaybackThread();
            session.releasePlayer(true);

            // The ads source is released and nulled after the player, so finishAd and skipAd no
            // longer reach it.
            if (session.adsMediaSource != null) {
                session.adsMediaSource.release();
                session.adsMediaSource = null;
            }
            session.adTagUrl = null;
        }
    }

    /**
     * Forwarded to the wrapper; a no-op until a player exists.
     */
    public void seekToDefaultPosition() {
        if (session != null) {
            session.checkPlaybackThread();

            if (session.playerWrapper != null) {
                session.playerWrapper.seekToDefaultPosition();
            }
        }
    }

    /**
     * Clears any text track choice on the renderer found for text; needs a subtitle helper.
     */
    public void clearTextSelection() {
        if (session == null) {
            return;
        }
        session.checkPlaybackThread();

        if (session.subtitleHelper != null) {
            // 3: テキストトラック
            session.subtitleHelper.clearTextSelection(session.findRendererIndex(3));
        }
    }

    /**
     * Returns the helper's table of text tracks, or null with no session or no helper.
     */
    public String[][] getTextTracks() {
        if (session == null) {
            return null;
        }
        session.checkPlaybackThread();

        if (session.subtitleHelper != null) {
            // 3: テキストトラック
            return session.subtitleHelper.getTextTracks(session.findRendererIndex(3));
        }

        return null;
    }

    /**
     * Stored on the session; setSsaiSourceListener reads it when it builds the loader.
     */
    public void setSsaiParams(SsaiParams ssaiParams) {
        if (session != null) {
            session.checkPlaybackThread();
            session.ssaiParams = ssaiParams;
        }
    }

    /**
     * Stores the listener and, unless it is null, decides how the SSAI source will reach it. With
     * no source or a source without SSAI tracking, a PlaybackTask is posted to the session
     * handler. Otherwise a source loader and session controller are built and wired, and the HLS
     * source is either delivered directly or an SSAI session is requested first.
     */
    public void setSsaiSourceListener(SsaiSourceLoader.SourceListener listener) {
        if (session != null) {
            session.checkPlaybackThread();
            session.ssaiListener = listener;
            // Passing null only clears the stored listener; no loader is built.
            if (listener == null) {
                return;
            }

            STRSource currentSource = session.source;
            if (currentSource == null) {
                // The task numbers 1 and 2 pick between the two cases passed to PlaybackTask: no
                // current source, or a source without SSAI tracking.
                session.handler.post(new PlaybackTask(session, 1));
            } else if (!currentSource.isSsaiTrackingEnabled()) {
                session.handler.post(new PlaybackTask(session, 2));
            } else {
                // The session id is passed in the userAgent argument of both SSAI constructors.
                String userAgent = session.sessionId;
                SsaiParams ssaiParams = session.ssaiParams;
                // Both the loader and the session controller get the same id and params, and each
                // is stored on the session.
                session.ssaiController = new SsaiSourceLoader(session.media, userAgent, ssaiParams);
                SsaiSessionController sessionController = new SsaiSessionController(userAgent, ssaiParams);
                session.ssaiSessionController = sessionController;
                // Three SourceCallback instances, numbered 0, 1 and 2, are connected to the
                // controller's ad listener, its event listener and the loader's listener.
                sessionController.adListener = new SourceCallback(session, 0);
                sessionController.eventListener = new SourceCallback(session, 1);
                SsaiSourceLoader sourceLoader = session.ssaiController;
                sourceLoader.observer = sessionController;
                sourceLoader.listener = new SourceCallback(session, 2);

                // The loader's media comes from session.media; without it no source is delivered
                // at all.
                STRMedia loaderMedia = sourceLoader.media;
                if (loaderMedia == null) {
                    return;
                }

                // Only the HLS source is used for SSAI; if it is missing or not tracking-enabled,
                // null is delivered to the loader.
                STRSource hlsSource = loaderMedia.getSource(DeliveryMethod.HLS);
                if (hlsSource == null || !hlsSource.isSsaiTrackingEnabled()) {
                    sourceLoader.deliverSource(null);
                    return;
                }

                String videoUrl = hlsSource.getVideoUrl();
                // URLにセッションが含まれていなければSSAIセッションを作成する
                if (!TextUtils.isEmpty(videoUrl)
                        && TextUtils.isEmpty(Uri.parse(videoUrl).getQueryParameter("session"))) {
                    // Builds the API client with the params' baseUrl when SSAI params were set,
                    // otherwise with its default base.
                    SsaiParams loaderParams = sourceLoader.params;
                    if (loaderParams != null) {
                        sourceLoader.api = new SsaiApiClient(loaderParams.baseUrl, sourceLoader.contentId);
                    } else {
                        sourceLoader.api = new SsaiApiClient(sourceLoader.contentId);
                    }
                    STRMedia media = sourceLoader.media;
                    if (media != null) {
                        if (sourceLoader.api == null) {
                            sourceLoader.deliverSource(null);
                        } else {
                            // The HLS source id is recorded in the media's ad fields under "id"
                            // before the request is sent.
                            media.putAdFields("id", hlsSource.getSourceId());
                            // The token query parameter is taken from the video URL; an empty URL
                            // gives an empty token.
                            String token = !TextUtils.isEmpty(hlsSource.getVideoUrl())
                                    ? Uri.parse(hlsSource.getVideoUrl()).getQueryParameter("token") : "";
                            SsaiApiClient apiClient = sourceLoader.api;
                            String projectId = sourceLoader.media.getProjectId();
                            String id = sourceLoader.media.getId();
                            String queryString = sourceLoader.media.getQueryString();
                            String sourceId = hlsSource.getSourceId();
                            SourceErrorCallback sourceCallback = new SourceErrorCallback(sourceLoader, hlsSource);
                            okhttp3.Request.Builder requestBuilder = apiClient.newRequestBuilder();
                            // The request URL is the client's baseUrl followed by
                            // v1/projects/<projectId>/medias/<id>/ssai/session, with the media's
                            // query string appended; if projectId or id is empty, an empty string
                            // is passed instead.
                            requestBuilder.url(!TextUtils.isEmpty(projectId) && !TextUtils.isEmpty(id)
                                    ? apiClient.appendQueryParam(String.format("%sv1/projects/%s/medias/%s/", apiClient.baseUrl, projectId, id)
                                    + "ssai/session", queryString) : "");
                            okhttp3.Request request = requestBuilder.build();
                            okhttp3.Call call = apiClient.getHttpClient().newCall(request);
                            // The response callback gets the source id, token and query string,
                            // plus a SourceErrorCallback bound to this loader and HLS source.
                            SessionResponseCallback responseCallback = new SessionResponseCallback(apiClient,
                                    sourceId, token, queryString, sourceCallback);
                            // Asynchronous: this method returns before the session response
                            // arrives, and the source is delivered later through the callbacks.
                            call.enqueue(responseCallback);
                        }
                    }
                } else {
                    // Reached when the URL already has a session parameter or the URL is empty;
                    // the HLS source is delivered as it is.
                    sourceLoader.deliverSource(hlsSource);
                }
            }
        }
    }

    /**
     * 読み込みリトライの上限回数と間隔を設定する。
     * @param maxCount 上限回数
     * @param maxDelayMs 間隔（ミリ秒）
     */
    public void setLoadRetryLimit(int maxCount, long maxDelayMs) {
       if (session == null) return;

       // Stored without a thread check and without validating the numbers.
       session.maxRetryCount = maxCount;
       session.retryDelayMs = maxDelayMs;

       // Called after the new limits are stored, as seekTo also does after a seek.
       session.flushRetryMessage();
    }

    /**
     * The looper the session plays on, or null without a session.
     */
    public Looper getMyLooper() {
        if (session == null) return null;
        return session.getPlaybackLooper();
    }

    public void addPlayerListener(STRPlayerListener listener) {
        if (session == null) return;
        // The change is posted to the session handler, so it runs on that handler's thread later,
        // not during this call; addIfAbsent keeps a listener from being added twice.
        session.handler.post(() -> session.playerListeners.addIfAbsent(listener));
    }

    public void removePlayerListener(STRPlayerListener listener) {
        if (session == null) return;
        // Also posted, so a removal queued after an add for the same listener runs after it.
        session.handler.post(() -> session.playerListeners.remove(listener));
    }

    /**
     * Null without a session; otherwise whatever session.getPlaybackParams() returns, which play()
     * and pause() use to store autoPlay.
     */
    public PlaybackParams getCurrentPlaybackParams() {
        if (session != null) {
            return session.getPlaybackParams();
        }
        return null;
    }

    /**
     * Turns monitoring off while keeping the monitor object, so restartMonitor can turn it back
     * on.
     */
    public void pauseMonitor() {
        if (session == null) return;

        if (session.monitorLoader != null && session.monitorLoader.monitor != null) {
            Monitor monitor = session.monitorLoader.monitor;
            MonitorStatus status = monitor.sessionState;
            // The enabled flag makes repeat calls harmless: a monitor already paused is left
            // alone.
            if (status.enabled) {
                status.enabled = false;
                Context context = monitor.context;
                if (context != null) {
                    VolumeReceiver receiver = monitor.volumeReceiver;
                    if (receiver != null) {
                        // Any exception from unregisterReceiver is swallowed, and the receiver
                        // field is only cleared when unregistering succeeds.
                        try {
                            context.unregisterReceiver(receiver);
                            monitor.volumeReceiver = null;
                        } catch (Exception ignored) {
                        }
                    }
                }
                // The ping timer stops even when there was no context or receiver to unregister.
                monitor.stopPingTimer();
            }
        }
    }

    /**
     * Reverses pauseMonitor: sets enabled again, registers the volume receiver and restarts the
     * ping timer.
     */
    public void restartMonitor() {
        if (session == null) return;

        if (session.monitorLoader != null && session.monitorLoader.monitor != null) {
            Monitor monitor = session.monitorLoader.monitor;
            MonitorStatus status = monitor.sessionState;
            // Only a disabled monitor that has an info adapter is restarted; otherwise nothing
            // changes.
            if (!status.enabled && monitor.infoAdapter != null) {
                status.enabled = true;
                monitor.registerVolumeReceiver();
                monitor.startPingTimer();
                // The play timer is restarted only when the monitor's session state says playback
                // is running, so a paused player does not add play time.
                if (monitor.sessionState.isPlaying()) {
                    monitor.startTimer(monitor.playTimer);
                }
            }
        }
    }
}
