/*
 * Plays content on one ExoPlayer and ads on a second one, placing mid-roll breaks at the
 * date-range segments of the content's HLS media playlist. switchPlayer moves the video view to
 * the active player and pauses the other one. Every 100 ms on the main thread, postProgressUpdate
 * feeds the content position to DVRAdPositionChecker, which decides when to fetch and when to play
 * the pre-roll, a mid-roll or the post-roll, and reports back through checkerCallback. A fetch
 * sends an IMA request whose AdsManager is kept only if it carries the latest request token;
 * ComponentListener then serves IMA as its video ad player and marks the break playable. When a
 * break ends or fails, content seeks past it and takes over again, and a content seek pauses
 * content for up to 4 s while the checker decides whether a break applies there.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google.ads.interactivemedia.v3.api.AdError;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.AdsLoader;
import com.google.ads.interactivemedia.v3.api.AdsManager;
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.PlaybackParameters;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.imaad.AdEventListener.AdStateKey;
import jp.melrovio.streaksplayer.model.STRDVRAd;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.Monitor;
import jp.melrovio.streaksplayer.monitor.MonitorMarker;
import jp.melrovio.streaksplayer.monitor.MonitorController;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

/** compositeプレイヤー(DVR用)。 */
public class CompositeDVRVideoPlayer extends CompositeVideoPlayer implements PlayerWrapper {

    public static final String TAG = "CompositeDVRVideoPlayer";

    /**
     * State of the break being fetched or shown: the checker's ad, its adjusted start and end in
     * ms (-1 for pre-roll and post-roll, which carry no position), whether seekToAdPosition has
     * already run for it, and whether IMA has asked to play it. fetchAd fills it; cancelAd and
     * release empty it.
     */
    public static final class LoadingAdInfo {
        public long startMs = -1L;
        public long endMs = -1L;
        public boolean seeked = false;
        public boolean adDisplayed = false;
        public STRDVRAd ad;

        public LoadingAdInfo() {}

        /**
         * Back to the unset values. A startMs of -1 also matches the start passed for pre-roll and
         * post-roll fetches, so fetchAd does not cancel before those.
         */
        public void clear() {
            ad = null;
            startMs = -1L;
            endMs = -1L;
            seeked = false;
            adDisplayed = false;
        }

        /**
         * Both flags are reset along with the new break, so a reused object never carries the seek
         * or display state of the previous break.
         */
        public void setup(STRDVRAd ad, long startMs, long endMs) {
            this.ad = ad;
            this.startMs = startMs;
            this.endMs = endMs;
            this.seeked = false;
            this.adDisplayed = false;
        }

        @NonNull
        public String getOffsetInfo() {
            // Appended to ad error messages, e.g. "position:[40000-70000], event:" followed by the
            // ad's time offset, or "unknown" when no ad is set.
            return "position:[" + startMs + "-" + endMs + "], event:" + (ad == null ? "unknown" : ad.getTimeOffset());
        }

        /**
         * Read by releaseAdsLoaderIfPostRoll to decide whether the loader is dropped after this
         * break.
         */
        public boolean isPostRoll() {
            // offset type -1: post-roll
            return ad != null && ad.getOffsetType() == -1;
        }
    }

    /**
     * IMA's VideoAdPlayer callbacks, added and removed through ComponentListener. Progress, play,
     * pause, resume, buffering, end and error of the ad player are passed to each of them in
     * order.
     */
    @NonNull
    public final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>(1);
    @NonNull public final Context context;
    @NonNull public final com.google.android.exoplayer2.SimpleExoPlayer adPlayer;
    @NonNull public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector;
    /**
     * A single render target for both players; switchPlayer moves it whenever the active player
     * changes. It may be null.
     */
    @Nullable public final View videoView;
    @Nullable public final AdEventListener adListener;
    /**
     * Cast to MonitorController wherever it is used, so a non-null value must be of that type.
     */
    @Nullable public final MonitorMarker monitorAdListener;
    @NonNull public final com.google.android.exoplayer2.SimpleExoPlayer contentPlayer;
    @NonNull public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector;
    @NonNull public final PlayerDataSourceProvider dataSourceProvider;
    /**
     * If none is given, init creates it, and each init then writes the language, debug mode,
     * player type and player version into it.
     */
    @Nullable public ImaSdkSettings imaSdkSettings;
    @NonNull public final ImaFactory imaFactory;
    /**
     * Bound to the main looper, so the progress loop and everything the checker triggers from it
     * run on the main thread.
     */
    public final Handler handler;
    public final Runnable progressRunnable;
    /**
     * Created lazily by requestAd and kept across breaks. releaseAdsLoaderIfPostRoll drops it, so
     * the next request builds a fresh one on the same display container.
     */
    @Nullable public AdsLoader adsLoader;

    /**
     * Window duration minus the first period's offset in that window, recomputed on each non-empty
     * timeline. It starts as the unset-time value, which getContentProgress reports to IMA as -1.
     */
    public long contentDurationMs;
    /**
     * IMA-side state from the IMA_AD_STATE_* constants: NONE at each break start and after stopAd,
     * PLAYING after IMA's playAd, PAUSED after pauseAd.
     */
    @ImaAdState public int adState;
    /**
     * True while the ad player is the active one. getActivePlayer, getPlayWhenReady,
     * setPlayWhenReady and isPlaying all route through it.
     */
    public boolean playingAd;
    /**
     * Set when the ad player reaches ready and cleared at idle or ended; while it is false,
     * postProgressUpdate sends no ad progress to IMA.
     */
    public boolean adPlayerReady;
    /**
     * Makes the end-of-content handling run once per end; a later seek back before the duration
     * clears it.
     */
    public boolean contentEnded = false;
    /**
     * Play flag for the first player switch after the timeline arrives, and for content after a
     * pre-roll is skipped.
     */
    public boolean startWithAd = false;

    @Nullable public AdParams adParams;
    @Nullable public AdDisplayContainer adDisplayContainer;
    @Nullable public AdsRequest adsRequest;
    @Nullable public AdsRenderingSettings renderingSettings;
    /**
     * Built on the first non-empty timeline once ads are configured. While it is null there is no
     * ad scheduling, and most ComponentListener callbacks return early.
     */
    @Nullable public DVRAdPositionChecker adChecker;
    @Nullable public AdsManager adsManager;
    /**
     * Last ad reported to the monitor; its id goes into monitor error reports.
     */
    @Nullable public Ad currentAd;
    /**
     * Media info of the ad that IMA last started; buffering, end, error and progress reports are
     * sent against it.
     */
    @Nullable public AdMediaInfo playingAdMediaInfo;
    @Nullable public AdEvent.AdEventListener adEventListener;
    @Nullable public ComponentListener componentListener;
    @Nullable public MediaSourceFactory mediaSourceFactory;
    /**
     * Pending load error. The first failure is kept here until dispatchAdError or the fetch-error
     * branch of handleAdEvent hands it on and clears it.
     */
    @Nullable public StreaksAdsMediaSource.AdLoadException adLoadError;
    /**
     * Last state sent through onAdChanged, kept so repeats can be dropped.
     */
    @Nullable public AdStateKey lastAdState;

    /**
     * Identity token attached to each ads request. Replacing it causes any AdsManager still
     * loading for an older request to be destroyed in onAdsManagerLoaded.
     */
    public Object userRequestContext = new Object();
    public final LoadingAdInfo loadingAdInfo = new LoadingAdInfo();

    /**
     * Monotonic time in ms of the last content seek that paused content, or -1 when none is
     * pending. While it is set, postProgressUpdate restores savedPlayWhenReady after 4000 ms
     * unless a break decision clears it first.
     */
    public long discontinuityTimeMs = -1L;
    /**
     * Content play flag captured at that seek, applied again when the pause ends.
     */
    public boolean savedPlayWhenReady = false;

    /**
     * Checks the required collaborators, hooks both player listeners and builds the progress
     * runnable without starting it; the loop starts only when init sets up ads.
     */
    public CompositeDVRVideoPlayer(
            Context context,
            @Nullable View videoView,
            @NonNull com.google.android.exoplayer2.SimpleExoPlayer contentPlayer,
            @NonNull com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector,
            @NonNull PlayerDataSourceProvider dataSourceProvider,
            @NonNull com.google.android.exoplayer2.SimpleExoPlayer adPlayer,
            @NonNull com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector,
            @Nullable AdEventListener strAdListener,
            @Nullable MonitorMarker monitorMarker,
            @Nullable ImaSdkSettings imaSdkSettings) {
        Objects.requireNonNull(context);
        Objects.requireNonNull(contentPlayer);
        Objects.requireNonNull(contentTrackSelector);
        Objects.requireNonNull(dataSourceProvider);
        Objects.requireNonNull(adPlayer);
        Objects.requireNonNull(adTrackSelector);

        this.context = context;
        this.videoView = videoView;
        this.contentPlayer = contentPlayer;
        this.contentTrackSelector = contentTrackSelector;
        this.adPlayer = adPlayer;
        this.adTrackSelector = adTrackSelector;

        this.adListener = strAdListener;
        this.monitorAdListener = monitorMarker;
        this.dataSourceProvider = dataSourceProvider;
        this.imaSdkSettings = imaSdkSettings;
        imaFactory = new DefaultImaFactory();
        // Holds the unset-time value until the first non-empty timeline provides a duration.
        this.contentDurationMs = -9223372036854775807L;
        this.handler = new Handler(Looper.getMainLooper());

        // The listeners are field initializers, so they already exist when this constructor body
        // registers them.
        contentPlayer.addListener(contentPlayerListener);
        adPlayer.addListener(adPlayerListener);
        // video progress runnable
        progressRunnable =
                () -> {
                    postProgressUpdate();
                };

        // playingAd is cleared first so that switchPlayer(true, false) sees a change: the content
        // surface is cleared, the view goes to the paused ad player and content is paused. init or
        // the first timeline later chooses the active player for real.
        this.playingAd = false;
        switchPlayer(true, false);
    }

    /////////////////////////////////////////////////////////////////
    ////
    ////  public methods
    ////

    @Override
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector getAdTrackSelector() {
        return adTrackSelector;
    }

