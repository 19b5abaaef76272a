/*
 * Declares the control and query methods of a player built on SimpleExoPlayer. Its default methods
 * handle seeking, surface attachment, end-of-content detection and UTC-to-position conversion
 * using getVideoPlayer(), getDuration() and isLive(). seekTo, isContentComplete and
 * canResetCompleteFlag return early when getVideoPlayer() is null, while convertUtcToPosition
 * dereferences it directly. isContentComplete and canResetCompleteFlag work as a pair with a 1 s
 * and a 5 s threshold; between the two, neither returns true. A completion flag therefore sets
 * near the end and clears only once playback is at least 5 s away. getCurrentPositionAsUtc bridges
 * EPGChecker.VideoPlayer to getCurrentPositionAsUTC.
 */
package jp.melrovio.streaksplayer.player;

import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import jp.melrovio.streaksplayer.model.STRTrackGroupArray;
import jp.melrovio.streaksplayer.streaks_api.EPGChecker;

/**
 * アプリプレイヤー共通wrapper
 * 基本操作、状態の取得を行う
 */
public interface PlayerWrapper extends EPGChecker.VideoPlayer {

    /**
     * Completion window: a gap of at most 1000 ms between elapsed content time and content
     * duration counts as complete.
     */
    long THRESHOLD_END_OF_CONTENT_MS = 1 * 1000L;
    /**
     * Reset window: the gap must reach 5000 ms before the completion flag may be cleared. For
     * example, duration 60000 and elapsed 57000 give a gap of 3000, which is neither complete nor
     * resettable.
     */
    long THRESHOLD_RESET_END_OF_CONTENT_MS = 5 * 1000L;

    /**
     * Playerへコンテンツデータを渡し、prepare状態にする
     * @param streaksMediaSource STRMediaSource
     */
    void prepare(MediaSource streaksMediaSource);

    /**
     * プレイヤリソースの開放
     */
    void release();


    long getCurrentPosition();

    /**
     * @return timestampUTC
     */
    long getCurrentPositionAsUTC();

    /**
     * @param positionMillisUtc UTC(ms)
     */
    boolean seekToUtc(long positionMillisUtc);

    /**
     * contentのpositionを取得する
     */
    long getContentPosition();

    /**
     * contentのdurationを取得する
     */
    long getDuration();

    boolean isPlaying();

    float getSpeed();

    boolean getPlayWhenReady();

    void setPlayWhenReady(boolean playWhenReady);

    float getPitch();

    /**
     * @param speed コンテンツ再生倍速
     */
    void setSpeed(float speed);

    /**
     * @param pitch ピッチ
     */
    void setPitch(float pitch);

    boolean isLive();

    /**
     * 広告再生中か否か
     * @return true: Playing ad
     */
    boolean isPlayingAd();

    void setVolume(float volume);

    void seekToDefaultPosition();

    default void seekTo(long positionMs) {
        SimpleExoPlayer exoPlayer = getVideoPlayer();

        if (exoPlayer == null) return;

        final long duration = getDuration();
        // -9223372036854775807L: 時刻未設定
        if (duration != -9223372036854775807L && duration == positionMs) {
            exoPlayer.seekTo(positionMs + 1L);
        } else {
            exoPlayer.seekTo(positionMs);
        }
    }

    /**
     * The default methods read the player through this and treat a null return as no player,
     * except convertUtcToPosition.
     */
    SimpleExoPlayer getVideoPlayer();
    void setSurfaceView();
    void setSurfaceViewClear();
    DefaultTrackSelector getTrackSelector();

    default void setVideoView(SimpleExoPlayer player, View videoView) {
        if (player == null) return;
        if (videoView == null) return;

        // Only SurfaceView and TextureView are attached; any other View subclass is ignored, as
        // are null arguments.
        if (videoView instanceof SurfaceView) {
            SurfaceHolder surfaceHolder = ((SurfaceView) videoView).getHolder();
            player.setVideoSurfaceHolder(surfaceHolder);
        } else if (videoView instanceof TextureView) {
            TextureView textureView = (TextureView) videoView;
            player.setVideoTextureView(textureView);
        }
    }

