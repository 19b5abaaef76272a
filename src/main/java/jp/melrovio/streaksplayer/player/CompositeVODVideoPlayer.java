/*
 * Plays VOD content with VMAP-scheduled IMA ads by switching one view between a content ExoPlayer
 * and an ad ExoPlayer. init starts a VMAP load, and the loader's callback posts the result to a
 * main-looper Handler. Once the cue points and a content Timeline both exist, startAdsIfReady
 * builds an AdScheduler. The scheduler's callbacks fetch each ad group: requestNextAd sends the
 * group's tag URLs one at a time through requestAds, and IMA then drives the ad player through
 * ComponentListener as its VideoAdPlayer. These callbacks share adIndexes, adPlayerState,
 * adLoadException and the seek hold, and updateAdProgress polls every 100 ms.
 */
package jp.melrovio.streaksplayer.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;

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
import com.google.ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;
import com.google.android.exoplayer2.PlaybackParameters;

import java.io.IOException;
import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.SortedMap;

import jp.melrovio.streaksplayer.imaad.AdErrorEventImpl;
import jp.melrovio.streaksplayer.imaad.AdEventListener;
import jp.melrovio.streaksplayer.imaad.AdLoadController;
import jp.melrovio.streaksplayer.imaad.AdManager;
import jp.melrovio.streaksplayer.imaad.AdScheduler;
import jp.melrovio.streaksplayer.imaad.TaskRunnable;
import jp.melrovio.streaksplayer.imaad.VmapLoader;
import jp.melrovio.streaksplayer.imaad.model.TimeOffset;
import jp.melrovio.streaksplayer.imaad.model.vmap.AdBreak;
import jp.melrovio.streaksplayer.imaad.model.vmap.VMAP;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.monitor.Monitor;
import jp.melrovio.streaksplayer.monitor.MonitorController;
import jp.melrovio.streaksplayer.monitor.MonitorMarker;
import jp.melrovio.streaksplayer.util.STRPlayerUtil;
import jp.melrovio.streaksplayer.util.STRUtil;

import okhttp3.OkHttpClient;

/**
 * Extends CompositeVideoPlayer, whose fields player, window and period are read throughout; player
 * holds the content Timeline and the other two are reused holders passed to Timeline lookups. The
 * Handler callback runs on the main looper and changes the same unsynchronized fields as the
 * public methods and IMA callbacks.
 */
public class CompositeVODVideoPlayer extends CompositeVideoPlayer {
    public static final String TAG = CompositeVODVideoPlayer.class.getSimpleName();

    /**
     * IMA広告を作成、管理するためのファクトリークラス.
     */
    public interface ImaFactory {
        /**
         * 広告動画の描画先作成.
         */
        AdDisplayContainer createAdDisplayContainer();

        /**
         * 広告動画のローダー作成.
         */
        AdsLoader createAdsLoader(Context context, ImaSdkSettings imaSdkSettings, AdDisplayContainer adDisplayContainer);

        /**
         * 広告動画のプレイヤー設定.
         */
        AdsRenderingSettings createAdsRenderingSettings();

        /**
         * 広告動画を要求リクエスト作成.
         */
        AdsRequest createAdsRequest();

        /**
         * ImaSDKの設定.
         */
        ImaSdkSettings createImaSdkSettings();
    }

    /**
     * Collects the six required collaborators, which are null-checked here and again in the
     * constructor, plus four optional ones that stay null unless set before build.
     */
    public static final class Builder {
        public final Context context;
        public final com.google.android.exoplayer2.SimpleExoPlayer contentPlayer;
        public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector;
        public final PlayerDataSourceProvider dataSourceProvider;
        public final com.google.android.exoplayer2.SimpleExoPlayer adPlayer;
        public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector;
        public View view;
        public AdEventListener strAdListener;
        public MonitorMarker monitorAdListener;
        public ImaSdkSettings imaSdkSettings;

        public Builder(Context context,
                com.google.android.exoplayer2.SimpleExoPlayer contentPlayer,
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector,
                PlayerDataSourceProvider dataSourceProvider,
                com.google.android.exoplayer2.SimpleExoPlayer adPlayer,
                com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector) {
            // requireNonNull throws NullPointerException at once for a missing player, selector or
            // provider, so a bad builder fails before build is reached.
            this.context = Objects.requireNonNull(context);
            this.contentPlayer = Objects.requireNonNull(contentPlayer);
            this.contentTrackSelector = Objects.requireNonNull(contentTrackSelector);
            this.dataSourceProvider = Objects.requireNonNull(dataSourceProvider);
            this.adPlayer = Objects.requireNonNull(adPlayer);
            this.adTrackSelector = Objects.requireNonNull(adTrackSelector);
        }

        /**
         * Each call constructs a new player whose constructor adds its listeners to the same two
         * ExoPlayer instances, so calling build twice leaves two sets of listeners on those
         * players.
         */
        public CompositeVODVideoPlayer build() {
            return new CompositeVODVideoPlayer(context, view, contentPlayer, contentTrackSelector, dataSourceProvider,
                    adPlayer, adTrackSelector, strAdListener, monitorAdListener, imaSdkSettings);
        }

        /**
         * Optional. When left null, init creates settings through the factory. In either case init
         * then sets the language, debug mode, player type and player version on that instance.
         */
        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        /**
         * Optional. A null value skips every Monitor notification in the ad event handling.
         */
        public Builder setMonitorAdListener(MonitorMarker monitorAdListener) {
            this.monitorAdListener = monitorAdListener;
            return this;
        }

        /**
         * Receives onAdError and onAdChanged. It also receives converted IMA events, but only when
         * AdParams.needAdEventCallback is set.
         */
        public Builder setStrAdListener(AdEventListener strAdListener) {
            this.strAdListener = strAdListener;
            return this;
        }

        /**
         * Passed to setVideoView whenever setPlayingAd changes the active player, and by
         * setSurfaceView.
         */
        public Builder setVideoView(View view) {
            this.view = view;
            return this;
        }
    }