    @Override
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector getTrackSelector() {
        return contentTrackSelector;
    }

    @Override
    public @Nullable Pair<long[], boolean[]> getAdPlayingStatus() {
        return null;
    }

    @Override
    @Nullable
    public long[][] getAdPositions() {
        // Null while no checker exists. Otherwise the rows are [start, end, planned duration] in
        // playlist ms, or an empty array before the first playlist update.
        return adChecker == null ? null : adChecker.getAdPositions();
    }

    @Override
    public com.google.android.exoplayer2.SimpleExoPlayer getVideoPlayer() {
        return contentPlayer;
    }

    @Override
    public long getCurrentPosition() {
        return contentPlayer.getCurrentPosition();
    }

    /**
     * Returns 0 without a timeline and the unset-time value when the window has no wall-clock
     * start. Otherwise it adds the content position to the window start, which the `period` field
     * receives from getWindow; e.g. a start of 1,000,000 and a position of 5,000 give 1,005,000.
     */
    @Override
    public long getCurrentPositionAsUTC() {
        if (player == null || player.isEmpty()) {
            return 0L;
        }
        player.getWindow(contentPlayer.getCurrentWindowIndex(), period);
        long windowStartTimeMs = period.windowStartTimeMs;
        if (windowStartTimeMs == -9223372036854775807L) {
            return windowStartTimeMs;
        }
        return contentPlayer.getContentPosition() + windowStartTimeMs;
    }

    @Override
    public long getDuration() {
        return contentPlayer.getDuration();
    }

    @Override
    public float getPitch() {
        return contentPlayer.getPlaybackParameters().pitch;
    }

    /**
     * Follows whichever player is active, so during a break it reports the ad player.
     */
    @Override
    public boolean getPlayWhenReady() {
        return getActivePlayer().getPlayWhenReady();
    }

    @Override
    public float getSpeed() {
        return contentPlayer.getPlaybackParameters().speed;
    }

    /**
     * Ignores both arguments and asks the content player directly.
     */
    @Override
    public boolean isContentComplete(
            @Nullable Timeline timeline, @Nullable Timeline.Period window) {
        // playback state 4: ended
        return contentPlayer.getPlaybackState() == 4;
    }

    @Override
    public boolean isLive() {
        return STRPlayerUtil.isLive(contentPlayer);
    }

    /**
     * Reports the active player's play-when-ready flag, so a buffering or paused-by-suppression
     * player still counts as playing.
     */
    @Override
    public boolean isPlaying() {
        return getActivePlayer().getPlayWhenReady();
    }

    @Override
    public boolean isPlayingAd() {
        return playingAd;
    }

    /**
     * Null when there is no checker or no post-roll ad; otherwise whether the post-roll reached
     * its finished state.
     */
    @Override
    public Boolean isPostRollFinished() {
        if (adChecker == null) {
            return null;
        }
        return adChecker.getAdFinishStatus()[DVRAdPositionChecker.AD_POSITION_POST_ROLL];
    }

    @Override
    public void prepare(@NonNull com.google.android.exoplayer2.source.MediaSource source) {
        this.contentPlayer.prepare(source);
    }

    @Override
    public void seekTo(long positionMs) {
        super.seekTo(positionMs);
    }

    /**
     * Ends the current ad early by seeking the ad player to the ad's duration. The seconds are
     * truncated before scaling, so 15.7 s seeks to 15000 ms. Nothing happens outside a break or
     * before a manager exists.
     */
    @Override
    public void finishAd() {
        if (adsManager == null) {
            return;
        }
        @Nullable Ad currentAd = adsManager.getCurrentAd();
        if (currentAd != null && isPlayingAd()) {
            getAdPlayer().seekTo(((long) currentAd.getDuration()) * 1000L);
        }
    }

    @Override
    public void skipAd() {
        if (adsManager != null) {
            adsManager.skip();
        }
    }

    @Override
    public int getRendererType(int rendererIndex) {
        return contentPlayer.getRendererType(rendererIndex);
    }

    /**
     * Attaches the view to the active player only; switchPlayer keeps it in step after that.
     */
    @Override
    public void setSurfaceView() {
        setVideoView(getActivePlayer(), videoView);
    }

    @Override
    public void setSurfaceViewClear() {
        contentPlayer.clearVideoSurface();
        adPlayer.clearVideoSurface();
    }

    @Override
    public void seekToDefaultPosition() {
        contentPlayer.seekToDefaultPosition();
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        getActivePlayer().setPlayWhenReady(playWhenReady);
    }

    /**
     * Only the content player's parameters change here and in setSpeed; the ad player keeps its
     * own.
     */
    @Override
    public void setPitch(float pitch) {
        contentPlayer.setPlaybackParameters(new PlaybackParameters(contentPlayer.getPlaybackParameters().speed, pitch, false));
    }

    @Override
    public void setSpeed(float speed) {
        contentPlayer.setPlaybackParameters(new PlaybackParameters(speed, contentPlayer.getPlaybackParameters().pitch, false));
    }

    /**
     * Progress callbacks are removed first so that no pending tick reaches a released player or
     * checker. The checker's callback is removed before its reset, so any later tick the checker
     * gets returns at once.
     */
    @Override
    public void release() {
        handler.removeCallbacks(progressRunnable);
        contentPlayer.release();
        adPlayer.release();
        releaseAdsManager();

        adState = IMA_AD_STATE_NONE;

        if (adChecker != null) {
            adChecker.removeCallback();
            adChecker.reset();
            adChecker = null;
        }
        loadingAdInfo.clear();
    }

    /**
     * Volume is set on both players, so switching between them keeps the same level.
     */
    @Override
    public void setVolume(float volume) {
        contentPlayer.setVolume(volume);
        adPlayer.setVolume(volume);
    }

    @Override
    public long getAdCurrentPosition() {
        return adPlayer.getCurrentPosition();
    }

    @Override
    public long getAdDuration() {
        return adPlayer.getDuration();
    }

    @Override
    public com.google.android.exoplayer2.SimpleExoPlayer getAdPlayer() {
        return adPlayer;
    }

    /**
     * Returns -1 without a timeline. Otherwise it is the content position with the first period's
     * window offset removed, the same shift that the checker's ad keys carry.
     */
    @Override
    public long getContentPosition() {
        Timeline timeline = contentPlayer.getCurrentTimeline();
        if (timeline == null || timeline.isEmpty()) {
            return -1L;
        }
        return computeContentPosition(contentPlayer, timeline, window);
    }

    @Override
    public STRTrackGroupArray getCurrentTrackGroupArray() {
        return STRUtil.convertTrackGroupArray(contentPlayer.getCurrentTrackGroups());
    }

    /**
     * With no ad params, or an empty ad list, content becomes active at once with play flag
     * startWithAd and no scheduling happens. Otherwise the IMA settings, the ad media source
     * factory and ComponentListener are prepared and the progress loop starts; the checker itself
     * waits for the first timeline. On a repeat init with a checker already built, the old manager
     * is released and break positions are rebuilt from the current playlist.
     */
    public void init(@Nullable AdParams adParams, boolean startWithAd) {
        if (adParams == null) {
            this.switchPlayer(/*playingAd=*/false, startWithAd);
            return;
        }
        this.startWithAd = startWithAd;
        this.adParams = adParams;

        if ((adParams.dvrAds == null || adParams.dvrAds.isEmpty())) {
            this.switchPlayer(/*playingAd=*/false, startWithAd);
            return;
        }

        // Settings are rewritten on each init; the language is set only when given.
        if (imaSdkSettings == null) {
            imaSdkSettings = imaFactory.createImaSdkSettings();
        }

        if (adParams.language != null) {
            imaSdkSettings.setLanguage(adParams.language);
        }
        imaSdkSettings.setDebugMode(true);
        imaSdkSettings.setPlayerType("google/exo.ext.ima");
        imaSdkSettings.setPlayerVersion("2.11.5");

        // media source factory
        mediaSourceFactory = dataSourceProvider.createAdMediaSourceFactory();
        // component listener
        componentListener = new ComponentListener();
        // ad checker
        if (adChecker != null) {
            releaseAdsManager();
            adChecker.reset();
            updateAdPositionsFromPlaylist();
        }
        postProgressUpdate();
    }

    @Override
    public void setImaAdEventListener(@Nullable AdEvent.AdEventListener listener) {
        adEventListener = listener;
    }
    /////////////////////////////////////////////////////////////////
    ////
    ////  Implementation details start from here
    ////