    /**
     * 現在のトラックグループを返す
     */
    STRTrackGroupArray getCurrentTrackGroupArray();

    /**
     * RendererTypeを取得する
     * @param rendererIndex int
     * @return rendererType
     */
    int getRendererType(int rendererIndex);

    /**
     * メディア側のコンテンツ終了時刻から1秒以内であればコンテンツ終了とする
     * @param timeline Timeline
     * @param period Period
     */
    default boolean isContentComplete(Timeline timeline, Timeline.Period period) {
        SimpleExoPlayer player = getVideoPlayer();
        if (timeline == null || period == null || player == null) return false;

        // Live content is never reported complete.
        if (isLive()) return false;

        // メディアのコンテンツタイムスタンプと現在のコンテンツタイムスタンプを取得
        long mediaContentElapsedTime = player.getContentPosition() - (timeline.isEmpty() ? 0 : timeline.getPeriod(0, period).getPositionInWindowMs());
        // メディアのコンテンツ終了時刻をmsecで取得
        long mediaContentEndTime = player.getContentDuration();
        // MediaSourceから取得したcontent end timeに対しての時差が1秒以内であれば終了イベントと判断する
        if (mediaContentEndTime == -9223372036854775807L) return false;

        // Elapsed time is the content position minus the first period's offset in the window,
        // using 0 when the timeline is empty. For example, position 59700, offset 0 and duration
        // 60000 give a gap of 300, which is at most 1000, so the result is true. getPeriod
        // overwrites the caller's period object. C.TIME_UNSET for the duration yields false.
        return Math.abs(mediaContentElapsedTime - mediaContentEndTime) <= THRESHOLD_END_OF_CONTENT_MS;
    }

    /**
     * completeイベントをリセットするかを判断する
     * @param timeline current timeline
     * @param period current period
     * @return need to reset end of content
     */
    default boolean canResetCompleteFlag(Timeline timeline, Timeline.Period period) {
        // Unlike isContentComplete, this does not exclude live content.
        SimpleExoPlayer exoPlayer = getVideoPlayer();
        if (timeline == null || period == null || exoPlayer == null) return false;

        // メディアのコンテンツタイムスタンプと現在のコンテンツタイムスタンプを取得
        long mediaContentElapsedTime = exoPlayer.getContentPosition() - (timeline.isEmpty() ? 0 : timeline.getPeriod(0, period).getPositionInWindowMs());
        // メディアのコンテンツ終了時刻をmsecで取得
        long mediaContentEndTime = exoPlayer.getContentDuration();
        if (mediaContentEndTime == -9223372036854775807L) return false;

        // True once the gap is 5000 ms or more in either direction; e.g. elapsed 50000 against
        // duration 60000 gives 10000, so the result is true.
        return THRESHOLD_RESET_END_OF_CONTENT_MS <= Math.abs(mediaContentElapsedTime - mediaContentEndTime);
    }

    /**
     * Meets EPGChecker.VideoPlayer's spelling of the method by delegating to
     * getCurrentPositionAsUTC.
     */
    @Override
    default long getCurrentPositionAsUtc() {
        return getCurrentPositionAsUTC();
    }

    /**
     * utcを現在のwindow上のpositionへ変換する
     * @param utcPosition utc
     * @param timeline 現在のtimeline
     * @param window 現在のwindow
     * @return position
     */
    default long convertUtcToPosition(
            long utcPosition,
            Timeline timeline,
            Timeline.Window window
    ) {
        // -1 means there is no usable timeline. A timeline whose window start is unknown returns
        // C.TIME_UNSET instead, so callers must check for both values.
        if (timeline == null || timeline.isEmpty()) return -1;

        SimpleExoPlayer exoPlayer = getVideoPlayer();
        // Precondition: getVideoPlayer() must be non-null here. The caller's window object is
        // overwritten with the player's current window.
        timeline.getWindow(exoPlayer.getCurrentWindowIndex(), window);
        long startTimeMs = window.windowStartTimeMs;
        // For example, windowStartTimeMs 1,000,000 and utcPosition 1,012,500 give 12,500 ms into
        // the window.
        return startTimeMs == -9223372036854775807L
                ? startTimeMs
                : utcPosition - startTimeMs;
    }

}
