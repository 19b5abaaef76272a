/*
 * Feeds events from a composite player, a main video player plus an ad player, into the monitor's
 * session state, timers and parameter builder. Two analytics listeners receive the callbacks; the
 * main one routes state changes to handlePlayerState, which stamps event times, sets session
 * flags, starts or stops timers and sends a view or a resume. Rate and format changes are taken
 * only from whichever player is active, and updatePlaybackTimers and updateDisplayInfo copy
 * playheads, durations, rate and volume into the builder.
 */
package jp.melrovio.streaksplayer.monitor;

import android.content.Context;

import com.google.android.exoplayer2.StreaksExoPlaybackException;
import com.google.android.exoplayer2.StreaksFormat;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.PlaybackParameters;

import jp.melrovio.streaksplayer.player.CompositeVideoPlayer;
import jp.melrovio.streaksplayer.player.PlayerWrapper;

public class StreaksPlayerMonitor extends Monitor {
    public CompositeVideoPlayer player;
    public int lastPlayerState;

    /**
     * Constructor
     *
     * @param context   Context
     * @param adapter   MonitorInfoAdapter
     */
    public StreaksPlayerMonitor(Context context, MonitorLoader.MonitorInfoAdapter adapter, String projectId) {
        super(context, adapter, projectId);
    }

    @Override
    public void setPlayer(PlayerWrapper player) {
        CompositeVideoPlayer compositeVideoPlayer = (CompositeVideoPlayer) player;
        // Listeners are attached only when both inner players exist; otherwise the previous
        // reference is kept, and a non-composite wrapper fails the cast with ClassCastException.
        if (compositeVideoPlayer != null && compositeVideoPlayer.getVideoPlayer() != null && compositeVideoPlayer.getAdPlayer() != null) {
            this.player = compositeVideoPlayer;
            compositeVideoPlayer.getVideoPlayer().addAnalyticsListener(videoListener);
            this.player.getAdPlayer().addAnalyticsListener(adListener);
        }
    }
    public final AnalyticsListener videoListener = new AnalyticsListener() {

        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            handlePlayerState(playWhenReady, playbackState);
        }