    public final void switchPlayer(
            boolean playingAd,
            boolean playWhenReady) {
        // The view moves only when the active player changes, and both branches pause the inactive
        // player. Example: switchPlayer(false, true) after a break clears the ad surface, gives
        // the view to content and starts content.
        boolean wasPlayingAd = this.playingAd;
        this.playingAd = playingAd;
        if (playingAd) {
            if (wasPlayingAd != playingAd) {
                contentPlayer.clearVideoSurface();
                setVideoView(adPlayer, videoView);
            }
            adPlayer.setPlayWhenReady(playWhenReady);
            contentPlayer.setPlayWhenReady(false);
        } else {
            if (wasPlayingAd != playingAd) {
                adPlayer.clearVideoSurface();
                setVideoView(contentPlayer, videoView);
            }
            adPlayer.setPlayWhenReady(false);
            contentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    // ad manager制御
    public final void releaseAdsManager() {
        // Every listener is removed before destroy so that no late event from this manager reaches
        // ComponentListener. Setting the field to null also makes onAdEvent drop any event still
        // in flight.
        if (adsManager != null) {
            adsManager.removeAdErrorListener(componentListener);
            adsManager.removeAdEventListener(componentListener);
            if (adEventListener != null) {
                adsManager.removeAdEventListener(adEventListener);
            }
            adsManager.destroy();
            adsManager = null;
        }
    }

    // player helper
    @NonNull
    public final com.google.android.exoplayer2.SimpleExoPlayer getActivePlayer() {
        return playingAd ? adPlayer : contentPlayer;
    }

    // position of the first period in its window
    public final long getContentWindowStart() {
        // Returns 0 before a timeline exists. The first period is read into the `window` field.
        if (player != null && !player.isEmpty()) {
            return player.getPeriod(0, window).getPositionInWindowMs();
        }
        return 0L;
    }

    /**
     * Makes the player's content position relative to the first period by subtracting that
     * period's offset in its window. Example: a position of 50,000 with an offset of 2,000 gives
     * 48,000. An empty timeline subtracts nothing.
     */
    public static long computeContentPosition(
            @NonNull Player player,
            @NonNull Timeline timeline,
            @NonNull Timeline.Period window) {
        return player.getContentPosition() - (timeline.isEmpty() ? 0L : timeline.getPeriod(0, window).getPositionInWindowMs());
    }

    // timeline制御
    public final void updateAdPositionsFromPlaylist() {
        // Collects each segment of the current HLS media playlist that carries a date range with a
        // non-empty id and a planned duration, and passes them to the checker together with the
        // window offset and the end-tag flag. The window manifest must be an HlsManifest. Without
        // a timeline or a checker, nothing happens.
        if (player == null || player.isEmpty()) {
            return;
        }
        if (adChecker == null) {
            return;
        }
        // The `period` field receives the current window, whose manifest holds the playlist, and
        // the `window` field receives the current period.
        player.getWindow(contentPlayer.getCurrentWindowIndex(), period);
        player.getPeriod(contentPlayer.getCurrentPeriodIndex(), window);
        contentPlayer.getCurrentPosition();
        long windowStartMs = getContentWindowStart();
        com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist playlist =
                ((com.google.android.exoplayer2.source.hls.HlsManifest) period.manifest).mediaPlaylist;
        List<com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment> adGroups = playlist.segments;
        int size = adGroups.size();
        ArrayList<com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment> adGroupsWithInfo = new ArrayList<>();
        for (int index = 0; index < size; index++) {
            com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment adGroup = adGroups.get(index);
            HlsDateRangeAdapter.DateRangeParams info = adGroup.dateRange;
            // Segments without an id or a planned duration cannot be placed as breaks, so they are
            // left out.
            if (info == null || TextUtils.isEmpty(info.id) || info.plannedDuration == null) {
                continue;
            }
            adGroupsWithInfo.add(adGroup);
        }

        adChecker.updateAdPositions(adGroupsWithInfo, windowStartMs, playlist.hasEndTag);
    }
    // ?timeline制御

    public final void postProgressUpdate() {
        if (adPlayerReady) {
            VideoProgressUpdate adProgress = componentListener.getAdProgress();
            AdMediaInfo mediaInfo = playingAdMediaInfo;
            if (mediaInfo != null) {
                for (int index = 0; index < adCallbacks.size(); index++) {
                    adCallbacks.get(index).onAdProgress(mediaInfo, adProgress);
                }
            }
        }
        VideoProgressUpdate contentProgress = componentListener.getContentProgress();
        // The position reaches the checker only once a timeline has arrived.
        if (adChecker != null && player != null) {
            adChecker.task(contentProgress.getCurrentTime());
        }
        // restore playWhenReady if no ad took over within 4 seconds after a seek
        if (discontinuityTimeMs != -1L && System.nanoTime() / 1000L / 1000L - discontinuityTimeMs >= 4000L) {
            // Clearing the field first makes the restore happen once. Times come from
            // System.nanoTime, so changes to the wall clock do not affect the 4 s window.
            discontinuityTimeMs = -1L;
            contentPlayer.setPlayWhenReady(savedPlayWhenReady);
        }
        // Removing before posting keeps a single pending tick, even when init calls this while the
        // loop is already running.
        handler.removeCallbacks(progressRunnable);
        handler.postDelayed(progressRunnable, 100L);
    }

    ////
    ////  Implementation details start from here
    ////
    /////////////////////////////////////////////////////////////////

    public static class DVRAdPositionChecker {
        /**
         * Schedules the pre-roll, the mid-roll and the post-roll against the content position and
         * acts through Callback. Each kind has an AD_STATE_* state: NOT_PLAYING, WAIT_PLAYING
         * after a fetch, CAN_PLAY once IMA can show it, LOAD_FAILED, PLAYING and FINISHED.
         * currentOffsetType names the kind that task plays as soon as its state allows. Mid-roll
         * breaks come from playlist date ranges, and one mid-roll ad is reused for every break.
         * The static lock is shared by all instances and also guards handleAdFailure's edits.
         */
        public static final String TAG = "DVRAdPositionChecker";
        public static final int AD_POSITION_POST_ROLL = 2;
        // to prevent duplicate playback
        public static final Object lock = new Object();

        /**
         * currentOffsetType value meaning that no kind is due; it differs from the offset types 0,
         * 1 and -1.
         */
        private static final int OFFSET_TYPE_NONE = -2;
        private static final int AD_STATE_NOT_PLAYING = 0;
        private static final int AD_STATE_WAIT_PLAYING = 1;
        private static final int AD_STATE_CAN_PLAY = 2;
        private static final int AD_STATE_LOAD_FAILED = 3;
        private static final int AD_STATE_PLAYING = 4;
        private static final int AD_STATE_FINISHED = 5;

        public STRDVRAd preRollAd;
        public STRDVRAd midRollAd;
        public STRDVRAd postRollAd;
        public int currentOffsetType = OFFSET_TYPE_NONE;
        public int preRollState = AD_STATE_NOT_PLAYING;
        public int midRollState = AD_STATE_NOT_PLAYING;
        public int postRollState = AD_STATE_NOT_PLAYING;

        /**
         * Break start in adjusted ms, mapped to its segment; the ascending key order is what the
         * searches in task rely on.
         */
        @NonNull public final TreeMap<Long, com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment> adStartPositions = new TreeMap<>();
        /**
         * Break start mapped to its adjusted end. updateAdPositions overwrites entries without
         * clearing the map and handleAdFailure removes only start keys, so each key in
         * adStartPositions has an end here.
         */
        @NonNull public final TreeMap<Long,Long> adEndPositions = new TreeMap<>();
        /**
         * One row per input segment in playlist ms, [start, end, planned duration]; rows for
         * skipped segments stay null.
         */
        public long[][] adPositionArray = null;
        /**
         * Adjusted starts of breaks that failed, which updateAdPositions skips. reset and every
         * position jump in task clear the set, so a seek lets a failed break be tried again.
         */
        public final Set<Long> playedPositions = new HashSet<>();
        /**
         * -1 until the first task call. With that value, a first position below 1000 ms does not
         * count as a jump.
         */
        public long lastPositionMs = -1L;
        /**
         * How far ahead of a mid-roll start the fetch begins, in ms.
         */
        public long lookaheadMs = 4000L;
        @Nullable public DVRAdPositionChecker.Callback callback;
        /**
         * The break that task is aiming at; null or invalid means the next tick searches again.
         */
        @Nullable public DVRAdPositionChecker.NextAdPosition nextAdPosition;

        public static final class NextAdPosition {
            public long startMs;
            public long endMs;
            @Nullable public com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment adGroup;

            public NextAdPosition(long startMs, long endMs, @Nullable com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment adGroup) {
                this.startMs = startMs;
                this.endMs = endMs;
                this.adGroup = adGroup;
            }

            /**
             * Valid only with a positive start, a positive end and a segment that has a date
             * range. The -1 markers built when no break is found fail this test, and so does a
             * break starting exactly at 0.
             */
            public boolean isValid() {
                return 0L < startMs && 0L < endMs && adGroup != null && adGroup.dateRange != null;
            }
        }

        public void setPrefetchMs(long prefetchMs) {
        }

        public interface Callback {
            void cancelAd(STRDVRAd ad, long startPositionMs);
            void fetchAd(STRDVRAd ad, long startPositionMs, long endPositionMs);
            void noAdAtPositionDiscontinuity();
            void playAd(STRDVRAd ad, long startPositionMs, long endPositionMs);
        }

        /**
         * Sorts the ads into the three slots by offset type; if several ads share a kind, the last
         * one wins. A null or empty list leaves all three slots null.
         */
        public DVRAdPositionChecker(@Nullable List<STRDVRAd> ads) {
            if (ads != null && !ads.isEmpty()) {
                int size = ads.size();
                for (int index = 0; index < size; index++) {
                    STRDVRAd ad = ads.get(index);
                    // offset type 0: pre-roll, -1: post-roll, otherwise mid-roll
                    if (ad.getOffsetType() == 0) {
                        preRollAd = ad;
                    } else if (ad.getOffsetType() == -1) {
                        postRollAd = ad;
                    } else {
                        midRollAd = ad;
                    }
                }
            }
            Objects.toString(preRollAd);
            Objects.toString(midRollAd);
            Objects.toString(postRollAd);
        }

        public void setCallback(@Nullable Callback callback) {
            this.callback = callback;
        }

        /**
         * Writes the state for the ad's kind. Only offset type 1 updates the mid-roll state; any
         * other offset type besides 0 and -1 is ignored.
         */
        public final void setAdState(@Nullable STRDVRAd ad, int state) {
            if (ad == null) {
                return;
            }
            switch (ad.getOffsetType()) {
                case 0:
                    preRollState = state;
                    break;
                case -1:
                    postRollState = state;
                    break;
                case 1:
                    midRollState = state;
                    break;
                default:
                    // ignored
            }
        }

        /**
         * Returns [pre, mid, post]: null where that kind has no ad, otherwise whether its state is
         * FINISHED.
         */
        public Boolean[] getAdFinishStatus() {
            return new Boolean[] {
                    preRollAd == null ? null : Boolean.valueOf(preRollState == AD_STATE_FINISHED),
                    midRollAd == null ? null : Boolean.valueOf(midRollState == AD_STATE_FINISHED),
                    postRollAd != null ? Boolean.valueOf(postRollState == AD_STATE_FINISHED) : null
            };
        }

        /**
         * Returns an empty array rather than null before the first playlist update.
         */
        public long[][] getAdPositions() {
            if (adPositionArray == null) {
                return new long[0][];
            }
            return adPositionArray;
        }

        public void removeCallback() {
            callback = null;
        }

        /**
         * Clears mid-roll progress and all position data but keeps the pre-roll and post-roll
         * states, so a reset does not make either of them play again.
         */
        public void reset() {
            currentOffsetType = OFFSET_TYPE_NONE;
            nextAdPosition = null;
            midRollState = AD_STATE_NOT_PLAYING;
            synchronized (lock) {
                adStartPositions.clear();
                playedPositions.clear();
                adEndPositions.clear();
            }
            adPositionArray = null;
        }

        /**
         * Called at content end. From NOT_PLAYING it fetches the post-roll and makes it due; from
         * CAN_PLAY it starts it. Every other state does nothing.
         */
        public void execPostRoll() {
            if (postRollAd == null) {
                return;
            }
            switch (postRollState) {
            case AD_STATE_NOT_PLAYING:
                currentOffsetType = postRollAd.getOffsetType();
                postRollState = AD_STATE_WAIT_PLAYING;
                fetchAd3(postRollAd, -1L, -1L);
                break;
            case AD_STATE_CAN_PLAY:
                postRollState = AD_STATE_PLAYING;
                playAd3(postRollAd, -1L, -1L);
                break;
            default:
                // do nothing
            }
        }

        /**
         * Per-tick decision for a content position given in seconds. A jump of more than 1000 ms
         * since the last tick counts as a seek. The steps run in order: seek handling, then
         * playing whatever kind is due, then the pre-roll fetch, then the mid-roll fetch, play and
         * give-up checks. Most steps that fetch or play return right away.
         */
        public void task(float positionSec) {
            if (callback == null) {
                return;
            }
            // Example: 12.3456 s becomes 12345 ms.
            long positionMs = (long) (positionSec * 1000.0F);
            // UI由来のシーク操作(positionDiscontinuityが発生しない）に対処するための差分チェック
            boolean isPositionChanged = 1000L < Math.abs(lastPositionMs - positionMs);
            if (isPositionChanged) {
                // A fetch in flight, or an ad ready for the old break, is cancelled before the
                // break is looked up again.
                if (midRollState == AD_STATE_WAIT_PLAYING || midRollState == AD_STATE_CAN_PLAY || midRollState == AD_STATE_LOAD_FAILED) {
                    STRDVRAd _midRoll = midRollAd;
                    long nextAdStart = getNextAdStart();
                    if (_midRoll != null) {
                        _midRoll.getTimeOffset();
                        callback.cancelAd(_midRoll, nextAdStart);
                    }
                }
                // A seek resets mid-roll progress and forgets failed breaks. The due kind is
                // cleared even when it was the pre-roll or the post-roll.
                midRollState = AD_STATE_NOT_PLAYING;
                currentOffsetType = OFFSET_TYPE_NONE;
                synchronized (lock) {
                    playedPositions.clear();
                }

                float lastPosition = lastPositionMs;
                float position = positionMs;
                // moved forward from a known position: only ads after the last position are checked
                boolean seekedForward = !(position <= lastPosition) && !(lastPosition < 0.0F);
                long startMs;
                long endMs;
                com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment group;
                synchronized (lock) {
                    startMs = -1L;
                    endMs = -1L;
                    group = null;
                    // Walks the starts in ascending order, and later matches overwrite earlier
                    // ones, so the last break that was skipped or is current wins. Example: from
                    // 30,000 to 150,000 with breaks 40,000–70,000 and 100,000–130,000, the second
                    // is picked; from 10,000 to 50,000 with 40,000–70,000, that break is picked
                    // because 51,000 < 70,000.
                    for (Long key : adStartPositions.keySet()) {
                        long adStartMs = key;
                        if (seekedForward && adStartMs < lastPosition) {
                            continue;
                        }
                        float adStart = adStartMs;
                        if (position < adStart) {
                            break;
                        }
                        // A position inside a break counts only with more than 1000 ms of the
                        // break left; a break that ends within that margin is treated as over.
                        long nextEnd = adEndPositions.get(adStartMs).longValue();
                        // 飛ばした広告、または現在位置を含む広告
                        if (seekedForward && lastPosition < adStart && nextEnd < position
                                || adStart <= position && position + 1000.0F < nextEnd) {
                            group = adStartPositions.get(adStartMs);
                            startMs = adStartMs;
                            endMs = nextEnd;
                        }
                    }
                }
                // With no match, start and end stay -1 with no segment, which isValid rejects.
                nextAdPosition = new NextAdPosition(startMs, endMs, group);
            }
            // Updated every tick, so the jump test compares consecutive ticks, about 100 ms apart
            // in normal playback.
            lastPositionMs = positionMs;

            // A due kind is played once IMA has made it playable or its load has failed; a failed
            // ad still goes to playAd, where the player skips the break. While a kind is due,
            // nothing else in this method runs.
            switch (currentOffsetType) {
                case OFFSET_TYPE_NONE:
                    break;
                case 1:
                    if (midRollState == AD_STATE_CAN_PLAY || midRollState == AD_STATE_LOAD_FAILED) {
                        playAd3(midRollAd, getNextAdStart(), getNextAdEnd());
                        midRollState = AD_STATE_PLAYING;
                    }
                    return;
                case 0:
                    if (preRollState == AD_STATE_CAN_PLAY || preRollState == AD_STATE_LOAD_FAILED) {
                        playAd3(preRollAd, -1L, -1L);
                        preRollState = AD_STATE_PLAYING;
                    }
                    return;
                case -1:
                    if (postRollState == AD_STATE_CAN_PLAY || postRollState == AD_STATE_LOAD_FAILED) {
                        playAd3(postRollAd, -1L, -1L);
                        postRollState = AD_STATE_PLAYING;
                    }
                    return;
                default:
                    return;
            }
            // With nothing due, the pre-roll is fetched on the first tick that reaches this point.
            if (preRollState == AD_STATE_NOT_PLAYING && preRollAd != null) {
                currentOffsetType = preRollAd.getOffsetType();
                preRollState = AD_STATE_WAIT_PLAYING;
                fetchAd3(preRollAd, -1L, -1L);
                return;
            }

            if (midRollAd == null) {
                return;
            }

            // After a seek onto or over a break, the mid-roll becomes due at once, so it plays as
            // soon as it is ready instead of waiting for the lookahead.
            if (isPositionChanged && nextAdPosition.isValid() && midRollState == AD_STATE_NOT_PLAYING) {
                currentOffsetType = midRollAd.getOffsetType();
                prepareMidRollAd();
                return;
            }

            // A finished break releases the target, so the next search starts from the current
            // position.
            if (midRollState == AD_STATE_FINISHED) {
                nextAdPosition = null;
                midRollState = AD_STATE_NOT_PLAYING;
            }

            // 次の広告を探す
            if (nextAdPosition == null || !nextAdPosition.isValid()) {
                float position = positionMs;
                long startMs = -1L;
                long endMs = -1L;
                com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment group = null;
                synchronized (lock) {
                    // Picks the first break whose start is at or after the position; a break that
                    // has already begun is not picked here.
                    for (Long key : adStartPositions.keySet()) {
                        long adStartMs = key;
                        if (adStartMs < position) {
                            continue;
                        }
                        group = adStartPositions.get(adStartMs);
                        endMs = adEndPositions.get(adStartMs).longValue();
                        startMs = adStartMs;
                        break;
                    }
                }
                if (startMs != -1L) {
                    long startSec = startMs / 1000L;
                }
                nextAdPosition = new NextAdPosition(startMs, endMs, group);
            }
            // Prefetch window: e.g. a position of 36,500 and a break start of 40,000 qualify,
            // because 40,000 < 40,500.
            if (nextAdPosition.isValid() && nextAdPosition.startMs < lookaheadMs + positionMs && midRollState == AD_STATE_NOT_PLAYING) {
                // 広告準備直後にすぐ再生される場合に備えてこの処理を追加
                if (isPositionInAd(positionMs)) {
                    currentOffsetType = midRollAd.getOffsetType();
                }
                prepareMidRollAd();
                return;
            }

            // Plays a prefetched break once playback reaches it while its kind is not yet due.
            if ((midRollState == AD_STATE_CAN_PLAY || midRollState == AD_STATE_LOAD_FAILED) && isPositionInAd(positionMs)) {
                long endMs = getNextAdEnd();
                long startMs = getNextAdStart();
                playAd3(midRollAd, startMs, endMs);
                midRollState = AD_STATE_PLAYING;
            }

            // 広告が準備待ちの状態でpositionがシークした場合に、再生制御が戻されたことを通知する。
            if (isPositionChanged && midRollState == AD_STATE_NOT_PLAYING && callback != null) {
                callback.noAdAtPositionDiscontinuity();
            }

            // 広告区間を過ぎた場合は次の広告を探し直す
            boolean passedAdBreak = nextAdPosition != null && nextAdPosition.isValid() && nextAdPosition.endMs + 250L < positionMs;
            if (passedAdBreak) {
                nextAdPosition = null;
                midRollState = AD_STATE_NOT_PLAYING;
            }
        }

        /**
         * Returns -1 when there is no valid target; getNextAdStart follows the same rule.
         */
        public final long getNextAdEnd() {
            return nextAdPosition != null && nextAdPosition.isValid() ? nextAdPosition.endMs : -1L;
        }

        public final long getNextAdStart() {
            return nextAdPosition != null && nextAdPosition.isValid() ? nextAdPosition.startMs : -1L;
        }

        /**
         * True inside [start, end) or within 250 ms on either side of the start. Example: a start
         * of 40,000 with an end of 70,000 covers positions 39,751 to 69,999.
         */
        public final boolean isPositionInAd(long positionMs) {
            if (nextAdPosition == null || !nextAdPosition.isValid()) {
                return false;
            }
            boolean realTime_inBreakPosition = nextAdPosition.startMs <= positionMs && positionMs < nextAdPosition.endMs;
            if (realTime_inBreakPosition) {
                return true;
            }
            boolean realTime_inLookAheadPosition = Math.abs(nextAdPosition.startMs - positionMs) < 250L;
            return realTime_inLookAheadPosition;
        }

        /**
         * Requires a callback to be set; a null ad is ignored. playAd3 follows the same rules.
         */
        public final void fetchAd3(@Nullable STRDVRAd ad, long startMs, long endMs) {
            if (ad == null) {
                return;
            }
            ad.getTimeOffset();
            callback.fetchAd(ad, startMs, endMs);
        }

        public final void playAd3(@Nullable STRDVRAd ad, long startMs, long endMs) {
            if (ad == null) {
                return;
            }
            ad.getTimeOffset();
            callback.playAd(ad, startMs, endMs);
        }

        /**
         * Rebuilds the break positions from the playlist's date-range segments. Starts and ends
         * are stored shifted by windowStartMs, while the display rows keep playlist time. Breaks
         * already in playedPositions are skipped.
         */
        public void updateAdPositions(List<com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment> adGroups, long windowStartMs, boolean endList) {
            synchronized (lock) {
                adStartPositions.clear();
                int sizeOfAdGroup = adGroups.size();
                adPositionArray = new long[sizeOfAdGroup][];
                for (int index = 0; index < sizeOfAdGroup; index++) {
                    com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment next = adGroups.get(index);
                    // Segments with a negative relative start are left out.
                    if (next.relativeStartTimeUs < 0L) {
                        continue;
                    }

                    long startMs = next.relativeStartTimeUs / 1000L;
                    long adjustedStartMs = startMs - windowStartMs;
                    if (playedPositions.contains(adjustedStartMs)) {
                        continue;
                    }

                    // Seconds are truncated before scaling, so a planned duration of 30.5 gives
                    // 30,000 ms. A missing date range gives -1.
                    long plannedDurationMs = next.dateRange == null ? -1L : (long) Double.parseDouble(next.dateRange.plannedDuration) * 1000L;

                    long endMs = startMs + plannedDurationMs;
                    // 次の広告と重なる場合は、次の広告の開始500ms前までとする
                    if (index + 1 < sizeOfAdGroup) {
                        com.google.android.exoplayer2.source.hls.playlist.HlsMediaPlaylist.Segment nextNext = adGroups.get(index + 1);
                        long startNextMs = nextNext.relativeStartTimeUs / 1000L;
                        // Example: a start of 60,000 with 30,000 planned gives an end of 90,000; a
                        // next break at 80,000 cuts it to 79,500. The row keeps the uncut planned
                        // duration.
                        if (startNextMs < endMs) {
                            endMs = startNextMs - 500L;
                        }
                    }
                    adStartPositions.put(adjustedStartMs, next);
                    adEndPositions.put(adjustedStartMs, endMs - windowStartMs);
                    // The row index follows the input list, so skipped segments leave null rows in
                    // the array.
                    adPositionArray[index] = new long[] { startMs, endMs, plannedDurationMs };
                }

                Arrays.toString(adStartPositions.keySet().toArray());
            }
        }

        /**
         * Marks the mid-roll as waiting, copies the target break's SCTE-35 out value onto the
         * shared mid-roll ad (null when the break has none), then fetches with the break's start
         * and end.
         */
        public final void prepareMidRollAd() {
            midRollState = AD_STATE_WAIT_PLAYING;
            if (midRollAd != null) {
                boolean hasScte35Out = nextAdPosition != null && nextAdPosition.isValid() && !TextUtils.isEmpty(nextAdPosition.adGroup.dateRange.scte35Out);
                midRollAd.setScte35( hasScte35Out ? nextAdPosition.adGroup.dateRange.scte35Out : null );
            }
            fetchAd3(midRollAd, getNextAdStart(), getNextAdEnd());
        }
    }

    /**
     * Each method hands its creation to the ImaSdkFactory singleton.
     */
    public static final class DefaultImaFactory implements ImaFactory {

        public DefaultImaFactory() {}

        @Override
        @NonNull
        public AdDisplayContainer createAdDisplayContainer() {
            return ImaSdkFactory.getInstance().createAdDisplayContainer();
        }

        @Override
        @NonNull
        public AdsLoader createAdsLoader(
                Context context, ImaSdkSettings imaSdkSettings, AdDisplayContainer adDisplayContainer) {
            return ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings, adDisplayContainer);
        }

        @Override
        @NonNull
        public AdsRenderingSettings createAdsRenderingSettings() {
            return ImaSdkFactory.getInstance().createAdsRenderingSettings();
        }

        @Override
        @NonNull
        public AdsRequest createAdsRequest() {
            return ImaSdkFactory.getInstance().createAdsRequest();
        }

        @Override
        @NonNull
        public ImaSdkSettings createImaSdkSettings() {
            return ImaSdkFactory.getInstance().createImaSdkSettings();
        }
    }

    /**
     * A single object serves IMA as video ad player, content progress provider, error listener,
     * event listener and loaded listener. It is bound to the display container and registered on
     * the loader and on each accepted manager.
     */
    public final class ComponentListener implements
            VideoAdPlayer,
            ContentProgressProvider,
            AdErrorEvent.AdErrorListener,
            AdsLoader.AdsLoadedListener,
            AdEvent.AdEventListener {

        @Override
        @NonNull
        public VideoProgressUpdate getAdProgress() {
            // Not ready until the ad player knows its duration; after that, position and duration
            // in ms.
            long duration = adPlayer.getDuration();
            return duration == -9223372036854775807L
                    ? VideoProgressUpdate.VIDEO_TIME_NOT_READY
                    : new VideoProgressUpdate(adPlayer.getCurrentPosition(), duration);
        }

        @Override
        @NonNull
        public VideoProgressUpdate getContentProgress() {
            // Not ready before a timeline; the duration is sent as -1 while it is unknown.
            if (player == null) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            long position = computeContentPosition(contentPlayer, player, window);
            return new VideoProgressUpdate(
                    position, contentDurationMs == -9223372036854775807L ? -1L : contentDurationMs);
        }

        @Override
        public int getVolume() {
            // Content volume from 0.0 to 1.0 scaled to 0–100; e.g. 0.5 gives 50.
            return (int) (contentPlayer.getVolume() * 100.0F);
        }

        /**
         * Prepares the ad player with the ad's URL through the ad media source factory. The ad
         * player stays paused until switchPlayer makes it active. Without a manager or a checker,
         * the request is ignored.
         */
        @Override
        public void loadAd(AdMediaInfo mediaInfo, AdPodInfo podInfo) {
            int oldAdState = adState;
            if (adsManager != null && adChecker != null) {
                final Uri dataSourceUri = Uri.parse(mediaInfo.getUrl());
                adPlayer.prepare(mediaSourceFactory.createMediaSource(dataSourceUri));
            }
        }

        /**
         * Ignored while no IMA ad has started, so a pause before any play leaves the state at
         * NONE.
         */
        @Override
        public void pauseAd(AdMediaInfo mediaInfo) {
            int oldAdState = adState;
            if (adChecker == null) {
                return;
            }
            if (oldAdState == IMA_AD_STATE_NONE) {
                return;
            }
            adState = IMA_AD_STATE_PAUSED;
            for (int index = 0; index < adCallbacks.size(); index++) {
                adCallbacks.get(index).onPause(mediaInfo);
            }
        }

        /**
         * IMA's first playAd for a break marks the break as displayed and moves the checker's
         * state to CAN_PLAY; the next task tick then calls checkerCallback.playAd, which switches
         * to the ad player. The first call after a break start reports onPlay and records the
         * media info; later calls report onResume.
         */
        @Override
        public void playAd(AdMediaInfo mediaInfo) {
            int oldAdState = adState;
            if (adChecker == null) {
                return;
            }

            if (!loadingAdInfo.adDisplayed) {
                loadingAdInfo.adDisplayed = true;
                if (adChecker != null) {
                    adChecker.setAdState(loadingAdInfo.ad, DVRAdPositionChecker.AD_STATE_CAN_PLAY);
                }
            }

            if (adState == IMA_AD_STATE_NONE) {
                adState = IMA_AD_STATE_PLAYING;
                playingAdMediaInfo = mediaInfo;
                for (int index = 0; index < adCallbacks.size(); index++) {
                    adCallbacks.get(index).onPlay(mediaInfo);
                }
            } else {
                adState = IMA_AD_STATE_PLAYING;
                for (int index = 0; index < adCallbacks.size(); index++) {
                    adCallbacks.get(index).onResume(mediaInfo);
                }
            }
        }

        /**
         * Only resets the IMA state; switching back to content happens on AD_BREAK_ENDED.
         */
        @Override
        public void stopAd(AdMediaInfo mediaInfo) {
            int oldAdState = adState;
            if (adChecker == null) {
                return;
            }
            adState = IMA_AD_STATE_NONE;
        }

        @Override
        public void release() {
            String tag = CompositeDVRVideoPlayer.TAG;
        }

        @Override
        public void addCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            adCallbacks.add(videoAdPlayerCallback);
        }

        @Override
        public void removeCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            adCallbacks.remove(videoAdPlayerCallback);
        }

