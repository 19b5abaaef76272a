/*
 * Defines the callbacks the player reports through: current content, playback state, tracks and
 * formats, seeking, fallback, ads, live-edge tuning, lifecycle and load results. Every method has
 * an empty default body, so an implementation overrides only the events it needs. The int
 * constants supply the values passed as state and discontinuity reason. The two source-retained
 * annotations mark the parameters that take those values.
 */
package jp.melrovio.streaksplayer.player;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import jp.melrovio.streaksplayer.enums.LifecycleEvent;
import jp.melrovio.streaksplayer.imaad.STRAdLoadException;
import jp.melrovio.streaksplayer.model.STRAd;
import jp.melrovio.streaksplayer.model.STRSource;
import jp.melrovio.streaksplayer.model.STRTrackGroupArray;

public interface STRPlayerListener {

    /**
     * Source-only marker for reason parameters. It lists no allowed values and is dropped before
     * the class file is written, so nothing checks arguments against the constants below.
     */
    @SuppressWarnings("WeakerAccess")
    @Retention(RetentionPolicy.SOURCE)
    @interface DiscontinuityReason {}

    /**
     * The values match ExoPlayer's Player.DISCONTINUITY_REASON_* constants of the same names,
     * numbered 0 to 4.
     */
    int DISCONTINUITY_REASON_PERIOD_TRANSITION = 0;
    int DISCONTINUITY_REASON_SEEK = 1;
    int DISCONTINUITY_REASON_SEEK_ADJUSTMENT = 2;
    int DISCONTINUITY_REASON_AD_INSERTION = 3;
    int DISCONTINUITY_REASON_INTERNAL = 4;

    @Retention(RetentionPolicy.SOURCE)
    @interface State {}

    /**
     * The values match ExoPlayer's Player.STATE_* constants: idle 1, buffering 2, ready 3, ended
     * 4. They are declared here out of numeric order.
     */
    int STATE_BUFFERING = 2;
    int STATE_ENDED = 4;
    int STATE_IDLE = 1;
    int STATE_READY = 3;

    //region コンフィグ関連
    /**
     * 現在のコンテンツがセットされた時
     */
    default void onCurrentMediaSet(STRSource source) {}
    //endregion

    //region プレイヤー関連
    /**
     * Want to render the first frame here.
     */
    default void onRenderedFirstFrame() {}

    default void onSurfaceSizeChanged(int width, int height) {}

    default void onTracksChanged(STRTrackGroupArray trackGroupArray) {}

    default void onLoadingChanged(boolean isLoading) {}

    /**
     * state takes one of the STATE_* values. Read together with playWhenReady, (true, STATE_READY)
     * means playback is actively advancing.
     */
    default void onPlayerStateChanged(boolean playWhenReady, @State int state) {}

    default void onPositionDiscontinuity(@DiscontinuityReason int reason) {}

    default void onPlayerError(StreaksExoPlaybackException exception) {}

    default void onAudioInputFormatChanged(StreaksFormat format) {}

    default void onVideoInputFormatChanged(StreaksFormat format) {}

    default void onVideoSizeChanged(
            int width,
            int height,
            int unAppliedRotationDegrees,
            float pixelWidthHeightRatio
    ) {}

    /**
     * シークが完了した時に通知される
     */
    default void onSeekProcessed() {}

    default void onAdModeChanged(
            boolean adRequested,
            int adGroupIndex,
            int adIndexInGroup
    ) {}

    /**
     * フォールバックが実行された時の通知
     * @param fallBackFrom 切替え元
     * @param fallBackTo 切替え先
     */
    default void onFallBackExecuted(String fallBackFrom, String fallBackTo) {}
    //endregion

    //region Ad関連
    default void onAdPlayerStateChanged(boolean playWhenReady, @State int state) {}

    /**
     * The ad-player callbacks take the same State and DiscontinuityReason values as their content
     * counterparts.
     */
    default void onAdPositionDiscontinuity(@DiscontinuityReason int reason) {}

    default void onAdPlayerError(StreaksExoPlaybackException exception) {}

    default void onAdError(STRAdLoadException adError) {}

    default void onAdEvent(STRAd strAd) {}

    default void notifyLiveAdStatus(long[][] adGroupTimesUs) {}

    default void notifyAdStatus(long[] adGroupTimesMs, boolean[] playedAdGroups, int adGroupIndex) {}
    //endregion

    //region フローコンフィグ関連通知
    /**
     * Live端にチューニングした際に通知される
     * @param position tunning pos
     */
    default void onReachToLiveEdge(long position) {}
    //endregion

    //region ライフサイクル通知
    /**
     * lifecycleイベント発生時の通知
     */
    default void onReceiveLifecycleEvent(LifecycleEvent event) {}
    //endregion

    default void onLoadSucceed(String contentId) {}

    /**
     * The default body is empty, so an implementation that does not override this drops the
     * failure without any report.
     */
    default void onLoadFailed(String contentId, Throwable exception) {}
}