        // Seek and error callbacks from both players are forwarded without any ad check.
        @Override
        public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
            onSeekStart();
        }


        @Override
        public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
            onSeekEnd();
        }


        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, StreaksExoPlaybackException error) {
            onPlayerRetry(error);
        }


        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            // While an ad plays, rate and format are left to the ad listener, which uses the
            // opposite guard.
            if (StreaksPlayerMonitor.this.player.isPlayingAd()) {
                return;
            }
            onPlaybackRateChanged(playbackParameters);
        }


        @Override
        public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, StreaksFormat format) {
            if (StreaksPlayerMonitor.this.player.isPlayingAd()) {
                return;
            }
            onFormatChanged(trackType, format);
            startPingTimer();
        }
    };

    /**
     * Receives ExoPlayer state numbers: 2 buffering, 3 ready, 4 ended. Any state other than 2
     * first calls sendBufferEnd, so leaving buffering for ready or ended closes the buffer period
     * before the ready work runs.
     */
    public void handlePlayerState(boolean playWhenReady, int playbackState) {
        if (player == null || player.getVideoPlayer() == null) {
            return;
        }

        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        // Only the first state-2 report while sessionState is not buffering stamps waiting, sets
        // flag 128 and starts bufferTimer, so repeats don't restart it.
        if (playbackState == 2) {
            // waiting
            if (!sessionState.isBuffering()) {
                TimestampUtil.addTimestamp(paramBuilder, "waiting");
                sessionState.setFlag(128, true);
                bufferTimer.start();
            }
        } else {
            sendBufferEnd();
        }

        if (playbackState == 4) {
            // ended
            TimestampUtil.addTimestamp(paramBuilder, "ended");
            sessionState.setFlag(4096, true);
        }

        if (playbackState == 3) {
            // Flag 512 follows whether the composite player is in an ad when the main player
            // becomes ready.
            sessionState.setFlag(512, player.isPlayingAd());

            TimestampUtil.addTimestamp(paramBuilder, "canplay");
            // Uses the state saved by the previous call: 2 then 3 stamps canplay and
            // canplaythrough, while 1 then 3 stamps only canplay.
            if (lastPlayerState == 2) {
                TimestampUtil.addTimestamp(paramBuilder, "canplaythrough");
            }

            // Ready and playing: refresh rate and formats, start both timers, then send a resume
            // if the session already joined, otherwise a view.
            if (playWhenReady) {
                onPlaybackRateChanged(videoPlayer.getPlaybackParameters());
                // track types: 2 = video, 1 = audio
                onFormatChanged(2, videoPlayer.getVideoFormat());
                onFormatChanged(1, videoPlayer.getAudioFormat());

                startTimer(videoTimer);

                startTimer(playTimer);

                TimestampUtil.addTimestamp(paramBuilder, "playing");

                if (sessionState.isJoined()) {
                    sendResume();
                } else {
                    sendView();
                }

                if (sessionState.isPaused()) {
                    sessionState.setFlag(16, false);
                }
            } else {
                // Ready but paused: set flag 16 and clear 32, stop the video timer, stop playTimer
                // only outside an ad, and start the ping timer only if none exists and no ad
                // plays.
                sessionState.setFlag(16, true);
                sessionState.setFlag(32, false);

                stopTimer(videoTimer);
                if (!sessionState.isAd()) {
                    stopTimer(playTimer);
                }

                if (pingTimer == null && !player.isPlayingAd()) {
                    startPingTimer();
                }
            }

            // Runs on every ready report, playing or paused.
            updateDisplayInfo();
        }
        // Saved after the ready branch so that it can tell whether the previous state was
        // buffering.
        lastPlayerState = playbackState;
    }

    public final AnalyticsListener adListener = new AnalyticsListener() {

        @Override
        public void onPlayerStateChanged(AnalyticsListener.EventTime eventTime, boolean playWhenReady, int playbackState) {
            if (null == player || null == player.getAdPlayer()) {
                return;
            }

            com.google.android.exoplayer2.SimpleExoPlayer player = StreaksPlayerMonitor.this.player.getAdPlayer();
            // Only a ready-and-playing ad player is handled; other ad states are ignored here.
            if (3 == playbackState && playWhenReady) {
                sessionState.setFlag(512, true);
                // A view is sent only when the ad status is not already viewing, so repeated ready
                // reports do not resend it.
                if (!sessionState.adStatus.isViewing()) {
                    sendView();
                }

                onPlaybackRateChanged(player.getPlaybackParameters());
                onFormatChanged(2, player.getVideoFormat());
                onFormatChanged(1, player.getAudioFormat());

                startTimer(playTimer);
            }
        }


        @Override
        public void onSeekStarted(AnalyticsListener.EventTime eventTime) {
            onSeekStart();
        }


        @Override
        public void onSeekProcessed(AnalyticsListener.EventTime eventTime) {
            onSeekEnd();
        }


        @Override
        public void onPlayerError(AnalyticsListener.EventTime eventTime, StreaksExoPlaybackException error) {
            onPlayerRetry(error);
        }


        @Override
        public void onPlaybackParametersChanged(AnalyticsListener.EventTime eventTime, PlaybackParameters playbackParameters) {
            if (!StreaksPlayerMonitor.this.player.isPlayingAd()) {
                return;
            }
            onPlaybackRateChanged(playbackParameters);
        }


        @Override
        public void onDecoderInputFormatChanged(AnalyticsListener.EventTime eventTime, int trackType, StreaksFormat format) {
            if (!StreaksPlayerMonitor.this.player.isPlayingAd()) {
                return;
            }
            onFormatChanged(trackType, format);
            startPingTimer();
        }
    };

    @Override
    public void onPlayerReady() {
        // Skipped while an ad plays; otherwise replays the main player's current state through the
        // state-change path.
        if (player == null || player.getVideoPlayer() == null || player.isPlayingAd()) {
            return;
        }
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        handlePlayerState(videoPlayer.getPlayWhenReady(), videoPlayer.getPlaybackState());
    }

    /**
     * Both report false when no player is set.
     */
    @Override
    public boolean isLive() {
        return player == null ? false : player.isLive();
    }

    @Override
    public boolean isPlaying() {
        return player == null ? false : player.isPlaying();
    }

    @Override
    public boolean isPaused() {
        return player == null ? false : player.isPlayingAd();
    }

    /**
     * Converts milliseconds to seconds, clamping negatives to 0: 2500 gives 2.5 and -40 gives 0.
     */
    public final float getPlayheadSeconds(com.google.android.exoplayer2.SimpleExoPlayer player) {
        float offset = player.getCurrentPosition();
        return 0f <= offset ? offset / 1000.0f : 0f;
    }


    @Override
    public void onPlayerPrepared() {
        if (player == null) {
            return;
        }
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        com.google.android.exoplayer2.SimpleExoPlayer adPlayer = player.getAdPlayer();
        if (videoPlayer != null) {
            videoPlayer.removeAnalyticsListener(videoListener);
        }
        if (adPlayer != null) {
            adPlayer.removeAnalyticsListener(adListener);
        }
    }

    /**
     * Stores main and ad playheads in seconds, and for live content the UTC position when it is
     * zero or greater.
     */
    @Override
    public void updatePlaybackTimers() {
        if (player == null) {
            return;
        }
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        if (videoPlayer != null) {
            float playhead = getPlayheadSeconds(videoPlayer);
            paramBuilder.setParam("playhead", playhead);
        }
        com.google.android.exoplayer2.SimpleExoPlayer adPlayer = player.getAdPlayer();
        if (adPlayer != null) {
            float adPlayhead = getPlayheadSeconds(adPlayer);
            paramBuilder.setParam("adPlayhead", adPlayhead);
        }
        if (isLive()) {
            final long pts = player.getCurrentPositionAsUTC();
            if (0 <= pts) {
                paramBuilder.setParam("playheadAsUTC", pts);
            }
        }
    }

    /**
     * Durations become whole seconds by integer division, so 125900 ms gives 125, and a
     * non-positive duration leaves the old value in place.
     */
    @Override
    public void updateDisplayInfo() {
        if (player == null) {
            return;
        }
        com.google.android.exoplayer2.SimpleExoPlayer videoPlayer = player.getVideoPlayer();
        if (videoPlayer != null) {
            long duration = videoPlayer.getDuration();
            if (0 < duration) {
                // updateParam returns true only for a first or changed value, so durationchange is
                // stamped once per new duration.
                if (paramBuilder.updateParam("duration", duration / 1000L)) {
                    TimestampUtil.addTimestamp(paramBuilder, "durationchange");
                }
            }
        } else {
            paramBuilder.setParam("duration", null);
            paramBuilder.setParam("live", Boolean.FALSE);
        }
        com.google.android.exoplayer2.SimpleExoPlayer adPlayer = player.getAdPlayer();
        if (adPlayer != null) {
            long duration = adPlayer.getDuration();
            if (0 < duration) {
                // Tracked like the main duration but stamps no change event.
                paramBuilder.updateParam("adDuration", duration / 1000L);
            }
        } else {
            paramBuilder.setParam("adDuration", null);
        }
        paramBuilder.setParam("live", isLive());

        if (videoPlayer != null) {
            PlaybackParameters playbackParameters = videoPlayer.getPlaybackParameters();
            paramBuilder.setParam("playrate", playbackParameters.speed);
        }

        // A negative volume is skipped, keeping the last value; a changed one stamps volumechange.
        int devicevolume = getVolume();
        if (0 <= devicevolume) {
            if (paramBuilder.updateParam("volume", devicevolume)) {
                TimestampUtil.addTimestamp(paramBuilder, "volumechange");
            }
        }
    }
}