        /**
         * Events are handled first, then passed to the app listener only when adParams asks for ad
         * event callbacks.
         */
        @Override
        public void onAdEvent(AdEvent adEvent) {
            AdEvent.AdEventType type = adEvent.getType();
            if (type != AdEvent.AdEventType.AD_PROGRESS) {
                Objects.toString(type);
            }

            // AdsManager has been de-referenced during release(), meaning that this event is
            // past-shelf life.
            if (adsManager == null) {
                return;
            }
            handleAdEvent(adEvent);
            if (adListener != null && adParams != null && adParams.needAdEventCallback) {
                adListener.onAdEvent(STRPlayerUtil.convertImaAd(adEvent));
            }
        }

        /**
         * Accepts the manager only for the latest request token; a manager for a cancelled or
         * replaced request is destroyed. The accepted manager gets this listener plus any app
         * event listener, is set up with the cached rendering settings and is started at once.
         */
        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
            boolean correctLoadedEvent =
                    com.google.android.exoplayer2.util.Util.areEqual(
                            userRequestContext, adsManagerLoadedEvent.getUserRequestContext());
            if (!correctLoadedEvent) {
                // Destroy this AdsManager immediately when this AdsManager does not match the last request
                // made via AdsLoader.
                adsManager.destroy();
                return;
            }
            CompositeDVRVideoPlayer.this.adsManager = adsManager;
            adsManager.addAdErrorListener(this);
            adsManager.addAdEventListener(this);
            if (adEventListener != null) {
                adsManager.addAdEventListener(adEventListener);
            }
            adsManager.init(getRenderingSettings());
            adsManager.start();
        }

        /**
         * An empty VAST response and a media timeout are recorded with a message carrying the
         * break's offset info; a linear asset mismatch and unknown errors are recorded with the
         * IMA error itself; any other code only marks the ad as failed. In each case an error is
         * then dispatched once to the listener and the monitor.
         */
        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            AdError error = adErrorEvent.getError();
            Objects.toString(error);
            AdError.AdErrorCode errorCode = error.getErrorCode();
            if (errorCode == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
                String offsetInfo = loadingAdInfo.getOffsetInfo();
                handleAdLoadError(error, "VASTが空で取得できませんでした。" + offsetInfo);
            } else if (errorCode == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
                String offsetInfo = loadingAdInfo.getOffsetInfo();
                handleAdLoadError(error, "VAST取得にタイムアウトしました。" + offsetInfo);
            } else if (errorCode == AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH
                    || errorCode == AdError.AdErrorCode.UNKNOWN_ERROR) {
                handleAdLoadError(error, null);
            } else {
                // 上記に該当しない場合は無視できるエラーと想定
                Objects.toString(error.getErrorCode());
                handleAdFailure(CompositeDVRVideoPlayer.this);
            }
            if (adLoadError == null) {
                adLoadError = StreaksAdsMediaSource.AdLoadException.createForAllAds(error);
            }
            dispatchAdError();
        }

        public final void handleAdLoadError(Exception exception, @Nullable String customMessage) {
            // The first error is recorded here, with the custom message when one is given, and
            // onAdError then keeps it.
            if (adLoadError == null) {
                adLoadError =
                        customMessage == null
                                ? StreaksAdsMediaSource.AdLoadException.createForAllAds(exception)
                                : new StreaksAdsMediaSource.AdLoadException(
                                        2, new IOException(customMessage, exception));
            }
            // After marking the failure, a break on screen is left by seeking past it and handing
            // the ad player's play flag to content. Otherwise, a pending post-seek pause ends now
            // instead of after 4 s.
            handleAdFailure(CompositeDVRVideoPlayer.this);
            if (playingAd) {
                seekToAdPosition(CompositeDVRVideoPlayer.this);
                switchPlayer(false, adPlayer.getPlayWhenReady());
            } else if (discontinuityTimeMs != -1L) {
                discontinuityTimeMs = -1L;
                contentPlayer.setPlayWhenReady(savedPlayWhenReady);
            }
        }

        public final void handleAdEvent(AdEvent adEvent) {
            switch (adEvent.getType()) {
                // The offset info becomes the IOException message, with the runtime exception as
                // its cause. The error is reported straight to the app listener and cleared, so
                // the monitor does not see it; if an earlier error was still pending, that one is
                // reported instead.
                case AD_BREAK_FETCH_ERROR: {
                    String offsetInfo = loadingAdInfo.getOffsetInfo();
                    handleAdLoadError(new RuntimeException("AdBreakの取得に失敗しました。" + offsetInfo), offsetInfo);
                    StreaksAdsMediaSource.AdLoadException error = adLoadError;
                    adLoadError = null;
                    if (error != null && adListener != null) {
                        adListener.onAdError(error);
                    }
                    break;
                }
                case AD_BREAK_STARTED:
                    // Each break starts with the IMA state at NONE, so the first playAd reports
                    // onPlay.
                    adState = IMA_AD_STATE_NONE;
                    if (monitorAdListener != null) {
                        STRDVRAd ad = loadingAdInfo.ad;
                        if (ad == null) {
                            break;
                        }
                        String timeOffset = ad.getTimeOffset();
                        long startPositionMs = loadingAdInfo.startMs;
                        // The monitor is marked active for the break and given the break's time
                        // offset before it is told the break started.
                        Monitor monitor = ((MonitorController) monitorAdListener).monitor;
                        if (monitor != null) {
                            monitor.active = true;
                            monitor.paramBuilder.setParam("breakTimeOffset", timeOffset);
                            monitor.onAdBreakStart();
                        }
                    }
                    break;
                case STARTED:
                case RESUMED:
                    notifyMonitorAdStart();
                    break;
                case COMPLETED:
                case SKIPPED:
                    notifyMonitorAdEnd();
                    break;
                case CONTENT_PAUSE_REQUESTED:
                    // postrollの場合はadsLoaderをここで破棄する
                    releaseAdsLoaderIfPostRoll();
                    // Once IMA asks to pause content, the break counts as used up: its kind is
                    // marked FINISHED and nothing stays due, so task does not schedule it again.
                    if (adChecker != null) {
                        adChecker.setAdState(loadingAdInfo.ad, DVRAdPositionChecker.AD_STATE_FINISHED);
                        adChecker.currentOffsetType = DVRAdPositionChecker.OFFSET_TYPE_NONE;
                    }
                    break;
                case AD_BREAK_ENDED:
                    // Seeks content past the break, at most once per break through the seeked
                    // flag, and resumes content if the ad was active or content was already set to
                    // play.
                    seekToAdPosition(CompositeDVRVideoPlayer.this);
                    switchPlayer(
                            /*playingAd=*/ false,
                            playingAd || contentPlayer.getPlayWhenReady());
                    if (monitorAdListener != null) {
                        STRDVRAd ad = loadingAdInfo.ad;
                        if (ad != null) {
                            String timeOffsetType = ad.getTimeOffset();
                            long startPositionMs = loadingAdInfo.startMs;
                            Monitor monitor = ((MonitorController) monitorAdListener).monitor;
                            if (monitor != null) {
                                // note: AD_BREAK_STARTEDで登録しているので、クリアする
                                monitor.active = false;
                                monitor.paramBuilder.setParam("breakTimeOffset", timeOffsetType);
                                monitor.onAdBreakEnd();
                                monitor.onPlayerReady();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Applies only to a post-roll when adParams.resetAfterPostroll is set. The display container
     * is kept, and the next requestAd builds a new loader on it.
     */
    public final void releaseAdsLoaderIfPostRoll() {
        if (adParams != null && adParams.resetAfterPostroll && loadingAdInfo.isPostRoll()) {
            if (adsLoader != null) {
                adsLoader.removeAdsLoadedListener(componentListener);
                adsLoader.removeAdErrorListener(componentListener);
                adsLoader = null;
            }
        }
    }

    // 広告区間の終わりまでシークする
    public static void seekToAdPosition(@NonNull CompositeDVRVideoPlayer strVideoPlayer) {
        LoadingAdInfo loadingAdInfo = strVideoPlayer.loadingAdInfo;
        // Runs once per break: with no end (pre-roll, post-roll) or after an earlier run it
        // returns at once. seeked is set even when the position is already past the end.
        if (loadingAdInfo.endMs < 0L || loadingAdInfo.seeked) {
            return;
        }
        long windowStartMs = strVideoPlayer.getContentWindowStart();
        long contentDuration = strVideoPlayer.contentPlayer.getDuration() - windowStartMs;
        loadingAdInfo.seeked = true;
        long positionMs = computeContentPosition(strVideoPlayer.contentPlayer, strVideoPlayer.player, strVideoPlayer.window);
        if (loadingAdInfo.endMs < positionMs) {
            return;
        }
        // A break ending at or beyond the content duration sends playback to the default position.
        // Otherwise the adjusted end is shifted back by the window offset; e.g. an end of 70,000
        // with an offset of 2,000 seeks to 72,000.
        if (contentDuration <= loadingAdInfo.endMs) {
            strVideoPlayer.seekToDefaultPosition();
        } else {
            strVideoPlayer.seekTo(loadingAdInfo.endMs + windowStartMs);
        }
    }

    /**
     * Marks the loading ad as failed in the checker. For a mid-roll, the break start is recorded
     * as played and removed from the start map, so task and later playlist updates skip it until a
     * seek clears the played set.
     */
    public static void handleAdFailure(@NonNull CompositeDVRVideoPlayer strVideoPlayer) {
        DVRAdPositionChecker adChecker = strVideoPlayer.adChecker;
        if (adChecker != null) {
            STRDVRAd ad = strVideoPlayer.loadingAdInfo.ad;
            if (ad != null) {
                int oldState = -1;
                switch (ad.getOffsetType()) {
                    case 0:
                        oldState = adChecker.preRollState;
                        break;
                    case 1:
                        // Recorded only when the target has a positive start.
                        if (adChecker.nextAdPosition != null && 0L < adChecker.nextAdPosition.startMs) {
                            // Play履歴に記録しておく
                            synchronized (DVRAdPositionChecker.lock) {
                                long startMs = adChecker.nextAdPosition.startMs;
                                adChecker.playedPositions.add(startMs);
                                adChecker.adStartPositions.remove(startMs);
                            }
                        }
                        oldState = adChecker.midRollState;
                        break;
                    case -1:
                        oldState = adChecker.postRollState;
                        break;
                    default:
                        // ignored
                }
                // 取得待ちの間に失敗した場合は、再生タイミングで広告区間を飛ばす
                if (oldState == DVRAdPositionChecker.AD_STATE_WAIT_PLAYING) {
                    // LOAD_FAILED keeps the kind schedulable: when playback reaches the break,
                    // task calls playAd, which finds the ad not displayed and seeks past the
                    // break.
                    adChecker.setAdState(ad, DVRAdPositionChecker.AD_STATE_LOAD_FAILED);
                } else {
                    // In every other state the kind is finished and nothing stays due.
                    adChecker.setAdState(ad, DVRAdPositionChecker.AD_STATE_FINISHED);
                    adChecker.currentOffsetType = DVRAdPositionChecker.OFFSET_TYPE_NONE;
                }
            }
        }
        strVideoPlayer.releaseAdsLoaderIfPostRoll();
    }

    public interface ImaFactory {
        @NonNull
        AdDisplayContainer createAdDisplayContainer();

        @NonNull
        AdsLoader createAdsLoader(
                Context context, ImaSdkSettings imaSdkSettings, AdDisplayContainer adDisplayContainer);

        @NonNull
        AdsRenderingSettings createAdsRenderingSettings();

        @NonNull
        AdsRequest createAdsRequest();

        @NonNull
        ImaSdkSettings createImaSdkSettings();
    }

    /**
     * Source-only marker for int fields that hold one of the IMA_AD_STATE_* values declared below.
     */
    @Documented
    @Retention(RetentionPolicy.SOURCE)
    public @interface ImaAdState {}
    private static final int IMA_AD_STATE_NONE = 0;
    private static final int IMA_AD_STATE_PLAYING = 1;
    private static final int IMA_AD_STATE_PAUSED = 2;

    /** compositeプレイヤー(DVR用)のbuilder。 */
    public static final class Builder {

        @NonNull public final Context context;
        @NonNull public final com.google.android.exoplayer2.SimpleExoPlayer contentPlayer;
        public @Nullable View videoView;
        @NonNull public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector;
        @NonNull public final com.google.android.exoplayer2.SimpleExoPlayer adPlayer;
        @NonNull public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector;
        public @Nullable MonitorMarker monitorListener;
        public @Nullable AdEventListener adListener;
        @NonNull public final PlayerDataSourceProvider dataSourceProvider;
        @Nullable public ImaSdkSettings imaSdkSettings;

        /**
         * Makes the same required checks as the player constructor; the optional parts stay null
         * unless set.
         */
        public Builder(
                @NonNull Context context,
                @NonNull com.google.android.exoplayer2.SimpleExoPlayer contentPlayer,
                @NonNull com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector,
                @NonNull PlayerDataSourceProvider dataSourceProvider,
                @NonNull com.google.android.exoplayer2.SimpleExoPlayer adPlayer,
                @NonNull com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector) {
            Objects.requireNonNull(context);
            Objects.requireNonNull(contentPlayer);
            Objects.requireNonNull(contentTrackSelector);
            Objects.requireNonNull(dataSourceProvider);
            Objects.requireNonNull(adPlayer);
            Objects.requireNonNull(adTrackSelector);
            this.context = context;
            this.contentPlayer = contentPlayer;
            this.contentTrackSelector = contentTrackSelector;
            this.dataSourceProvider = dataSourceProvider;
            this.adPlayer = adPlayer;
            this.adTrackSelector = adTrackSelector;
        }

        public Builder setMonitorAdListener(MonitorMarker monitorListener) {
            this.monitorListener = monitorListener;
            return this;
        }

        public Builder setStrAdListener(AdEventListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder setVideoView(@Nullable View videoView) {
            this.videoView = videoView;
            return this;
        }

        public Builder setImaSdkSettings(@Nullable ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        /** Standard build method. */
        @NonNull
        public CompositeDVRVideoPlayer build() {
            // Each call makes a new player and adds its listeners to the same two ExoPlayer
            // instances.
            return new CompositeDVRVideoPlayer(
                    context,
                    videoView,
                    contentPlayer,
                    contentTrackSelector,
                    dataSourceProvider,
                    adPlayer,
                    adTrackSelector,
                    adListener,
                    monitorListener,
                    imaSdkSettings);
        }
    }

    /**
     * Passes ad player state to IMA through adCallbacks; only state changes and errors are acted
     * on.
     */
    private final Player.EventListener adPlayerListener =
            new Player.EventListener() {
                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onTimelineChanged(
                        Timeline timeline,
                        int reason) {
                    // Do nothing.
                }

                @Override
                @Deprecated
                public void onTimelineChanged(
                        Timeline timeline,
                        @Nullable
                                Object manifest,
                        int reason) {
                    // Do nothing.
                }

                @Override
                public void onTracksChanged(
                        com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
                        TrackSelectionArray trackSelections) {
                    // Do nothing.
                }

                public void onRepeatModeChanged(int repeatMode) {}

                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    Objects.toString(CompositeDVRVideoPlayer.this.playingAdMediaInfo);
                    // playback state 1: idle, 2: buffering, 3: ready, 4: ended
                    if (playbackState == 3) {
                        // Ready makes ad progress reportable; ready while set to play also tells
                        // the app that an ad is showing.
                        adPlayerReady = true;
                        if (playWhenReady) {
                            notifyAdStateChanged(CompositeDVRVideoPlayer.this, /*adPlaying=*/ true);
                        }
                    } else if (playbackState == 1
                            || playbackState == 4) {
                        adPlayerReady = false;
                    }
                    AdMediaInfo containerData = CompositeDVRVideoPlayer.this.playingAdMediaInfo;
                    if (containerData == null) {
                        return;
                    }
                    // Buffering and end go to IMA only while an ad media info is known; onEnded
                    // tells IMA that the ad media finished.
                    if (playbackState == 2) {
                        for (int index = 0; index < adCallbacks.size(); index++) {
                            adCallbacks.get(index).onBuffering(containerData);
                        }
                    } else if (playbackState == 4) {
                        for (int index = 0; index < adCallbacks.size(); index++) {
                            adCallbacks.get(index).onEnded(containerData);
                        }
                    }
                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                    // Do nothing.
                }

                @Override
                public void onPositionDiscontinuity(
                        int reason) {
                    // Do nothing.
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                    // Do nothing.
                }

                @Override
                public void onPlayerError(@NonNull StreaksExoPlaybackException error) {
                    AdMediaInfo containerData = CompositeDVRVideoPlayer.this.playingAdMediaInfo;
                    // Forward ad player errors to the ad callbacks.
                    if (containerData == null) {
                        return;
                    }
                    for (int index = 0; index < adCallbacks.size(); index++) {
                        adCallbacks.get(index).onError(containerData);
                    }
                }

            };

    /**
     * Tracks the content timeline, its end and seeks, and drives checker setup and the post-roll.
     */
    private final Player.EventListener contentPlayerListener =
            new Player.EventListener() {
                @Override
                public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {

                    if (playbackParameters == null) {
                        return;
                    }
                }

                @Override
                public void onSeekProcessed() {

                }

                @Override
                public void onTimelineChanged(
                        Timeline timeline,
                        int reason) {
                    // The timeline is stored in the `player` field, which the position helpers
                    // read.
                    player = timeline;
                    if (!timeline.isEmpty()) {
                        // Example: a window of 600,000,000 µs with a first-period offset of 2,000
                        // ms gives 598,000 ms.
                        contentDurationMs =
                                C.usToMs(timeline.getWindow(contentPlayer.getCurrentWindowIndex(), period).durationUs)
                                        - getContentWindowStart();

                        // init ad checker
                        if (adParams != null && adParams.dvrAds != null && !adParams.dvrAds.isEmpty()) {
                            // The checker is built once, on the first non-empty timeline with ads
                            // configured. It needs rendering settings, which in turn need the
                            // media source factory from init.
                            if (player != null) {
                                if (adChecker == null) {
                                    AdsRenderingSettings renderingSettings = getRenderingSettings();
                                    boolean sendPreRollToChecker = false;
                                    if (renderingSettings != null) {
                                        List<STRDVRAd> ads = adParams.dvrAds;
                                        adChecker = new DVRAdPositionChecker(ads);
                                        adChecker.setCallback(checkerCallback);
                                        adChecker.setPrefetchMs(adParams.prefetchMillis);
                                        // A configured pre-roll keeps the ad player active at
                                        // start, playing only if startWithAd is set; otherwise
                                        // content becomes active.
                                        for (int index = 0, size = ads.size(); index < size; index++) {
                                            STRDVRAd ad = ads.get(index);
                                            if (ad.getOffsetType() != 0) {
                                                continue;
                                            }
                                            sendPreRollToChecker = true;
                                            break;
                                        }
                                    }
                                    switchPlayer(sendPreRollToChecker, startWithAd);
                                }
                            }
                        }
                        // Runs on every non-empty timeline change, so break positions follow
                        // playlist refreshes.
                        updateAdPositionsFromPlaylist();
                    }
                }

                @Override
                @Deprecated
                public void onTimelineChanged(
                        Timeline timeline,
                        @Nullable
                                Object manifest,
                        int reason) {
                }

                @Override
                public void onTracksChanged(
                        com.google.android.exoplayer2.source.TrackGroupArray trackGroups,
                        TrackSelectionArray trackSelections) {
                }

                public void onRepeatModeChanged(int repeatMode) {}

                public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {}

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                }

                @Override
                public void onLoadingChanged(boolean isLoading) {
                }

                @Override
                public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
                }

                @Override
                public void onPlayerError(StreaksExoPlaybackException error) {
                }

                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    // playback state 3: ready, 4: ended
                    if (playbackState == 4) {
                        // Once per end, IMA is told the content is complete and the post-roll is
                        // fetched.
                        if (!contentEnded) {
                            if (adsLoader != null) {
                                adsLoader.contentComplete();
                            }

                            if (adChecker != null) {
                                adChecker.execPostRoll();
                            }
                            contentEnded = true;
                        }
                        // If IMA is already playing an ad when content ends, the ad player takes
                        // over and plays.
                        if (adState == IMA_AD_STATE_PLAYING) {
                            switchPlayer(true, true);
                        }
                    } else if (playbackState == 3) {
                        // Reports content playback to the app only while content is active and set
                        // to play.
                        if (!playingAd && playWhenReady) {
                            notifyAdStateChanged(CompositeDVRVideoPlayer.this, /*adPlaying=*/ false);
                        }
                    }
                }

                @Override
                public void onPositionDiscontinuity(
                        int reason) {
                    // reason 1: seek
                    if (reason == 1) {
                        // 広告の判定が終わるまでコンテンツの再生を止めておく
                        if (!playingAd && adChecker != null) {
                            // The pause is lifted by checkerCallback.playAd, by
                            // noAdAtPositionDiscontinuity, by a load error or by the 4 s timeout
                            // in postProgressUpdate, each of which restores the saved flag.
                            discontinuityTimeMs = System.nanoTime() / 1000L / 1000L;
                            savedPlayWhenReady = contentPlayer.getPlayWhenReady();
                            contentPlayer.setPlayWhenReady(false);
                        }
                    }

                    if (player != null) {
                        long positionMs =
                                computeContentPosition(contentPlayer, player, window);
                        // Seeking back before the end re-arms the end handling; the checker's
                        // post-roll state is left unchanged.
                        if (contentEnded && positionMs < contentDurationMs) {
                            contentEnded = false;
                        }
                    }
                }
    };

    /**
     * Hands the pending error on once: it is cleared before the app listener and the monitor see
     * it. The monitor report carries the error message, the break's time offset and the last
     * monitored ad id.
     */
    public final void dispatchAdError() {
        StreaksAdsMediaSource.AdLoadException error = adLoadError;
        if (error == null) {
            return;
        }
        adLoadError = null;
        if (adListener != null) {
            adListener.onAdError(error);
        }
        if (monitorAdListener != null) {
            String failsMessage = error.getMessage();
            STRDVRAd ad = loadingAdInfo.ad;
            String offset = ad == null ? null : ad.getTimeOffset();
            Ad playedAd = currentAd;
            String adId = playedAd != null ? playedAd.getAdId() : null;
            ((MonitorController) monitorAdListener).reportAdError(failsMessage, offset, adId);
        }
    }

    /**
     * Built once and cached. While adParams is null the result is null, and the build is tried
     * again on the next call.
     */
    public final AdsRenderingSettings getRenderingSettings() {
        if (renderingSettings != null) {
            return renderingSettings;
        }
        renderingSettings = createRenderingSettings();
        return renderingSettings;
    }

    /**
     * Needs mediaSourceFactory from init. Lists MIME types matching the factory's supported types;
     * any other type value adds nothing. The media timeout is applied only when above 0, and the
     * bitrate only when not -1.
     */
    public final AdsRenderingSettings createRenderingSettings() {
        if (adParams == null) {
            return null;
        }

        AdsRenderingSettings renderingSettings = imaFactory.createAdsRenderingSettings();
        int[] mediaTypes = mediaSourceFactory.getSupportedTypes();
        List<String> supportedFormats = new ArrayList<>();
        for (int type : mediaTypes) {
            String format;
            // type 0: DASH, 2: HLS, 3: other
            switch (type) {
                case 0:
                    format = "application/dash+xml";
                    break;
                case 2:
                    format = "application/x-mpegURL";
                    break;
                case 3:
                    supportedFormats.addAll(Arrays.asList(
                            "video/mp4",
                            "video/webm",
                            "video/3gpp",
                            "audio/mp4",
                            "audio/mpeg"
                            ));
                    continue;
                default:
                    continue;
            }
            supportedFormats.add(format);
        }
        renderingSettings.setMimeTypes(Collections.unmodifiableList(supportedFormats));
        if (adParams.mediaLoadTimeoutMillis > 0) {
            renderingSettings.setLoadVideoTimeout(adParams.mediaLoadTimeoutMillis);
        }
        if (adParams.maxBitrateKbps != -1) {
            renderingSettings.setBitrateKbps(adParams.maxBitrateKbps);
        }
        renderingSettings.setFocusSkipButtonWhenAvailable(adParams.focusSkipButtonWhenAvailable);
        Set<UiElement> adUiElements = adParams.adUiElements;
        if (adUiElements != null) {
            renderingSettings.setUiElements(adUiElements);
        }
        return renderingSettings;
    }

    /**
     * Turns the checker's decisions into IMA requests and player switches.
     */
    @NonNull public final DVRAdPositionChecker.Callback checkerCallback =
            new DVRAdPositionChecker.Callback() {
                // A new token makes any manager still loading for the old request be destroyed
                // when it arrives.
                @Override
                public void cancelAd(STRDVRAd ad, long startPositionMs) {
                    userRequestContext = new Object();
                    loadingAdInfo.clear();
                    releaseAdsManager();
                }

                @Override
                public void fetchAd(
                        STRDVRAd ad,
                        long startPositionMs,
                        long endPositionMs) {
                    // if not same loading - reset
                    long loadingStartMs = loadingAdInfo.startMs;
                    // A different start means a different break, so the previous request is
                    // cancelled first; e.g. loading at 40,000 with a new fetch at 100,000 cancels.
                    // Pre-roll and post-roll use start -1, which matches cleared info, so they do
                    // not cancel.
                    if (loadingStartMs != startPositionMs) {
                        cancelAd(ad, loadingStartMs);
                    }
                    loadingAdInfo.setup(ad, startPositionMs, endPositionMs);
                    requestAd(ad);
                }

                @Override
                public void playAd(STRDVRAd ad, long startPositionMs, long endPositionMs) {
                    if (ad == null) {
                        return;
                    }
                    // The post-seek pause ends here; if a seek came first, its saved flag decides
                    // playback.
                    long savedDiscontinuityTimeMs = discontinuityTimeMs;
                    discontinuityTimeMs = -1L;
                    // Acts only for the break whose fetch is recorded, so a play call for any
                    // other start is ignored.
                    if (loadingAdInfo.startMs == startPositionMs) {
                        // シーク直後は保存しておいた再生状態を使う
                        boolean shouldPlayAd = savedDiscontinuityTimeMs != -1L ? savedPlayWhenReady : contentPlayer.getPlayWhenReady();

                        int offsetType = ad.getOffsetType();
                        boolean isPlayContent;
                        if (offsetType != 0 && offsetType != -1) {
                            isPlayContent = savedDiscontinuityTimeMs != -1L ? savedPlayWhenReady : contentPlayer.getPlayWhenReady();
                        } else {
                            isPlayContent = true;
                        }

                        // The ad is shown only when IMA has displayed it and, for a mid-roll,
                        // content was set to play. A mid-roll reached while paused, or an ad not
                        // yet displayed, is skipped by seeking past the break; content then
                        // resumes with the saved flag for a mid-roll, with startWithAd after a
                        // pre-roll, and paused after a post-roll.
                        if (loadingAdInfo.adDisplayed && isPlayContent) {
                            switchPlayer(/*playingAd=*/true, /*playWhenReady=*/true);
                        } else {
                            seekToAdPosition(CompositeDVRVideoPlayer.this);
                            if (offsetType == -1) {
                                shouldPlayAd = false;
                            } else if (offsetType == 0) {
                                shouldPlayAd = startWithAd;
                            } else if (offsetType != 1) {
                                shouldPlayAd = false;
                            }
                            switchPlayer(/*playingAd=*/false, shouldPlayAd);
                        }
                    }
                }

                // Called by the checker when a seek lands away from any break; content resumes at
                // once with the saved flag.
                @Override
                public void noAdAtPositionDiscontinuity() {
                    if (discontinuityTimeMs != -1L) {
                        discontinuityTimeMs = -1L;
                        contentPlayer.setPlayWhenReady(savedPlayWhenReady);
                    }
                }
    };

    /**
     * Calls onAdChanged only when the new key differs from the last one sent, so repeated ready
     * events do not repeat the report.
     */
    public static void notifyAdStateChanged(CompositeDVRVideoPlayer player, boolean adPlaying) {
        if (player.adListener != null) {
            AdStateKey nowState = new AdStateKey(adPlaying, -1, -1);
            if (!nowState.equals(player.lastAdState)) {
                player.lastAdState = nowState;
                player.adListener.onAdChanged(adPlaying, -1, -1);
            }
        }
    }

    /**
     * Looks up the manager's current ad and stores it for error reports before telling the
     * monitor. Without a monitor, a manager or a current ad, nothing happens; notifyMonitorAdEnd
     * does the same lookup for the stop report.
     */
    public final void notifyMonitorAdStart() {
        if (monitorAdListener == null) {
            return;
        }
        if (adsManager == null) {
            return;
        }
        currentAd = adsManager.getCurrentAd();
        if (currentAd == null) {
            return;
        }
        Monitor monitor = ((MonitorController) monitorAdListener).monitor;
        if (monitor != null) {
            monitor.onAdStart(currentAd);
        }
    }

    public final void notifyMonitorAdEnd() {
        if (monitorAdListener == null) {
            return;
        }
        if (adsManager == null) {
            return;
        }
        currentAd = adsManager.getCurrentAd();
        if (currentAd == null) {
            return;
        }
        Monitor monitor = ((MonitorController) monitorAdListener).monitor;
        if (monitor != null) {
            monitor.onAdStop(currentAd);
        }
    }

    /**
     * Sends one IMA request for the ad's tag URL, releasing any existing manager first. The
     * display container is made once and bound to ComponentListener as its player, and the loader
     * is made when missing. The request object is reused, with a timeout chosen by ad kind and set
     * only when positive, and a fresh token marks it as the latest request.
     */
    public final void requestAd(@Nullable STRDVRAd ad) {
        if (adParams == null) {
            return;
        }
        if (ad == null) {
            return;
        }
        ad.getSrc();

        // An existing manager belongs to an earlier break and is released. The manager of the new
        // request takes its place once it has loaded.
        if (adsManager != null) {
            releaseAdsManager();
        }
        if (adsLoader == null) {
            if (adDisplayContainer == null) {
                adDisplayContainer = imaFactory.createAdDisplayContainer();
                adDisplayContainer.setPlayer(componentListener);
                com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider adLayout = adParams.adLayout;
                if (adLayout != null) {
                    adDisplayContainer.setAdContainer(adLayout.getAdViewGroup());
                }
                if (adParams.companionAdContainer != null) {
                    adDisplayContainer.setCompanionSlots(adParams.getCompanionAdSlots());
                }
            }
            adsLoader = imaFactory.createAdsLoader(context.getApplicationContext(), imaSdkSettings, adDisplayContainer);
            adsLoader.addAdErrorListener(componentListener);
            adsLoader.addAdsLoadedListener(componentListener);
        }
        if (adsRequest == null) {
            adsRequest = imaFactory.createAdsRequest();
        }
        adsRequest.setAdTagUrl(ad.getSrc());
        int timeoutMs;
        if (ad.getOffsetType() == 0) {
            timeoutMs = adParams.prerollTimeoutMillis;
            if (timeoutMs > 0) {
                adsRequest.setVastLoadTimeout(timeoutMs);
            }
        } else if (ad.getOffsetType() == -1) {
            timeoutMs = adParams.postrollTimeoutMillis;
            if (timeoutMs > 0) {
                adsRequest.setVastLoadTimeout(timeoutMs);
            }
        } else {
            timeoutMs = adParams.vastLoadTimeoutMillis;
            if (timeoutMs > 0) {
                adsRequest.setVastLoadTimeout(timeoutMs);
            }
        }

        // 古いリクエストのAdsManagerを判別するために設けている。
        userRequestContext = new Object();
        adsRequest.setUserRequestContext(userRequestContext);
        adsLoader.requestAds(adsRequest);
    }

}