    /**
     * 広告動画のイベントを通知するリスナーを持つコンポーネント.
     */
    public final class ComponentListener implements VideoAdPlayer, ContentProgressProvider,
            AdErrorEvent.AdErrorListener, AdsLoader.AdsLoadedListener, AdEvent.AdEventListener {

        /**
         * IMAの広告イベントごとの処理.
         */
        public final void handleAdEvent(AdEvent adEvent) {
            CompositeVODVideoPlayer player = CompositeVODVideoPlayer.this;
            // Dispatches on the IMA event type. Types without a case here change nothing and reach
            // only the app listener in onAdEvent.
            switch (adEvent.getType()) {
                // Any LOG event is handled as a load failure of the current group.
                // handleAdLoadError is given no message, so it wraps this exception with its
                // default text.
                case LOG: {
                    float adGroupTime = player.adIndexes.adGroupTime;
                    // adGroupTime is -2 after a reset, so the group time is named only while a
                    // group is active. For example, time 30.0 at group index 1 produces a message
                    // containing 30.0 and adGroupIndex:1.
                    handleAdLoadError(0.0F <= adGroupTime
                                    ? new RuntimeException(adGroupTime + "秒の広告取得に失敗しました。adGroupIndex:"
                                    + player.adIndexes.adGroupIndex)
                                    : new RuntimeException("広告取得に失敗しました。"),
                            null, player.adIndexes.adGroupIndex);
                    // handleAdLoadError has already reset the group, so this only forwards the
                    // recorded exception and clears it.
                    StreaksAdsMediaSource.AdLoadException adLoadException = player.adLoadException;
                    player.adLoadException = null;
                    // Unlike reportAdError, this path notifies only the app listener; the Monitor
                    // gets no error report for a LOG event.
                    if (adLoadException != null && player.adListener != null) {
                        player.adListener.onAdError(adLoadException);
                    }
                    break;
                }
                case CONTENT_PAUSE_REQUESTED: {
                    // -2 is the breakTimeOffset sent to the Monitor when the break has no
                    // TimeOffset.
                    float breakTimeOffset = -2.0F;
                    // Setting 0 here means the next playAd call sends onPlay rather than onResume
                    // to the registered callbacks.
                    player.adPlayerState = 0;
                    MonitorMarker monitorAdListener = player.monitorAdListener;
                    if (monitorAdListener != null) {
                        AdBreak adBreak = player.currentAdBreak;
                        // With no current break, nothing is sent to the Monitor.
                        // onAdsManagerLoaded sets the break only when the VMAP has an entry at
                        // adIndex.
                        if (adBreak == null) {
                            break;
                        }
                        String breakId = adBreak.breakId;
                        TimeOffset timeOffset = adBreak.timeOffset;
                        if (timeOffset != null) {
                            breakTimeOffset = timeOffset.getFloatOffset();
                        }
                        String breakType = player.currentAdBreak.brakeTypeStr;
                        // The cast assumes a MonitorController; any other MonitorMarker
                        // implementation would throw ClassCastException here.
                        Monitor monitor = ((MonitorController) monitorAdListener).monitor;
                        if (monitor != null) {
                            // Sets the same session flag that CONTENT_RESUME_REQUESTED clears, so
                            // the flag brackets the break together with onAdBreakStart and
                            // onAdBreakEnd.
                            monitor.sessionState.setFlag(512, true);
                            monitor.paramBuilder.setParam("breakId", breakId);
                            monitor.paramBuilder.setParam("breakTimeOffset", breakTimeOffset);
                            monitor.paramBuilder.setParam("breakType", breakType);
                            monitor.onAdBreakStart();
                        }
                    }
                    break;
                }
                // Both completion and skip reach the Monitor as onAdStop through notifyAdEnded.
                case COMPLETED:
                case SKIPPED:
                    player.notifyAdEnded();
                    break;
                // RESUMED counts as a start too, so after a pause the Monitor receives onAdStart
                // again for the same ad.
                case STARTED:
                case RESUMED:
                    player.notifyAdStarted();
                    break;
                case ALL_ADS_COMPLETED:
                    // Advances to the next tag URL in the group. When none remain, requestNextAd
                    // resets adIndexes, so isFinished becomes true and content resumes with
                    // playWhenReady true; otherwise the next tag is requested and the ad player
                    // stays active.
                    requestNextAd(player);
                    if (player.adIndexes.isFinished()) {
                        player.setPlayingAd(false, true);
                    }
                    break;
                case CONTENT_RESUME_REQUESTED: {
                    float breakTimeOffset = -2.0F;
                    // Content is handed back only when the group has no tags left; while further
                    // tags remain the ad player stays the active one.
                    if (player.adIndexes.isFinished()) {
                        player.setPlayingAd(false, true);
                    }
                    MonitorMarker monitorAdListener = player.monitorAdListener;
                    if (monitorAdListener != null) {
                        AdBreak adBreak = player.currentAdBreak;
                        if (adBreak != null) {
                            String breakId = adBreak.breakId;
                            TimeOffset timeOffset = adBreak.timeOffset;
                            if (timeOffset != null) {
                                breakTimeOffset = timeOffset.getFloatOffset();
                            }
                            String breakType = player.currentAdBreak.brakeTypeStr;
                            Monitor monitor = ((MonitorController) monitorAdListener).monitor;
                            if (monitor != null) {
                                monitor.sessionState.setFlag(512, false);
                                monitor.paramBuilder.setParam("breakId", breakId);
                                monitor.paramBuilder.setParam("breakTimeOffset", breakTimeOffset);
                                monitor.paramBuilder.setParam("breakType", breakType);
                                monitor.onAdBreakEnd();
                                monitor.sendResume();
                            }
                            // These are cleared only when a Monitor and a break exist; without a
                            // Monitor, currentAdBreak and currentAd keep their last values.
                            player.currentAdBreak = null;
                            player.currentAd = null;
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void addCallback(VideoAdPlayerCallback callback) {
            // IMA registers its VideoAdPlayerCallback here. Duplicates are not filtered, so a
            // callback added twice is notified twice by every loop over adCallbacks.
            List<VideoAdPlayerCallback> adCallbacks = CompositeVODVideoPlayer.this.adCallbacks;
            adCallbacks.add(callback);
        }

        /**
         * 広告の取得失敗を処理し、本編再生に戻す.
         */
        public final void handleAdLoadError(Exception exception, String message, int adGroupIndex) {
            CompositeVODVideoPlayer player = CompositeVODVideoPlayer.this;
            // Marks the current group time with state 6 in the scheduler. It also sets
            // lastFetchedAdTime to -2, the same value adIndexes uses for no active group.
            AdScheduler playbackHelper = player.adPlaybackHelper;
            if (playbackHelper != null) {
                playbackHelper.setAdState(player.adIndexes.adGroupTime, 6);
                playbackHelper.lastFetchedAdTime = -2.0F;
            }
            // The first error is recorded here with the group index, or the given message when
            // there is one, and onAdError then keeps it.
            if (player.adLoadException == null) {
                // A non-negative index yields a type 1 exception wrapping an IOException whose
                // message ends with the group index; for example, index 2 produces text ending in
                // groupindex:2. A negative index uses the createForAllAds form, or type 2 with the
                // given message.
                if (adGroupIndex >= 0) {
                    player.adLoadException = message == null
                            ? new StreaksAdsMediaSource.AdLoadException(1,
                            new IOException("広告のロードに失敗しました。 groupindex:" + adGroupIndex, exception))
                            : new StreaksAdsMediaSource.AdLoadException(1,
                            new IOException(message + " groupindex:" + adGroupIndex, exception));
                } else {
                    player.adLoadException = message == null
                            ? StreaksAdsMediaSource.AdLoadException.createForAllAds(exception)
                            : new StreaksAdsMediaSource.AdLoadException(2, new IOException(message, exception));
                }
            }
            // Runs after the exception is recorded and the scheduler is updated, because
            // resetAdState still reads the failing group's time and only then clears it to -2.
            resetAdState(player);
            // When the ad player is active, content resumes with the ad player's playWhenReady, so
            // a paused ad leaves content paused. Otherwise a seek hold is released, restoring the
            // playWhenReady saved at the seek.
            if (player.adPlaying) {
                player.setPlayingAd(false, player.adPlayer.getPlayWhenReady());
            } else if (player.pendingAdStartTime != -1L) {
                player.pendingAdStartTime = -1L;
                player.contentPlayer.setPlayWhenReady(player.wasPlayWhenReady);
            }
        }

        /**
         * 広告動画が表示されている場合の再生ポジション.
         */
        @Override
        public VideoProgressUpdate getAdProgress() {
            com.google.android.exoplayer2.SimpleExoPlayer player = CompositeVODVideoPlayer.this.adPlayer;
            long duration = player.getDuration();
            // This is ExoPlayer's unset sentinel, C.TIME_UNSET. Until the ad media reports a
            // duration, IMA receives VIDEO_TIME_NOT_READY instead of a position.
            if (duration == -9223372036854775807L) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            return new VideoProgressUpdate(CompositeVODVideoPlayer.this.adPlayer.getCurrentPosition(), duration);
        }

        /**
         * コンテンツが表示されている場合の再生ポジション.
         */
        @Override
        public VideoProgressUpdate getContentProgress() {
            com.google.android.exoplayer2.Timeline timeline = CompositeVODVideoPlayer.this.player;
            // A null timeline means onTimelineChanged has not run yet.
            if (timeline == null) {
                return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            }
            // The position is relative to the window start (see getContentPositionInWindow), and
            // an unknown duration is sent to IMA as -1.
            long position = getContentPositionInWindow(CompositeVODVideoPlayer.this.contentPlayer,
                    CompositeVODVideoPlayer.this.player,
                    CompositeVODVideoPlayer.this.window);
            long duration = CompositeVODVideoPlayer.this.contentDuration;
            return new VideoProgressUpdate(position, duration == -9223372036854775807L ? -1L : duration);
        }

        /**
         * ボリュームを返却.
         */
        @Override
        public int getVolume() {
            com.google.android.exoplayer2.SimpleExoPlayer player = CompositeVODVideoPlayer.this.contentPlayer;
            // IMA works on a 0 to 100 scale; for example, an ExoPlayer volume of 0.75 becomes 75,
            // and the cast truncates fractions. Only the content volume is read, because setVolume
            // always sets both players to the same value.
            return (int) (player.getVolume() * 100);
        }

        @Override
        public void loadAd(AdMediaInfo adMediaInfo, AdPodInfo adPodInfo) {
            // Ignored until both an AdsManager and the VMAP requester exist, which also covers
            // calls made after release.
            if (CompositeVODVideoPlayer.this.adsManager == null || CompositeVODVideoPlayer.this.adRequester == null) {
                return;
            }
            Uri uri = Uri.parse(adMediaInfo.getUrl());
            com.google.android.exoplayer2.SimpleExoPlayer player = CompositeVODVideoPlayer.this.adPlayer;
            // Only prepares the ad media. Switching playback to the ad player is left to
            // setPlayingAd, which the scheduler's playAd callback triggers.
            player.prepare(CompositeVODVideoPlayer.this.adMediaSourceFactory.createMediaSource(uri));
        }

        @Override
        public void onAdError(AdErrorEvent adErrorEvent) {
            AdError adError = adErrorEvent.getError();

            AdError.AdErrorCode errorCode = adError.getErrorCode();
            // Three error codes go through handleAdLoadError, which also ends the group; an empty
            // VAST response gets its own message. A media load timeout leaves adIndexes and the
            // loader untouched. Any other code resets the ad state without recording a
            // group-specific exception.
            if (errorCode == AdError.AdErrorCode.VAST_EMPTY_RESPONSE) {
                handleAdLoadError(adError, "VASTが空で取得できませんでした。",
                        CompositeVODVideoPlayer.this.adIndexes.adGroupIndex);
            } else if (errorCode == AdError.AdErrorCode.VAST_LINEAR_ASSET_MISMATCH
                    || errorCode == AdError.AdErrorCode.UNKNOWN_ERROR) {
                handleAdLoadError(adError, null,
                        CompositeVODVideoPlayer.this.adIndexes.adGroupIndex);
            } else if (errorCode == AdError.AdErrorCode.VAST_MEDIA_LOAD_TIMEOUT) {
                // 広告動画のロードタイムアウトでは広告状態をリセットしない
            } else {
                resetAdState(CompositeVODVideoPlayer.this);
            }
            // If no exception was recorded above, an all-ads exception is stored here, so
            // reportAdError always has an error to send and then clears it.
            if (CompositeVODVideoPlayer.this.adLoadException == null) {
                CompositeVODVideoPlayer.this.adLoadException = StreaksAdsMediaSource.AdLoadException.createForAllAds(adError);
            }
            reportAdError();
        }

        @Override
        public void onAdEvent(AdEvent adEvent) {
            // Events that arrive after releaseAdsManager has set adsManager to null are dropped,
            // so neither the state handling nor the app listener sees them.
            if (CompositeVODVideoPlayer.this.adsManager == null) {
                return;
            }
            /* --- 広告関連のイベントを処理 --- */
            handleAdEvent(adEvent);
            /* --- アプリ側に広告関連のイベントを通知 --- */
            AdEventListener adEventListener = CompositeVODVideoPlayer.this.adListener;
            if (adEventListener != null) {
                AdParams adParams = CompositeVODVideoPlayer.this.adParams;
                if (adParams != null && adParams.needAdEventCallback) {
                    adEventListener.onAdEvent(STRPlayerUtil.convertImaAd(adEvent));
                }
            }
        }

        @Override
        public void onAdsManagerLoaded(AdsManagerLoadedEvent adsManagerLoadedEvent) {
            AdsManager adsManager = adsManagerLoadedEvent.getAdsManager();
            // 要求時のuserRequestContextと一致しない結果は破棄する
            if (!com.google.android.exoplayer2.util.Util.areEqual(CompositeVODVideoPlayer.this.userRequestContext,
                    adsManagerLoadedEvent.getUserRequestContext())) {
                // The mismatched manager is destroyed before any listener is attached, so its ads
                // never reach the players.
                adsManager.destroy();
                return;
            }
            // Monitorへ広告の発火を通知するためにAdBreakを取得
            if (CompositeVODVideoPlayer.this.monitorAdListener != null) {
                // Looks up the break by the group time truncated to whole seconds and picks the
                // entry at adIndex, the tag's position in the group. For example, group 30.5 with
                // adIndex 1 takes the second entry returned for 30.
                if (CompositeVODVideoPlayer.this.vmap != null) {
                    List<AdBreak> adBreaks =
                            CompositeVODVideoPlayer.this.vmap.getAdBreaks((int) CompositeVODVideoPlayer.this.adIndexes.adGroupTime);
                    if (adBreaks != null && !adBreaks.isEmpty() && adBreaks.size() > CompositeVODVideoPlayer.this.adIndexes.adIndex
                            && CompositeVODVideoPlayer.this.adIndexes.adIndex >= 0) {
                        CompositeVODVideoPlayer.this.currentAdBreak = adBreaks.get(CompositeVODVideoPlayer.this.adIndexes.adIndex);
                    }
                }
            }
            /* --- 必要な広告設定を組み込む --- */
            CompositeVODVideoPlayer.this.adsManager = adsManager;
            adsManager.addAdErrorListener(this);
            adsManager.addAdEventListener(this);
            if (CompositeVODVideoPlayer.this.adEventListener != null) {
                adsManager.addAdEventListener(CompositeVODVideoPlayer.this.adEventListener);
            }
            // getRenderingSettings is built once and cached, so every later manager reuses the
            // same mime types and playAdsAfterTime.
            adsManager.init(getRenderingSettings());
            adsManager.start();
        }

        @Override
        public void pauseAd(AdMediaInfo adMediaInfo) {
            if (CompositeVODVideoPlayer.this.adRequester == null) {
                return;
            }
            // A pause is ignored while adPlayerState is 0, that is before any playAd call or after
            // stopAd or CONTENT_PAUSE_REQUESTED. The ad player itself is not paused here; only the
            // callbacks are told.
            if (CompositeVODVideoPlayer.this.adPlayerState == 0) {
                return;
            }
            CompositeVODVideoPlayer.this.adPlayerState = 2;
            for (int i = 0; i < CompositeVODVideoPlayer.this.adCallbacks.size(); i++) {
                CompositeVODVideoPlayer.this.adCallbacks.get(i).onPause(adMediaInfo);
            }
        }

        @Override
        public void playAd(AdMediaInfo adMediaInfo) {
            if (CompositeVODVideoPlayer.this.adRequester == null) {
                return;
            }
            AdScheduler playbackHelper = CompositeVODVideoPlayer.this.adPlaybackHelper;
            if (playbackHelper != null) {
                // Finds the scheduler state for the current group by an exact float match on
                // positions; -1 means no match. A group in state 1 moves to state 2, and playAd2
                // also runs when it is the group the scheduler fetched last.
                float time = CompositeVODVideoPlayer.this.adIndexes.adGroupTime;
                int adGroupState = -1;
                if (playbackHelper.positions != null) {
                    for (int i = 0, n = playbackHelper.positions.length; i < n; i++) {
                        if (time == playbackHelper.positions[i]) {
                            adGroupState = playbackHelper.adStates[i];
                            break;
                        }
                    }
                }
                if (adGroupState == 1) {
                    playbackHelper.setAdState(time, 2);
                    if (playbackHelper.lastFetchedAdTime == CompositeVODVideoPlayer.this.adIndexes.adGroupTime) {
                        playbackHelper.playAd2(time);
                    }
                }
            }
            // From state 0 this is a fresh start: currentAdMediaInfo is recorded for the ad player
            // listener's buffering, end and error reports, and onPlay is sent. Any other state
            // counts as a resume.
            if (CompositeVODVideoPlayer.this.adPlayerState == 0) {
                CompositeVODVideoPlayer.this.adPlayerState = 1;
                CompositeVODVideoPlayer.this.currentAdMediaInfo = adMediaInfo;

                for (int i = 0; i < CompositeVODVideoPlayer.this.adCallbacks.size(); i++) {
                    CompositeVODVideoPlayer.this.adCallbacks.get(i).onPlay(adMediaInfo);
                }
            } else {
                CompositeVODVideoPlayer.this.adPlayerState = 1;
                for (int i = 0; i < CompositeVODVideoPlayer.this.adCallbacks.size(); i++) {
                    CompositeVODVideoPlayer.this.adCallbacks.get(i).onResume(adMediaInfo);
                }
            }
        }

        /**
         * Nothing is freed here; the outer release frees both players and the IMA objects.
         */
        @Override
        public void release() {
        }

        @Override
        public void removeCallback(VideoAdPlayerCallback callback) {
            CompositeVODVideoPlayer.this.adCallbacks.remove(callback);
        }

        @Override
        public void stopAd(AdMediaInfo adMediaInfo) {
            if (CompositeVODVideoPlayer.this.adRequester == null) {
                return;
            }
            // Only resets the state, so the next playAd is reported as onPlay; the ad player
            // itself is not stopped here.
            CompositeVODVideoPlayer.this.adPlayerState = 0;
        }
    }

    /**
     * IMA広告の状態を指す定数.
     */
    @Retention(RetentionPolicy.SOURCE)
    @Documented
    public @interface ImaAdState {
    }

    /**
     * Tracks which group is being requested and which tag URL within it. resetAdState writes the
     * initial values (-2, -1, -1, null) back, and adIndex starts at -1 so the first requestNextAd
     * increment selects URL 0.
     */
    public static class AdIndexes {
        public static final String TAG = "AdIndexes";

        // 広告グループの時間(秒)
        public float adGroupTime = -2;
        // CuePointに格納された1つ目の広告グループを0とするインデックス
        public int adGroupIndex = -1;
        // IMAで広告を要求する(+1しながら使う)インデックス
        public int adIndex = -1;
        // IMAで広告を要求するタグ
        public List<String> adUrls = null;

        public AdIndexes() {
        }

        /**
         * True when there are no URLs or no request has started; otherwise true only once adIndex
         * has passed the last URL. For example, with 3 URLs, adIndex 0 to 2 gives false and 3
         * gives true.
         */
        public boolean isFinished() {
            List<String> urls = adUrls;
            if (urls == null || urls.isEmpty() || adIndex < 0) {
                return true;
            } else if (urls.size() > adIndex) {
                return false;
            }
            return adUrls.size() <= adIndex;
        }
    }

    /**
     * Imaの機能を提供する.
     */
    public static final class DefaultImaFactory implements ImaFactory {

        /**
         * Holds no state; each method delegates to the ImaSdkFactory singleton.
         */
        public DefaultImaFactory() {
        }

        @Override
        public AdDisplayContainer createAdDisplayContainer() {
            return ImaSdkFactory.getInstance().createAdDisplayContainer();
        }

        @Override
        public AdsLoader createAdsLoader(Context context, ImaSdkSettings imaSdkSettings,
                AdDisplayContainer adDisplayContainer) {
            return ImaSdkFactory.getInstance().createAdsLoader(context, imaSdkSettings,
                    adDisplayContainer);
        }

        @Override
        public AdsRenderingSettings createAdsRenderingSettings() {
            return ImaSdkFactory.getInstance().createAdsRenderingSettings();
        }

        @Override
        public AdsRequest createAdsRequest() {
            return ImaSdkFactory.getInstance().createAdsRequest();
        }

        @Override
        public ImaSdkSettings createImaSdkSettings() {
            return ImaSdkFactory.getInstance().createImaSdkSettings();
        }
    }

    /**
     * 0 after stopAd, CONTENT_PAUSE_REQUESTED or release, and also before any playAd; 1 after
     * playAd; 2 after pauseAd. playAd uses 0 to choose onPlay over onResume, pauseAd ignores 0,
     * and content ending while the value is 1 switches to the ad player.
     */
    @ImaAdState
    public int adPlayerState;

    /**
     * 本編用Playerのコールバック.
     */
    private final Player.EventListener contentPlayerListener = new Player.EventListener() {

        @Override
        public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, int reason) {
            // Caches the timeline and the first period's duration in ms; for example, durationUs
            // 600000000 becomes 600000. A non-empty timeline is one of the two triggers for
            // startAdsIfReady, and the VMAP result is the other.
            CompositeVODVideoPlayer.this.player = timeline;
            if (!timeline.isEmpty()) {
                long newDurationUs = timeline.getPeriod(0, CompositeVODVideoPlayer.this.window).durationUs;
                CompositeVODVideoPlayer.this.contentDuration = C.usToMs(newDurationUs);
                startAdsIfReady(CompositeVODVideoPlayer.this);
            }
        }

        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            if (state == 4) { // STATE_ENDED
                // 本編終了時にContentCompleteを通知する
                if (CompositeVODVideoPlayer.this.player != null) {
                    // The flag lets contentComplete be sent once per play-through;
                    // onPositionDiscontinuity clears it when a later jump lands before the end.
                    if (!CompositeVODVideoPlayer.this.contentCompleted) {
                        long position =
                                getContentPositionInWindow(CompositeVODVideoPlayer.this.contentPlayer,
                                        CompositeVODVideoPlayer.this.player,
                                        CompositeVODVideoPlayer.this.window);
                        long duration = CompositeVODVideoPlayer.this.contentDuration;
                        // The end counts only when the position is not positive or is within 1
                        // second of the duration. For example, a duration of 600000 accepts
                        // positions from 599000 upward.
                        if (0 >= position || position + 1000 >= duration) {
                            if (CompositeVODVideoPlayer.this.adsLoader != null) {
                                CompositeVODVideoPlayer.this.adsLoader.contentComplete();
                            }
                            if (CompositeVODVideoPlayer.this.adPlaybackHelper != null) {
                                CompositeVODVideoPlayer.this.adPlaybackHelper.onContentEnded();
                            }
                            CompositeVODVideoPlayer.this.contentCompleted = true;
                        }
                    }
                }

                // If IMA has started an ad and not paused or stopped it when content ends, the
                // view and playback switch to the ad player.
                if (CompositeVODVideoPlayer.this.adPlayerState == 1) {
                    setPlayingAd(true, true);
                }

            } else if (state == 3) { // STATE_READY
                // Content becoming ready to play reports an ad-free state (group and index -1) to
                // the app; notifyAdChanged drops the report if nothing changed.
                if (!CompositeVODVideoPlayer.this.adPlaying && playWhenReady) {
                    notifyAdChanged(CompositeVODVideoPlayer.this, false, -1, -1);
                }
            }
        }

        @Override
        public void onPositionDiscontinuity(int reason) {
            if (reason == 1) { // DISCONTINUITY_REASON_SEEK
                // After a content seek, playback is held paused and the time recorded in ms. The
                // hold ends when the scheduler calls noAdAtPositionDiscontinuity or playAd, when
                // handleAdLoadError runs, or after 4 seconds in updateAdProgress.
                if (!CompositeVODVideoPlayer.this.adPlaying
                        && CompositeVODVideoPlayer.this.adPlaybackHelper != null) {
                    CompositeVODVideoPlayer.this.pendingAdStartTime = System.nanoTime() / 1000 / 1000;
                    CompositeVODVideoPlayer.this.wasPlayWhenReady = CompositeVODVideoPlayer.this.contentPlayer.getPlayWhenReady();
                    CompositeVODVideoPlayer.this.contentPlayer.setPlayWhenReady(false);
                }
            }
            if (CompositeVODVideoPlayer.this.player != null) {
                long position = getContentPositionInWindow(CompositeVODVideoPlayer.this.contentPlayer,
                        CompositeVODVideoPlayer.this.player,
                        CompositeVODVideoPlayer.this.window);
                // Any discontinuity that lands before the duration re-arms the one-time
                // contentComplete for a later end.
                if (CompositeVODVideoPlayer.this.contentCompleted &&
                        position < CompositeVODVideoPlayer.this.contentDuration) {
                    CompositeVODVideoPlayer.this.contentCompleted = false;
                }
            }
        }
    };

    /**
     * Turns ad ExoPlayer state changes into IMA callbacks for currentAdMediaInfo and tracks the
     * readiness used by progress polling.
     */
    private final Player.EventListener adPlayerListener = new Player.EventListener() {
        @Override
        public void onPlayerStateChanged(boolean playWhenReady, int state) {
            if (state == 3) { // STATE_READY
                // adPlayerReady gates the ad progress reports in updateAdProgress. It is set on
                // ready, cleared on idle or ended, and left unchanged while buffering.
                CompositeVODVideoPlayer.this.adPlayerReady = true;
                if (playWhenReady) {
                    CompositeVODVideoPlayer player = CompositeVODVideoPlayer.this;
                    // Reports the ad state with the current group and tag index to the app once
                    // the ad player is ready and set to play.
                    notifyAdChanged(player, true, player.adIndexes.adGroupIndex, player.adIndexes.adIndex);
                }
            } else if (state == 1 || state == 4) { // STATE_IDLE, STATE_ENDED
                CompositeVODVideoPlayer.this.adPlayerReady = false;
            }
            // Buffering and end are forwarded only after playAd has set currentAdMediaInfo.
            if (CompositeVODVideoPlayer.this.currentAdMediaInfo != null) {
                if (state == 2) { // STATE_BUFFERING
                    for (int i = 0; i < CompositeVODVideoPlayer.this.adCallbacks.size(); i++) {
                        CompositeVODVideoPlayer.this.adCallbacks.get(i).onBuffering(CompositeVODVideoPlayer.this.currentAdMediaInfo);
                    }
                } else if (state == 4) { // STATE_ENDED
                    for (int i = 0; i < CompositeVODVideoPlayer.this.adCallbacks.size(); i++) {
                        CompositeVODVideoPlayer.this.adCallbacks.get(i).onEnded(CompositeVODVideoPlayer.this.currentAdMediaInfo);
                    }
                }
            }
        }

        @Override
        public void onPlayerError(StreaksExoPlaybackException error) {
            // Only the IMA callbacks are told; the active player is not switched here.
            if (CompositeVODVideoPlayer.this.currentAdMediaInfo != null) {
                for (int i = 0; i < CompositeVODVideoPlayer.this.adCallbacks.size(); i++) {
                    CompositeVODVideoPlayer.this.adCallbacks.get(i).onError(CompositeVODVideoPlayer.this.currentAdMediaInfo);
                }
            }
        }
    };

    /**
     * 広告用のMediaSourceを作成する.
     */
    public MediaSourceFactory adMediaSourceFactory;

    /**
     * 広告再生用のTrackSelector.
     */
    public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector;

    /**
     * 広告再生用のPlayer.
     */
    public final com.google.android.exoplayer2.SimpleExoPlayer adPlayer;

    /**
     * 本編再生用のPlayer.
     */
    public final com.google.android.exoplayer2.SimpleExoPlayer contentPlayer;

    /**
     * 広告を読み込むリクエスタ.
     */
    public AdManager adPodLoader;

    /**
     * 現在再生中の広告の情報をまとめたオブジェクト.
     * destroy()を挟むとnullがはいる
     */
    public AdsManager adsManager;
    /**
     * The parsed VMAP from the last successful load, used only to find the AdBreak for Monitor
     * reports.
     */
    public VMAP vmap;

    /**
     * 広告再生のスケジュールを管理する.
     */
    public AdScheduler adPlaybackHelper;

    /**
     * 広告の再生時間(秒)ごとの広告タグURL.
     */
    public SortedMap<Float, List<String>> adCuePoints;
    /**
     * Built from the VMAP cue points and set to null after a VMAP failure. Without it
     * buildRenderingSettings returns null, and startAdsIfReady then creates no scheduler.
     */
    public com.google.android.exoplayer2.source.ads.AdPlaybackState adPlaybackState;

    /**
     * 現在要求中の広告の位置情報.
     */
    public final AdIndexes adIndexes = new AdIndexes();

    /**
     * 本編再生用のTrackSelector.
     */
    public final com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector;

    /**
     * Cache for getRenderingSettings. Once set it is reused, together with the playAdsAfterTime
     * computed from the position at the first build.
     */
    public AdsRenderingSettings renderingSettings;

    /**
     * IMAへ広告動画の状態を通知するコールバック.
     */
    public final List<VideoAdPlayer.VideoAdPlayerCallback> adCallbacks = new ArrayList<>(1);

    /**
     * Optional; a null value skips onAdError, onAdChanged and the forwarded events.
     */
    public final AdEventListener adListener;

    /**
     * Optional, but every use casts it to MonitorController.
     */
    public final MonitorMarker monitorAdListener;

    public final PlayerDataSourceProvider dataSourceProvider;

    /**
     * This main-looper handler both receives the VMAP result messages and runs updateTask, so
     * release must remove the task from it.
     */
    public final Handler handler;

    /**
     * Built with this player; updateAdProgress reposts it every 100 ms.
     */
    public final Runnable updateTask;

    public final ImaFactory imaFactory;

    /**
     * Filled by init from the factory when the builder gave none.
     */
    public ImaSdkSettings imaSdkSettings;

    /**
     * コンテンツの長さ(ms).
     */
    public long contentDuration;

    /**
     * The playAdsAfterTime that buildRenderingSettings last computed, -1 before that. It is passed
     * to the scheduler's reuse mode.
     */
    public double lastAdCueSeconds = -1D;

    /**
     * The start position minus 5 seconds, floored at 0, set by buildRenderingSettings; -1 until
     * then.
     */
    public double pendingSeekSeconds = -1D;

    /**
     * Index into the sorted cue times of the group startAdsIfReady checks against the start
     * position. buildRenderingSettings sets it, and it may be -1.
     */
    public int pendingAdIndex;

    /**
     * Millisecond time from System.nanoTime when a seek hold began, or -1 when no hold is active.
     */
    public long pendingAdStartTime = -1L;

    public boolean wasPlayWhenReady = false;

    /**
     * Set after contentComplete is sent and cleared when a seek returns before the end.
     */
    public boolean contentCompleted = false;

    /**
     * The playWhenReady used when VMAP setup or failure returns playback to content.
     */
    public boolean resumeAfterAd = false;

    /**
     * True while the ad player is active. It decides which player receives playWhenReady, the
     * surface and the play-state queries.
     */
    public boolean adPlaying;

    public boolean adPlayerReady;

    /**
     * The AdMediaInfo from the last fresh playAd, named in buffering, end, error and progress
     * callbacks.
     */
    public AdMediaInfo currentAdMediaInfo;

    public AdBreak currentAdBreak;

    public Ad currentAd;

    /**
     * The last state sent by notifyAdChanged, kept so repeats can be dropped.
     */
    public AdEventListener.AdStateKey lastAdChange;

    /**
     * The pending error. The first recorded error is kept until reportAdError, or the LOG
     * handling, sends it and clears it.
     */
    public StreaksAdsMediaSource.AdLoadException adLoadException;
    public AdDisplayContainer adDisplayContainer;
    public AdsLoader adsLoader;
    /**
     * An optional extra listener attached to each AdsManager alongside componentListener. Setting
     * it affects only managers loaded afterward.
     */
    public AdEvent.AdEventListener adEventListener;
    /**
     * Null until init receives parameters; requestAds and buildRenderingSettings return early
     * while it is null.
     */
    public AdParams adParams;
    /**
     * Created in init and used as IMA's VideoAdPlayer, progress provider and loader listener;
     * updateAdProgress and requestAds use it.
     */
    public ComponentListener componentListener;

    /**
     * VMAPを取得する.
     */
    public AdLoadController adRequester;
    /**
     * 広告返却を待っている状態で広告のリクエストIDと今受け取った広告のリクエストIDが異なるときに使う.
     */
    public final Object userRequestContext = new Object();
    /**
     * Reused for every tag. Each call overwrites the URL, but it sets the VAST timeout only when
     * the value chosen for the group type is positive, so a timeout set for one group type stays
     * on the request for the next.
     */
    public AdsRequest adsRequest;

    /**
     * Its application context is passed to the AdsLoader.
     */
    public final Context context;

    /**
     * 動画を描画するView.
     */
    public final View surfaceView;

    /**
     * VMAP取得結果をメインスレッドへ渡す.
     */
    public final AdLoadController.AdLoadCallback adLoaderListener = new AdLoadController.AdLoadCallback() {
        @Override
        public void onFailure(AdErrorEventImpl error) {
            // Failure and success are posted as messages 2 and 1, so their handling runs on the
            // main looper whichever thread the loader calls from.
            handler.obtainMessage(2, error).sendToTarget();
        }

        @Override
        public void onSucceed(AdLoadController.AdLoadResult result) {
            handler.obtainMessage(1, result).sendToTarget();
        }
    };

    /**
     * Callbacks from AdScheduler that start, cancel and play ad groups.
     */
    public final AdScheduler.AdCallback adPlaybackListener = new AdScheduler.AdCallback() {
        @Override
        public void cancelAd(float adGroupTime, int adGroupIndex) {
            float currentTime = adIndexes.adGroupTime;
            // Cancels only when the group named is the one currently being requested; -2 means no
            // group.
            if (currentTime != -2.0F && currentTime == adGroupTime) {
                releaseAdsManager();
                releaseAdDisplayContainer();
            }
        }

        @Override
        public void fetchAd(float adGroupTime, int adGroupIndex, List<String> adUrls) {
            // Overwrites adIndexes with the new group and sets adIndex to -1, so requestNextAd
            // requests URL 0. Three URLs, for example, are then requested one after another as
            // each ALL_ADS_COMPLETED arrives.
            AdIndexes indexes = adIndexes;
            indexes.adGroupTime = adGroupTime;
            indexes.adGroupIndex = adGroupIndex;
            indexes.adUrls = adUrls;
            indexes.adIndex = -1;
            requestNextAd(CompositeVODVideoPlayer.this);
        }

        @Override
        public void noAdAtPositionDiscontinuity() {
            // Releases the seek hold and restores the playWhenReady saved at the seek.
            if (pendingAdStartTime != -1L) {
                pendingAdStartTime = -1L;
                contentPlayer.setPlayWhenReady(wasPlayWhenReady);
            }
        }

        @Override
        public void playAd(float adGroupTime, int adGroupIndex) {
            // The seek hold ends without restoring wasPlayWhenReady, because setPlayingAd pauses
            // content and plays the ad instead. A playAd for a group other than the one in
            // adIndexes is ignored.
            pendingAdStartTime = -1L;
            if (adIndexes.adGroupTime == adGroupTime) {
                setPlayingAd(true, true);
            }
        }
    };

    public CompositeVODVideoPlayer(
            Context context,
            View surfaceView,
            com.google.android.exoplayer2.SimpleExoPlayer contentPlayer,
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector contentTrackSelector,
            PlayerDataSourceProvider dataSourceProvider,
            com.google.android.exoplayer2.SimpleExoPlayer adPlayer,
            com.google.android.exoplayer2.trackselection.DefaultTrackSelector adTrackSelector,
            AdEventListener adListener,
            MonitorMarker monitorAdListener,
            ImaSdkSettings imaSdkSettings) {
        // Same required arguments as the Builder; the view, listeners and settings may be null.
        Objects.requireNonNull(context);
        Objects.requireNonNull(contentPlayer);
        Objects.requireNonNull(contentTrackSelector);
        Objects.requireNonNull(dataSourceProvider);
        Objects.requireNonNull(adPlayer);
        Objects.requireNonNull(adTrackSelector);

        this.context = context;
        this.surfaceView = surfaceView;
        this.contentPlayer = contentPlayer;
        this.contentTrackSelector = contentTrackSelector;
        this.adPlayer = adPlayer;
        this.adTrackSelector = adTrackSelector;

        this.adListener = adListener;
        this.monitorAdListener = monitorAdListener;

        this.dataSourceProvider = dataSourceProvider;

        this.imaSdkSettings = imaSdkSettings;
        this.imaFactory = new DefaultImaFactory();

        // The duration stays unknown, as C.TIME_UNSET, until onTimelineChanged.
        this.contentDuration = -9223372036854775807L;

        /* 広告再生処理中のmessageリスナー */
        handler = new Handler(Looper.getMainLooper(), (msg) -> {
            // Messages that arrive after release, when adRequester is null, are left unhandled.
            if (adRequester == null) {
                return false;
            }
            switch (msg.what) {
                case 1: { // VMAPの取得成功
                    Object messageObject = msg.obj;
                    if (messageObject instanceof AdLoadController.AdLoadResult) {
                        AdLoadController.AdLoadResult result = (AdLoadController.AdLoadResult) messageObject;
                        List<Float> cuePoints = result.positions;
                        vmap = result.vmap;
                        adCuePoints = result.adGroups;
                        // The cue points become an AdPlaybackState, whose adGroupTimesUs
                        // buildRenderingSettings later searches.
                        adPlaybackState = com.google.android.exoplayer2.source.ads.AdPlaybackState.fromCuePoints(cuePoints);
                        // this is the enclosing player, because lambdas do not rebind it. The
                        // schedule starts here only if the timeline has already arrived.
                        startAdsIfReady(this);
                    }
                    return true;
                }
                case 2: { // VMAPの取得失敗
                    Object messageObject = msg.obj;
                    if (messageObject instanceof AdErrorEventImpl) {
                        AdErrorEventImpl omsError = (AdErrorEventImpl) messageObject;
                        // On failure the pod loader is released and no cue map is stored, so no
                        // scheduler can start. The error is reported and content plays with
                        // resumeAfterAd.
                        if (adPodLoader != null) {
                            adPodLoader.release();
                            adPodLoader = null;
                        }
                        adPlaybackState = null;
                        adLoadException =
                                StreaksAdsMediaSource.AdLoadException.createForAllAds(omsError.error);
                        reportAdError();
                        setPlayingAd(false, resumeAfterAd);
                    }
                    return true;
                }
                default:
                    return false;
            }
        });

        contentPlayer.addListener(contentPlayerListener);
        adPlayer.addListener(adPlayerListener);
        updateTask = new TaskRunnable(this);
        adPlaying = false;
        // Starts in ad mode with both players paused, so content stays paused until init or
        // startAdsIfReady switches back.
        setPlayingAd(true, false);
    }

    @Override
    public void setImaAdEventListener(AdEvent.AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /**
     * Returns each cue time in ms paired with whether its group's scheduler state is 3 or higher,
     * or null without a usable scheduler. Cue -1 maps to contentDuration, and fractions are
     * truncated before scaling; for example, {0, 30.7, -1} with duration 600000 gives {0, 30000,
     * 600000}.
     */
    @Override
    public Pair<long[], boolean[]> getAdPlayingStatus() {
        AdScheduler adPlaybackHelper = this.adPlaybackHelper;
        if (adPlaybackHelper == null) {
            return null;
        }
        Pair<float[], boolean[]> rawPair;
        if (adPlaybackHelper.positions != null &&
                adPlaybackHelper.adStates != null &&
                (adPlaybackHelper.positions.length == adPlaybackHelper.adStates.length)) {
            boolean[] discoveries = new boolean[adPlaybackHelper.adStates.length];
            for (int i = 0, n = discoveries.length; i < n; i++) {
                discoveries[i] = adPlaybackHelper.adStates[i] >= 3;
            }
            rawPair = Pair.create(adPlaybackHelper.positions, discoveries);
        } else {
            rawPair = null;
        }
        if (rawPair == null ||
                rawPair.first == null ||
                rawPair.first.length == 0) {
            return null;
        }
        float[] rawCuePoints = rawPair.first;
        long[] durationPoints = new long[rawCuePoints.length];
        for (int i = 0, n = rawCuePoints.length; i < n; i++) {
            if (rawCuePoints[i] == -1) {
                durationPoints[i] = this.contentDuration;
            } else {
                durationPoints[i] = ((long) rawCuePoints[i]) * 1000;
            }
        }
        return Pair.create(durationPoints, rawPair.second);
    }

    @Override
    public int getRendererType(int rendererIndex) {
        com.google.android.exoplayer2.SimpleExoPlayer player = this.contentPlayer;
        return player.getRendererType(rendererIndex);
    }

    /**
     * Without params or with an empty VMAP URL, this returns to content using resumeAfterAd.
     * Otherwise it configures IMA settings, the ad media factory and the loader, starts the VMAP
     * request, and begins the progress loop.
     */
    public void init(AdParams adParams, boolean resumeAfterAd) {
        if (adParams == null) {
            setPlayingAd(false, resumeAfterAd);
            return;
        }
        this.resumeAfterAd = resumeAfterAd;
        this.adParams = adParams;
        String adVmapUrl = adParams.adUri;
        if (TextUtils.isEmpty(adVmapUrl)) {
            setPlayingAd(false, resumeAfterAd);
            return;
        }
        if (imaSdkSettings == null) {
            imaSdkSettings = imaFactory.createImaSdkSettings();
        }
        if (adParams.language != null) {
            imaSdkSettings.setLanguage(adParams.language);
        }
        imaSdkSettings.setDebugMode(true);
        imaSdkSettings.setPlayerType("google/exo.ext.ima");
        imaSdkSettings.setPlayerVersion("2.11.5");

        this.adMediaSourceFactory = dataSourceProvider.createAdMediaSourceFactory();
        this.adRequester = new AdLoadController();
        // addIfAbsent keeps the listener from being registered twice on the requester.
        this.adRequester.listeners.addIfAbsent(adLoaderListener);

        // The manager belongs to the new requester; it is released separately on VMAP failure or
        // release.
        this.adPodLoader = adRequester.manager;
        VmapLoader request = new VmapLoader(new OkHttpClient.Builder().build());
        request.vmapUrl = adVmapUrl;
        this.componentListener = new ComponentListener();
        this.adRequester.load(request, this.componentListener);
        // Starts the 100 ms polling by posting updateTask.
        updateAdProgress();
    }

    /**
     * Returns null unless a scheduler exists and its last cue is -1. Otherwise it returns whether
     * that last group's state has reached 5.
     */
    @Override
    public Boolean isPostRollFinished() {
        AdScheduler adPlaybackHelper = this.adPlaybackHelper;
        if (adPlaybackHelper == null) {
            return null;
        }
        Pair<float[], boolean[]> rawPair;
        if (adPlaybackHelper.positions != null &&
                adPlaybackHelper.adStates != null &&
                (adPlaybackHelper.positions.length == adPlaybackHelper.adStates.length)) {
            boolean[] discoveries = new boolean[adPlaybackHelper.adStates.length];
            for (int i = 0, n = discoveries.length; i < n; i++) {
                discoveries[i] = adPlaybackHelper.adStates[i] >= 5;
            }
            rawPair = Pair.create(adPlaybackHelper.positions, discoveries);
        } else {
            rawPair = null;
        }
        if (rawPair == null ||
                rawPair.first == null ||
                rawPair.first.length == 0) {
            return null;
        }
        float[] rawCuePoints = rawPair.first;
        int n = rawCuePoints.length;
        if (rawCuePoints[n - 1] != -1) {
            return null;
        }
        boolean[] runs = (boolean[]) rawPair.second;
        return runs[n - 1];
    }

    @Override
    public void release() {
        // Polling stops first, so updateTask no longer runs against the released players. The IMA
        // objects, requester, pod loader and scheduler follow, and the scheduler's callback is
        // detached before the scheduler is released.
        handler.removeCallbacks(this.updateTask);
        contentPlayer.release();
        adPlayer.release();
        releaseAdsManager();
        releaseAdDisplayContainer();
        if (adRequester != null) {
            adRequester.listeners.remove(adLoaderListener);
            adRequester.manager.progressProvider = null;
            adRequester = null;
        }
        if (adPodLoader != null) {
            adPodLoader.release();
            adPodLoader = null;
        }
        adPlayerState = 0;
        if (adPlaybackHelper != null) {
            adPlaybackHelper.callback = null;
            adPlaybackHelper.release();
            adPlaybackHelper = null;
        }
    }

    @Override
    public void setPitch(float pitch) {
        // Only content playback parameters change; the ad player keeps its own speed and pitch.
        contentPlayer.setPlaybackParameters(new PlaybackParameters(contentPlayer.getPlaybackParameters().speed, pitch, false));
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        // Routed to whichever player is active, so pausing during an ad leaves content's flag as
        // setPlayingAd set it.
        com.google.android.exoplayer2.SimpleExoPlayer player = adPlaying ? adPlayer : contentPlayer;
        player.setPlayWhenReady(playWhenReady);
    }

    @Override
    public void setSpeed(float speed) {
        contentPlayer.setPlaybackParameters(new PlaybackParameters(speed, contentPlayer.getPlaybackParameters().pitch, false));
    }

    @Override
    public void setSurfaceView() {
        setVideoView(adPlaying ? adPlayer : contentPlayer, surfaceView);
    }

    @Override
    public void setSurfaceViewClear() {
        contentPlayer.clearVideoSurface();
        adPlayer.clearVideoSurface();
    }

    @Override
    public void setVolume(float volume) {
        // Both players get the same volume, which lets getVolume read the content player alone.
        contentPlayer.setVolume(volume);
        adPlayer.setVolume(volume);
    }

    @Override
    public void skipAd() {
        if (adsManager != null) {
            adsManager.skip();
        }
    }

    @Override
    public void seekTo(long positionMs) {
        super.seekTo(positionMs);
    }

    @Override
    public void seekToDefaultPosition() {
        contentPlayer.seekToDefaultPosition();
    }

    @Override
    public void finishAd() {
        if (adsManager == null) {
            return;
        }
        Ad ad = adsManager.getCurrentAd();
        if (ad == null || !isPlayingAd()) {
            return;
        }
        // Seeks the ad player to the ad's duration in ms so it reaches its end. The seconds are
        // truncated first, so 15.6 s becomes 15000 ms.
        getAdPlayer().seekTo((long) ad.getDuration() * 1000L);
    }

    /**
     * 指定したタグURLで広告を要求する.
     */
    public final void requestAds(float groupTime, String url) {
        if (this.adParams == null) {
            return;
        }
        // An existing manager is initialized and started again before the new tag is requested.
        if (adsManager != null) {
            adsManager.init(getRenderingSettings());
            adsManager.start();
        }
        // The loader and its display container are created lazily and reused across groups.
        // releaseAdsLoader drops them only after a post-roll when resetAfterPostroll is set.
        if (adsLoader == null) {
            if (adDisplayContainer == null) {
                adDisplayContainer = imaFactory.createAdDisplayContainer();
                adDisplayContainer.setPlayer(componentListener);
                com.google.android.exoplayer2.source.ads.AdsLoader.AdViewProvider adLayout = adParams.adLayout;
                if (adLayout != null) {
                    adDisplayContainer.setAdContainer(adLayout.getAdViewGroup());
                }
                if (adParams.getCompanionAdSlots() != null) {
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

        adsRequest.setAdTagUrl(url);
        // The timeout follows the group time: 0 uses the pre-roll value, -1 the post-roll value,
        // and any other time the general vastLoadTimeoutMillis, each only when positive.
        if (groupTime == 0) {
            if (adParams.prerollTimeoutMillis > 0) {
                adsRequest.setVastLoadTimeout(adParams.prerollTimeoutMillis);
            }
        } else if (groupTime == -1) {
            if (adParams.postrollTimeoutMillis > 0) {
                adsRequest.setVastLoadTimeout(adParams.postrollTimeoutMillis);
            }
        } else {
            if (adParams.vastLoadTimeoutMillis > 0) {
                adsRequest.setVastLoadTimeout(adParams.vastLoadTimeoutMillis);
            }
        }
        // userRequestContextで広告のロードが完了した返却時に本当に受け取っても良いか判断するために利用する.
        // userRequestContextは要求ごとに同じ値を設定
        adsRequest.setUserRequestContext(userRequestContext);
        adsLoader.requestAds(adsRequest);
    }

    @Override
    public void prepare(com.google.android.exoplayer2.source.MediaSource mediaSource) {
        this.contentPlayer.prepare(mediaSource);
    }

    /**
     * 広告再生と本編再生を切り替える.
     *
     * @param playing true 広告
     */
    public final void setPlayingAd(boolean playing, boolean playWhenReady) {
        boolean wasPlaying = adPlaying;
        adPlaying = playing;
        if (playing) {
            // Surfaces move only on a real mode change, but playWhenReady is applied on every
            // call, and the inactive player is always paused.
            if (wasPlaying != playing) {
                contentPlayer.clearVideoSurface();
                setVideoView(adPlayer, surfaceView);
            }
            adPlayer.setPlayWhenReady(playWhenReady);
            contentPlayer.setPlayWhenReady(false);
        } else {
            if (wasPlaying != playing) {
                adPlayer.clearVideoSurface();
                setVideoView(contentPlayer, surfaceView);
            }
            adPlayer.setPlayWhenReady(false);
            contentPlayer.setPlayWhenReady(playWhenReady);
        }
    }

    /**
     * VMAPとTimelineが揃った時点で広告スケジュールを開始する.
     */
    public static void startAdsIfReady(CompositeVODVideoPlayer videoPlayer) {
        // Needs both the cue map and a timeline, and runs at most once per scheduler because it is
        // called from both the VMAP message and onTimelineChanged.
        if (videoPlayer.adCuePoints == null ||
                videoPlayer.player == null ||
                videoPlayer.adPlaybackHelper != null) {
            return;
        }
        AdsRenderingSettings renderingSettings = videoPlayer.getRenderingSettings();
        boolean notifyAdPlaying = false;
        // If the rendering settings are null (no params or AdPlaybackState, or no ads left) or the
        // cue map is empty, no scheduler is created and content plays.
        if (renderingSettings != null && !videoPlayer.adCuePoints.isEmpty()) {
            videoPlayer.adPlaybackHelper = new AdScheduler(videoPlayer.adCuePoints);
            videoPlayer.adPlaybackHelper.callback = videoPlayer.adPlaybackListener;
            videoPlayer.adPlaybackHelper.setLoadTimeout(
                    videoPlayer.adParams.prefetchMillis,
                    videoPlayer.adParams.mediaLoadTimeoutMillis
            );
            videoPlayer.adPlaybackHelper.setReuseMode(
                    videoPlayer.adParams.reuseMode, videoPlayer.lastAdCueSeconds,
                    videoPlayer.pendingSeekSeconds, videoPlayer.adParams.skipPreRoll
            );

            // Starts in ad mode when the pending group's cue is at or before the content position.
            // For example, index 0 with a cue at 0 and position 0 passes the check; a -1 cue never
            // counts.
            long contentPositionInMs = videoPlayer.contentPlayer.getContentPosition();
            int pendingAdIndex = videoPlayer.pendingAdIndex;
            if (0 <= pendingAdIndex && pendingAdIndex < videoPlayer.adCuePoints.size()) {
                // SortedMap keys come in ascending order, so pendingAdIndex selects the i-th
                // smallest cue time.
                List<Float> notifyAdCuePoints = new ArrayList<>(videoPlayer.adCuePoints.keySet());
                float startTimeSec = notifyAdCuePoints.get(pendingAdIndex);
                if (startTimeSec != -1 && startTimeSec * 1000 <= contentPositionInMs) {
                    notifyAdPlaying = true;
                }
            }
        }
        videoPlayer.setPlayingAd(notifyAdPlaying, videoPlayer.resumeAfterAd);
    }

    /**
     * 広告再生の開始を通知する.
     */
    public final void notifyAdStarted() {
        if (this.monitorAdListener != null
                && this.adsManager != null) {
            // Refreshes currentAd from the manager; when it is null this returns early and leaves
            // currentAd null.
            this.currentAd = this.adsManager.getCurrentAd();
            if (this.currentAd == null) {
                return;
            }
            Monitor monitor = ((MonitorController) this.monitorAdListener).monitor;
            if (monitor != null) {
                monitor.onAdStart(this.currentAd);
            }
        }
    }

    /**
     * 広告再生の完了を通知する.
     */
    public final void notifyAdEnded() {
        if (this.monitorAdListener != null
                && this.adsManager != null) {
            this.currentAd = this.adsManager.getCurrentAd();
            if (this.currentAd == null) {
                return;
            }
            Monitor monitor = ((MonitorController) this.monitorAdListener).monitor;
            if (monitor != null) {
                monitor.onAdStop(this.currentAd);
            }
        }
    }

    /**
     * 保持している広告エラーをアプリとMonitorへ通知する.
     */
    public final void reportAdError() {
        // The pending exception is taken and cleared before anything is sent, so it is reported
        // only once. The Monitor also gets the current break id and ad id, null when unknown.
        StreaksAdsMediaSource.AdLoadException adLoadException = this.adLoadException;
        if (adLoadException == null) {
            return;
        }
        this.adLoadException = null;
        if (this.adListener != null) {
            this.adListener.onAdError(adLoadException);
        }

        if (this.monitorAdListener != null) {
            String errorMsg = adLoadException.getMessage();
            String adBreakId = this.currentAdBreak == null ? null : this.currentAdBreak.breakId;
            String adId = this.currentAd == null ? null : this.currentAd.getAdId();
            ((MonitorController) this.monitorAdListener).reportAdError(errorMsg, adBreakId, adId);
        }
    }

    public final AdsRenderingSettings getRenderingSettings() {
        // Null results are not cached, so the build is retried on each call until both params and
        // an AdPlaybackState exist.
        AdsRenderingSettings settings = renderingSettings;
        if (settings != null) {
            return settings;
        }
        return renderingSettings = buildRenderingSettings();
    }

    /**
     * Builds IMA rendering settings from the ad factory's supported types, timeouts, bitrate and
     * UI options, plus a playAdsAfterTime that skips groups before the start position. It also
     * records lastAdCueSeconds, pendingSeekSeconds and pendingAdIndex for startAdsIfReady.
     */
    public final AdsRenderingSettings buildRenderingSettings() {
        if (this.adParams == null || this.adPlaybackState == null) {
            return null;
        }
        AdsRenderingSettings settings = imaFactory.createAdsRenderingSettings();
        int[] supportedTypes = this.adMediaSourceFactory.getSupportedTypes();
        List<String> mimeTypes = new ArrayList<>();
        for (int supportedType : supportedTypes) {
            // Type values other than 0, 2 and 3 add no mime type.
            if (supportedType == 0) { // DASH
                mimeTypes.add("application/dash+xml");
            } else if (supportedType == 2) { // HLS
                mimeTypes.add("application/x-mpegURL");
            } else if (supportedType == 3) { // その他(プログレッシブ)
                mimeTypes.addAll(
                        Arrays.asList(
                                "video/mp4",
                                "video/webm",
                                "video/3gpp",
                                "audio/mp4",
                                "audio/mpeg")
                );
            }
        }
        settings.setMimeTypes(Collections.unmodifiableList(mimeTypes));
        if (this.adParams.mediaLoadTimeoutMillis > 0) {
            settings.setLoadVideoTimeout(this.adParams.mediaLoadTimeoutMillis);
        }
        if (this.adParams.maxBitrateKbps != -1) {
            settings.setBitrateKbps(this.adParams.maxBitrateKbps);
        }
        settings.setFocusSkipButtonWhenAvailable(this.adParams.focusSkipButtonWhenAvailable);
        if (this.adParams.adUiElements != null) {
            settings.setUiElements(this.adParams.adUiElements);
        }
        long[] adPlaybackStatePlayBackUs = this.adPlaybackState.adGroupTimesUs;
        long positionInMs = getContentPositionInWindow(this.contentPlayer, this.player, this.window);
        // Group times are in microseconds, so the position and duration are converted first. A
        // result of -1 means no group sits at or before the position.
        int windowAdIndexRaw = this.adPlaybackState.getAdGroupIndexForPositionUs(
                C.msToUs(positionInMs),
                C.msToUs(this.contentDuration)
        );
        if (windowAdIndexRaw != -1) {
            // 現在位置ちょうどの広告でなければ次の広告グループから再生する
            boolean arrivedSaidPointBeforeArrivedSpecificPointByAd = false;
            // Unless playAdBeforeStartPosition is set, a group strictly before the start is passed
            // over by moving to the next index. With groups at 0, 30 s and 60 s and a start at 45
            // s, index 1 becomes 2, so startedTime = (30 + 60) / 2 = 45.0 s and only ads after 45
            // s play.
            if (this.adParams.playAdBeforeStartPosition || adPlaybackStatePlayBackUs[windowAdIndexRaw] == C.msToUs(positionInMs)) {
                arrivedSaidPointBeforeArrivedSpecificPointByAd = true;
            }
            if (!arrivedSaidPointBeforeArrivedSpecificPointByAd) {
                windowAdIndexRaw = windowAdIndexRaw + 1;
            }
            if (windowAdIndexRaw > 0) {
                // Past the last group with reuseMode 0 no ads remain, so null is returned and
                // startAdsIfReady creates no scheduler.
                if (windowAdIndexRaw == adPlaybackStatePlayBackUs.length && this.adParams.reuseMode == 0) {
                    return null;
                }
                double startedTime;
                long needTime = adPlaybackStatePlayBackUs[windowAdIndexRaw - 1];
                // After the last group, or before a Long.MIN_VALUE entry, the cutoff is one second
                // past the previous group; a previous group at 60 s gives 61.0.
                if (windowAdIndexRaw == adPlaybackStatePlayBackUs.length
                        || adPlaybackStatePlayBackUs[windowAdIndexRaw] == Long.MIN_VALUE) {
                    startedTime = needTime / 1E06 + 1D;
                } else {
                    startedTime =
                            (needTime + adPlaybackStatePlayBackUs[windowAdIndexRaw])
                                    / 2.0
                                    / 1E06;
                }
                if (startedTime != -1D) {
                    // Starting 5 seconds back from the position; for example, a 3 s start gives
                    // -2, which is floored to 0.
                    pendingSeekSeconds =
                            (positionInMs / 1000D) - 5D;
                    if (pendingSeekSeconds < 0) {
                        pendingSeekSeconds = 0;
                    }
                    settings.setPlayAdsAfterTime(startedTime);
                }
                lastAdCueSeconds = startedTime;
            }
        }
        if (this.adParams.skipPreRoll) {
            // With skipPreRoll, index 0 becomes 1 and any other index is kept; without it the
            // first group is pending. An index that stays -1 fails the range check in
            // startAdsIfReady.
            pendingAdIndex = windowAdIndexRaw == 0 ? windowAdIndexRaw + 1 : windowAdIndexRaw;
        } else {
            pendingAdIndex = 0;
        }
        return settings;
    }

    /**
     * Notifies the listener when the ad playing status has changed.
     */
    public static void notifyAdChanged(CompositeVODVideoPlayer videoPlayer, boolean adPlaying, int newAdGroupIndex,
            int newAdIndex) {
        // Consecutive equal states are dropped through AdStateKey.equals, so the app sees only
        // transitions. Without a listener, lastAdChange is not updated either.
        if (videoPlayer.adListener != null) {
            AdEventListener.AdStateKey adStateKey = new AdEventListener.AdStateKey(adPlaying, newAdGroupIndex, newAdIndex);
            if (adStateKey.equals(videoPlayer.lastAdChange)) {
                return;
            }
            videoPlayer.lastAdChange = adStateKey;
            videoPlayer.adListener.onAdChanged(adPlaying, newAdGroupIndex, newAdIndex);
        }
    }

    /**
     * 広告グループ内の次の広告を要求する. 全て要求済みであれば広告状態をリセットする.
     */
    public static void requestNextAd(CompositeVODVideoPlayer videoPlayer) {
        AdIndexes indexes = videoPlayer.adIndexes;
        // Incrementing first means adIndex -1, as left by fetchAd, requests URL 0. A null entry in
        // the list is skipped without a request or a reset.
        indexes.adIndex++;
        if (indexes.isFinished()) {
            resetAdState(videoPlayer);
        } else {
            String url = null;
            List<String> urls = indexes.adUrls;
            if (urls != null && !urls.isEmpty() && urls.size() > indexes.adIndex) {
                url = urls.get(indexes.adIndex);
            }
            if (url != null) {
                videoPlayer.requestAds(videoPlayer.adIndexes.adGroupTime, url);
            }
        }
    }

    /**
     * 現在の広告グループを終了し、広告状態を初期化する.
     */
    public static void resetAdState(CompositeVODVideoPlayer videoPlayer) {
        // adGroupTime is read before it is cleared, both to mark the scheduler group skipped and
        // for the post-roll check in releaseAdsLoader, so the reset values must be written last.
        AdScheduler adPlaybackHelper = videoPlayer.adPlaybackHelper;
        if (adPlaybackHelper != null) {
            adPlaybackHelper.markAdSkipped(videoPlayer.adIndexes.adGroupTime);
        }
        videoPlayer.releaseAdsLoader();
        AdIndexes indexes = videoPlayer.adIndexes;
        indexes.adGroupTime = -2.0F;
        indexes.adGroupIndex = -1;
        indexes.adIndex = -1;
        indexes.adUrls = null;
    }

    public static long getContentPositionInWindow(Player player, com.google.android.exoplayer2.Timeline timeline,
            com.google.android.exoplayer2.Timeline.Period period) {
        // Subtracts the first period's offset within its window. For example, content position
        // 125000 with an offset of 5000 gives 120000; an empty timeline subtracts nothing.
        return player.getContentPosition() - (timeline.isEmpty() ? 0L : timeline.getPeriod(0, period).getPositionInWindowMs());
    }

    public final void updateAdProgress() {
        // Ad progress goes to IMA only while the ad player is ready and an ad has started. Content
        // progress drives the scheduler once a timeline exists, and a seek hold older than 4000 ms
        // is released.
        if (adPlayerReady) {
            VideoProgressUpdate progress = componentListener.getAdProgress();
            if (currentAdMediaInfo != null) {
                for (int i = 0; i < adCallbacks.size(); i++) {
                    adCallbacks.get(i).onAdProgress(currentAdMediaInfo, progress);
                }
            }
        }
        VideoProgressUpdate progress = componentListener.getContentProgress();
        if (adPlaybackHelper != null && player != null) {
            adPlaybackHelper.onProgress(progress.getCurrentTime(), progress.getDuration());
        }
        if (pendingAdStartTime != -1) {
            if (System.nanoTime() / 1000 / 1000 - pendingAdStartTime >= 4000) {
                pendingAdStartTime = -1;
                contentPlayer.setPlayWhenReady(wasPlayWhenReady);
            }
        }
        // Removing the task first keeps a single copy queued however often this runs.
        handler.removeCallbacks(updateTask);
        handler.postDelayed(updateTask, 100);
    }

    /**
     * コンテンツ動画の再生時間を返却.
     */
    @Override
    public long getContentPosition() {
        return this.contentPlayer.getContentPosition();
    }

    @Override
    public long getCurrentPosition() {
        return this.contentPlayer.getCurrentPosition();
    }

    @Override
    public long getCurrentPositionAsUTC() {
        // Returns 0 without a timeline and the unset sentinel when the window has no wall-clock
        // start; otherwise it adds the content position to the window start.
        if (this.player == null || this.player.isEmpty()) {
            return 0;
        }
        this.player.getWindow(this.contentPlayer.getCurrentWindowIndex(), this.period);
        long utcWindowStartTimeMs = this.period.windowStartTimeMs;
        if (utcWindowStartTimeMs == -9223372036854775807L) {
            return utcWindowStartTimeMs;
        }
        long utcOffsetMs = this.contentPlayer.getContentPosition();
        return utcOffsetMs + utcWindowStartTimeMs;
    }

    @Override
    public long getDuration() {
        return this.contentPlayer.getDuration();
    }

    @Override
    public com.google.android.exoplayer2.SimpleExoPlayer getAdPlayer() {
        return this.adPlayer;
    }

    @Override
    public long getAdDuration() {
        return this.adPlayer.getDuration();
    }

    @Override
    public long getAdCurrentPosition() {
        return this.adPlayer.getCurrentPosition();
    }

    @Override
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector getAdTrackSelector() {
        return this.adTrackSelector;
    }

    @Override
    public long[][] getAdPositions() {
        return new long[0][];
    }

    @Override
    public com.google.android.exoplayer2.SimpleExoPlayer getVideoPlayer() {
        return this.contentPlayer;
    }

    @Override
    public com.google.android.exoplayer2.trackselection.DefaultTrackSelector getTrackSelector() {
        return this.contentTrackSelector;
    }

    @Override
    public STRTrackGroupArray getCurrentTrackGroupArray() {
        return STRUtil.convertTrackGroupArray(this.contentPlayer.getCurrentTrackGroups());
    }

    @Override
    public boolean getPlayWhenReady() {
        com.google.android.exoplayer2.SimpleExoPlayer player = adPlaying ? adPlayer : contentPlayer;
        return player.getPlayWhenReady();
    }

    @Override
    public float getPitch() {
        return contentPlayer.getPlaybackParameters().pitch;
    }

    @Override
    public float getSpeed() {
        return contentPlayer.getPlaybackParameters().speed;
    }

    @Override
    public boolean isLive() {
        return STRPlayerUtil.isLive(this.contentPlayer);
    }

    @Override
    public boolean isPlaying() {
        // Reports the active player's playWhenReady, not whether frames are actually advancing.
        return adPlaying ? adPlayer.getPlayWhenReady() : contentPlayer.getPlayWhenReady();
    }

    @Override
    public boolean isPlayingAd() {
        return adPlaying;
    }

    public final void releaseAdDisplayContainer() {
        // Clears friendly obstructions and the reference. requestAds creates a new container only
        // when adsLoader is also null.
        if (adDisplayContainer != null) {
            adDisplayContainer.unregisterAllFriendlyObstructions();
            adDisplayContainer = null;
        }
    }

    public final void releaseAdsManager() {
        if (adsManager != null) {
            // This player's listeners are removed before destroy, and onAdEvent's null check
            // ignores any event that arrives afterward.
            adsManager.removeAdErrorListener(componentListener);
            adsManager.removeAdEventListener(componentListener);
            if (adEventListener != null) {
                adsManager.removeAdEventListener(adEventListener);
            }
            adsManager.destroy();
            adsManager = null;
        }
    }

    public final void releaseAdsLoader() {
        // Releases only after a post-roll (group time -1) with resetAfterPostroll set; otherwise
        // the loader is kept for later groups. resetAdState calls it before adIndexes are cleared.
        if (this.adParams == null) {
            return;
        } else if (!this.adParams.resetAfterPostroll) {
            return;
        } else if (adIndexes.adGroupTime != -1) {
            return;
        }
        if (this.adsLoader != null) {
            adsLoader.removeAdsLoadedListener(componentListener);
            adsLoader.removeAdErrorListener(componentListener);
            releaseAdDisplayContainer();
            adsLoader = null;
        }
    }
}
