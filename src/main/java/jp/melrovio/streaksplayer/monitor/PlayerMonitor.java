/*
 * Monitor subclass that watches a SinglePlayer's underlying ExoPlayer through an AnalyticsListener
 * and turns its events into sessionState flags, timer changes, timestamps and sends. setPlayer
 * must run first, since it stores the player and attaches the listener; onPlayerPrepared detaches
 * it again. State events funnel into onPlayerStateChanged2, which acts only on the ready state and
 * chooses between view, resume and pause bookkeeping. updatePlaybackTimers and updateDisplayInfo
 * copy position, duration, live, speed and volume into paramBuilder, adding timestamps when a
 * value changes.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.PlaybackParameters;

import java.io.IOException;

import jp.melrovio.streaksplayer.player.PlayerWrapper;
import jp.melrovio.streaksplayer.player.SinglePlayer;

public class PlayerMonitor extends Monitor {


    @Override
    public boolean isLive() {
        if (player == null) return false;
        return player.isLive();
    }

    @Override
    public boolean isPlaying() {
        if (player == null) return false;
        return player.isPlaying();
    }

    /**
     * 広告を再生しているかどうかを返す。
     *
     * @return 再生している場合はtrue、そうでない場合はfalse
     */
    @Override
    public boolean isPaused() {
        if (player == null) return false;
        return player.isPlayingAd();
    }

    @Override
    public void onPlayerPrepared() {
        if (player != null && player.getVideoPlayer() != null) {
            // Removing eventListener stops every AnalyticsListener callback below for this player.
            player.getVideoPlayer().removeAnalyticsListener(eventListener);
        }
    }

    public PlayerMonitor(
            Context context,
            MonitorLoader.MonitorInfoAdapter infoAdapter,
            String playbackId
            ) {
        super(context, infoAdapter, playbackId);
    }

    @Override
    public void onPlayerReady() {
        if (player == null) return;
        if (player.getVideoPlayer() == null) return;
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        if (videoPlayer == null) {
            return;
        }
        // Returns during an ad, so the setFlag below stores the isPlayingAd() value that was just
        // false.
        if (videoPlayer.isPlayingAd()) {
            return;
        }
        sessionState.setFlag(512, videoPlayer.isPlayingAd());
        onPlayerStateChanged2(videoPlayer.getPlayWhenReady(), videoPlayer.getPlaybackState());
    }

    /**
     * Playback state seen by the previous onPlayerStateChanged; onPlayerStateChanged2 compares it
     * with 2 to add canplaythrough after buffering.
     */
    public int lastState;

    @Override
    public void updatePlaybackTimers() {
        if (player == null) {
            return;
        }
        if (player.getVideoPlayer() == null) {
            return;
        }
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        if (videoPlayer == null) {
            return;
        }
        // Milliseconds become float seconds with negatives clamped to 0, e.g. 12345 becomes
        // 12.345; ads write adPlayhead and content writes playhead.
        float pos = videoPlayer.getCurrentPosition();
        float seconds = pos < 0 ? 0f : pos / 1000f;
        if (videoPlayer.isPlayingAd()) {
            paramBuilder.setParam("adPlayhead", seconds);
        } else {
            paramBuilder.setParam("playhead", seconds);
        }
        if (isLive()) {
            // The UTC position is stored only for live streams and only when non-negative, but the
            // playheadAsUTC timestamp is added on every call.
            long millis = player.getCurrentPositionAsUTC();
            if (0 <= millis) {
                paramBuilder.setParam("playheadAsUTC", millis);
            }
        }
        TimestampUtil.addTimestamp(paramBuilder, "playheadAsUTC");
    }

    @Override
    public void updateDisplayInfo() {
        if (player == null) {
            return;
        }
        if (player.getVideoPlayer() == null) {
            return;
        }
        boolean changed = false;
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        if (videoPlayer == null) {
            paramBuilder.setParam("duration", null);
            paramBuilder.setParam("live", false);
        } else {
            long duration = videoPlayer.getDuration();
            if (videoPlayer.isPlayingAd()) {
                // Stored in whole seconds, e.g. 90500 ms becomes 90; a zero or negative duration
                // skips updateParam, so neither the value nor the durationchange timestamp is
                // touched.
                changed = 0 < duration && paramBuilder.updateParam("adDuration", duration / 1000);
            } else {
                changed = 0 < duration && paramBuilder.updateParam("duration", duration / 1000);
            }
            if (changed) {
                TimestampUtil.addTimestamp(paramBuilder, "durationchange");
            }
            paramBuilder.setParam("live", isLive());

            PlaybackParameters params = videoPlayer.getPlaybackParameters();
            paramBuilder.setParam("playrate", params.speed);


            // VOLUME
            int volume = getVolume();
            // A negative volume counts as unavailable and is not recorded.
            if (0 <= volume) {
                if (paramBuilder.updateParam("volume", volume)) {
                    TimestampUtil.addTimestamp(paramBuilder, "volumechange");
                }
            }
        }
    }

    @Override
    public void setPlayer(final PlayerWrapper playerWrapper) {
        // Only SinglePlayer wrappers are accepted, and another type throws ClassCastException; a
        // null wrapper or one without a video player leaves the previous player in place.
        SinglePlayer exoPlayerWrapper = (SinglePlayer) playerWrapper;
        if (exoPlayerWrapper == null || exoPlayerWrapper.getVideoPlayer() == null) {
            return;
        }
        player = exoPlayerWrapper;
        exoPlayerWrapper.getVideoPlayer().addAnalyticsListener(eventListener);
    }

    public SinglePlayer player;

    public final com.google.android.exoplayer2.analytics.AnalyticsListener eventListener
            = new com.google.android.exoplayer2.analytics.AnalyticsListener() {

        @Override
        public void onTimelineChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int reason) {
            if (player == null) return;
            if (player.getVideoPlayer() == null) return;
            com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
            if (videoPlayer == null) {
                return;
            }          
            // Flag 512 is what MonitorStatus.isAd reads.
            sessionState.setFlag(512, videoPlayer.isPlayingAd());
        }

        @Override
        public void onPlayerStateChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                         boolean playWhenReady, int state) {
            if (player == null) return;
            if (player.getVideoPlayer() == null) return;
            com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
            if (videoPlayer == null) {
                return;
            }
            boolean isPlayingAd = videoPlayer.isPlayingAd();
            // While active, content events are ignored and only ad events pass; when inactive,
            // both pass.
            if (active && !isPlayingAd) {
                return;
            }
            sessionState.setFlag(512, videoPlayer.isPlayingAd());

            // バッファリング状態であることを示す
            if (state == 2) {
                // ExoPlayer state 2 is buffering: the waiting timestamp, flag 128 and the buffer
                // timer start once per buffering spell; a repeated 2 does nothing.
                if (!sessionState.isBuffering()) {
                    // waiting
                    TimestampUtil.addTimestamp(paramBuilder, "waiting");
                    sessionState.setFlag(128, true);
                    bufferTimer.start();
                }
            } else if (isPlayingAd) {
                // Leaving buffering during an ad resets the buffer timer; for content,
                // sendBufferEnd is called on every non-buffering state.
                resetBufferTimer();
            } else {
                sendBufferEnd();
            }

            if (state == 4) {
                // ended
                TimestampUtil.addTimestamp(paramBuilder, "ended");
                // State 4 (ended) sets flag 4096, which MonitorStatus prints as end.
                sessionState.setFlag(4096, true);
            }

            onPlayerStateChanged2(playWhenReady, state);
            // Updated after onPlayerStateChanged2 so that call still sees the previous state.
            lastState = state;
        }

        @Override
        public void onPositionDiscontinuity(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int reason) {
            if (player == null) return;
            if (player.getVideoPlayer() == null) return;
            com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
            if (videoPlayer == null) {
                return;
            }
            if (active && !videoPlayer.isPlayingAd()) {
                return;
            }
            sessionState.setFlag(512, videoPlayer.isPlayingAd());
            // A discontinuity re-runs the state logic with the player's current playWhenReady and
            // state.
            onPlayerStateChanged2(videoPlayer.getPlayWhenReady(), videoPlayer.getPlaybackState());
        }

        @Override
        public void onPlaybackParametersChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime,
                                                PlaybackParameters playbackParameters) {
            onPlaybackRateChanged(playbackParameters);
        }

        @Override
        public void onSeekStarted(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
            onSeekStart();
        }

        @Override
        public void onSeekProcessed(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime) {
            onSeekEnd();
        }

        @Override
        public void onDecoderInputFormatChanged(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int trackType, StreaksFormat format) {
            onFormatChanged(trackType, format);
            // A format change also restarts the ping timer.
            startPingTimer();
        }

        @Override
        public void onLoadError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, com.google.android.exoplayer2.source.MediaSourceEventListener.LoadEventInfo loadEventInfo, com.google.android.exoplayer2.source.MediaSourceEventListener.MediaLoadData mediaLoadData, IOException error, boolean wasCanceled) {

        }

        @Override
        public void onBandwidthEstimate(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, int totalLoadTimeMs, long totalBytesLoaded, long bitrateEstimate) {

        }

        @Override
        public void onPlayerError(com.google.android.exoplayer2.analytics.AnalyticsListener.EventTime eventTime, StreaksExoPlaybackException error) {
            onPlayerRetry(error);
        }
    };

    public void onPlayerStateChanged2(boolean playWhenReady, int state) {
        if (player == null) return;
        if (player.getVideoPlayer() == null) return;
        boolean isPlayingAd = player.getVideoPlayer().isPlayingAd();
        // Only state 3 (ready) is handled; every other state falls to the empty default.
        switch (state) {
        case 3:
            TimestampUtil.addTimestamp(paramBuilder, "canplay");
            if (lastState == 2) {
                TimestampUtil.addTimestamp(paramBuilder, "canplaythrough");
            }

            // play状態ならタイマーを有効にする
            boolean resumed = false;
            boolean restorePausedFlag = false;
            // Example: content becomes ready with playWhenReady after a pause; restorePausedFlag
            // is true, the video and play timers start, resume is sent if joined, and flag 16 is
            // cleared below.
            if (playWhenReady) {
                restorePausedFlag = sessionState.isPaused();
                // During an ad the paused flag is not restored; resumed is set when content was
                // not yet paused, so the bookkeeping below marks content paused and stops
                // videoTimer.
                if (isPlayingAd) {
                    if (!restorePausedFlag) {
                        resumed = true;
                    }
                    restorePausedFlag = false;
                } else {
                    startTimer(videoTimer);
                }
                startTimer(playTimer);
                TimestampUtil.addTimestamp(paramBuilder, "playing");
            } else {
                // Ready but not playing: if not already paused, the pause bookkeeping below runs
                // once, and the play timer stops.
                resumed = !sessionState.isPaused();
                stopTimer(playTimer);
            }

            // During an ad, view is sent only if the ad is not already marked viewing; for
            // content, view is sent until joined, after which each ready event sends resume.
            if (isPlayingAd) {
                if (!sessionState.adStatus.isViewing()) {
                    sendView();
                }
            } else if (!sessionState.isJoined()){
                sendView();
            } else {
                sendResume();
            }

            if (resumed) {
                sessionState.setFlag(16, true);
                sessionState.setFlag(32, false);
                stopTimer(videoTimer);
            }

            if (restorePausedFlag) {
                sessionState.setFlag(16, false);
            }

            updateDisplayInfo();
            // restart ping timer
            if (resumed) {
                // The ping timer restarts only when the pause bookkeeping ran.
                startPingTimer();
            }
            break;
        default:
        }
    }
}
