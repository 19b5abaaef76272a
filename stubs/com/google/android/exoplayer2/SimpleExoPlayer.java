// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceHolder;
import android.view.TextureView;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.text.TextOutput;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

import java.io.IOException;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A player that decodes nothing: it reads its media's timeline, goes idle, buffering, ready and
 * ended, and moves its position on its looper's clock at the playback speed while it plays.
 */
public class SimpleExoPlayer implements ExoPlayer, Player.AudioComponent {

    private static final long TICK_MS = 100;

    public static final class Builder {

        private final Context context;
        private DefaultTrackSelector trackSelector;
        private Looper looper = Util.getLooper();
        private boolean buildCalled;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTrackSelector(DefaultTrackSelector trackSelector) {
            com.google.android.exoplayer2.util.Assertions.checkState(!buildCalled);
            this.trackSelector = trackSelector;
            return this;
        }

        /**
         * Ignores the meter it is given, unlike ExoPlayer, which estimates bandwidth with it.
         */
        public Builder setBandwidthMeter(com.google.android.exoplayer2.upstream.DefaultBandwidthMeter bandwidthMeter) {
            com.google.android.exoplayer2.util.Assertions.checkState(!buildCalled);
            return this;
        }

        /**
         * Ignores the load control, so its buffer durations never act here, unlike ExoPlayer,
         * which buffers by them.
         */
        public Builder setLoadControl(DefaultLoadControl loadControl) {
            com.google.android.exoplayer2.util.Assertions.checkState(!buildCalled);
            return this;
        }

        public Builder setLooper(Looper looper) {
            com.google.android.exoplayer2.util.Assertions.checkState(!buildCalled);
            this.looper = looper;
            return this;
        }

        public SimpleExoPlayer build() {
            com.google.android.exoplayer2.util.Assertions.checkState(!buildCalled);
            buildCalled = true;
            return new SimpleExoPlayer(context, trackSelector, looper);
        }
    }

    private final DefaultTrackSelector trackSelector;
    private final Looper looper;
    private final Handler handler;
    private final CopyOnWriteArraySet<EventListener> listeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<AnalyticsListener> analyticsListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<VideoListener> videoListeners = new CopyOnWriteArraySet<>();
    private final CopyOnWriteArraySet<TextOutput> textOutputs = new CopyOnWriteArraySet<>();
    private final Runnable tick = this::tick;

    private MediaSource mediaSource;
    private final MediaSource.MediaSourceCaller sourceCaller = this::onSourceInfoRefreshed;
    private Timeline timeline = Timeline.EMPTY;
    private int playbackState = STATE_IDLE;
    private boolean playWhenReady;
    private boolean isLoading;
    private long positionMs;
    private long durationMs = C.TIME_UNSET;
    private long lastTickRealtimeMs;
    private float volume = 1f;
    private com.google.android.exoplayer2.audio.AudioAttributes audioAttributes;
    private PlaybackParameters playbackParameters = PlaybackParameters.DEFAULT;
    private SurfaceHolder surfaceHolder;
    private TextureView textureView;

    protected SimpleExoPlayer(Context context, DefaultTrackSelector trackSelector, Looper looper) {
        this.trackSelector = trackSelector;
        this.looper = looper;
        this.handler = new Handler(looper);
    }

    public Looper getApplicationLooper() {
        return looper;
    }

    @Override
    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }

    public void addAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.add(listener);
    }

    public void removeAnalyticsListener(AnalyticsListener listener) {
        analyticsListeners.remove(listener);
    }

    public void addVideoListener(VideoListener listener) {
        videoListeners.add(listener);
    }

    public void removeVideoListener(VideoListener listener) {
        videoListeners.remove(listener);
    }

    public void addTextOutput(TextOutput output) {
        textOutputs.add(output);
    }

    public void removeTextOutput(TextOutput output) {
        textOutputs.remove(output);
    }

    public void setVideoSurfaceHolder(SurfaceHolder surfaceHolder) {
        this.surfaceHolder = surfaceHolder;
        // Reports the size once and adds no callback to the holder, so later surface changes go
        // unreported, unlike ExoPlayer, which follows the holder.
        boolean valid = surfaceHolder != null && surfaceHolder.getSurface() != null && surfaceHolder.getSurface().isValid();
        notifySurfaceSize(valid ? surfaceHolder.getSurfaceFrame().width() : 0, valid ? surfaceHolder.getSurfaceFrame().height() : 0);
    }

    public void setVideoTextureView(TextureView textureView) {
        this.textureView = textureView;
        // Reports the size once with no listener on the view, unlike ExoPlayer, which follows
        // later size changes.
        boolean available = textureView != null && textureView.isAvailable();
        notifySurfaceSize(available ? textureView.getWidth() : 0, available ? textureView.getHeight() : 0);
    }

    private void notifySurfaceSize(int width, int height) {
        for (VideoListener listener : videoListeners) {
            listener.onSurfaceSizeChanged(width, height);
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onSurfaceSizeChanged(eventTime, width, height);
        }
    }

    @Override
    public void prepare(MediaSource mediaSource) {
        if (this.mediaSource != null) {
            this.mediaSource.releaseSource(sourceCaller);
        }
        this.mediaSource = mediaSource;
        positionMs = 0;
        durationMs = C.TIME_UNSET;
        timeline = Timeline.EMPTY;
        setLoading(true);
        setState(STATE_BUFFERING);
        mediaSource.prepareSource(sourceCaller);
        scheduleTick();
    }

    private void onSourceInfoRefreshed(MediaSource source, Timeline newTimeline) {
        if (source != mediaSource) {
            return;
        }
        timeline = newTimeline;
        durationMs = newTimeline.getWindow(0, new Timeline.Window()).getDurationMs();
        for (EventListener listener : listeners) {
            listener.onTimelineChanged(newTimeline, TIMELINE_CHANGE_REASON_PREPARED);
            listener.onTimelineChanged(newTimeline, null, TIMELINE_CHANGE_REASON_PREPARED);
            listener.onTracksChanged(getCurrentTrackGroups(), getCurrentTrackSelections());
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onTimelineChanged(eventTime, TIMELINE_CHANGE_REASON_PREPARED);
        }
        setLoading(false);
        lastTickRealtimeMs = SystemClock.elapsedRealtime();
        // Goes ready as soon as the timeline arrives, with no media buffered, unlike ExoPlayer,
        // which reaches ready only once enough is loaded.
        setState(STATE_READY);
        if (playWhenReady) {
            notifyIsPlaying(true);
        }
        scheduleTick();
    }

    private void tick() {
        if (playbackState == STATE_BUFFERING && mediaSource != null) {
            try {
                mediaSource.maybeThrowSourceInfoRefreshError();
            } catch (IOException e) {
                fail(StreaksExoPlaybackException.createForSource(e));
                return;
            }
        } else if (playbackState == STATE_READY && playWhenReady) {
            long now = SystemClock.elapsedRealtime();
            // Only speed moves the position; pitch and skipSilence change nothing here, unlike
            // ExoPlayer's audio output.
            positionMs += (long) ((now - lastTickRealtimeMs) * playbackParameters.speed);
            lastTickRealtimeMs = now;
            if (durationMs != C.TIME_UNSET && positionMs >= durationMs) {
                positionMs = durationMs;
                notifyIsPlaying(false);
                setState(STATE_ENDED);
                return;
            }
        }
        scheduleTick();
    }

    private void scheduleTick() {
        handler.removeCallbacks(tick);
        if (playbackState == STATE_BUFFERING || (playbackState == STATE_READY && playWhenReady)) {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void fail(StreaksExoPlaybackException error) {
        handler.removeCallbacks(tick);
        setLoading(false);
        for (EventListener listener : listeners) {
            listener.onPlayerError(error);
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPlayerError(eventTime, error);
        }
        setState(STATE_IDLE);
    }

    private void setLoading(boolean loading) {
        if (isLoading == loading) {
            return;
        }
        isLoading = loading;
        for (EventListener listener : listeners) {
            listener.onLoadingChanged(loading);
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onLoadingChanged(eventTime, loading);
        }
    }

    private void setState(int state) {
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onPlayerStateChanged(eventTime, playWhenReady, state);
        }
    }

    private void notifyIsPlaying(boolean playing) {
        for (EventListener listener : listeners) {
            listener.onIsPlayingChanged(playing);
        }
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onIsPlayingChanged(eventTime, playing);
        }
    }

    private AnalyticsListener.EventTime eventTime() {
        return new AnalyticsListener.EventTime(SystemClock.elapsedRealtime(), timeline, 0, positionMs, positionMs, 0);
    }

    @Override
    public int getPlaybackState() {
        return playbackState;
    }

    @Override
    public void setPlayWhenReady(boolean playWhenReady) {
        if (this.playWhenReady == playWhenReady) {
            return;
        }
        boolean wasPlaying = isPlaying();
        this.playWhenReady = playWhenReady;
        lastTickRealtimeMs = SystemClock.elapsedRealtime();
        setState(playbackState);
        if (wasPlaying != isPlaying()) {
            notifyIsPlaying(isPlaying());
        }
        scheduleTick();
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playbackState == STATE_READY && playWhenReady;
    }

    @Override
    public void seekTo(long positionMs) {
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onSeekStarted(eventTime);
        }
        // Moves the position at once and never enters buffering, while ExoPlayer reports
        // onSeekProcessed later, after its playback thread handles the seek.
        this.positionMs = durationMs == C.TIME_UNSET ? Math.max(0, positionMs) : Math.max(0, Math.min(positionMs, durationMs));
        lastTickRealtimeMs = SystemClock.elapsedRealtime();
        for (EventListener listener : listeners) {
            listener.onPositionDiscontinuity(DISCONTINUITY_REASON_SEEK);
            listener.onSeekProcessed();
        }
        if (playbackState == STATE_ENDED && this.positionMs < durationMs) {
            setState(STATE_READY);
        }
        scheduleTick();
    }

    @Override
    public void stop() {
        handler.removeCallbacks(tick);
        if (mediaSource != null) {
            mediaSource.releaseSource(sourceCaller);
            mediaSource = null;
        }
        boolean wasPlaying = isPlaying();
        setLoading(false);
        if (playbackState != STATE_IDLE) {
            setState(STATE_IDLE);
        }
        if (wasPlaying) {
            notifyIsPlaying(false);
        }
    }

    @Override
    public void release() {
        handler.removeCallbacks(tick);
        if (mediaSource != null) {
            mediaSource.releaseSource(sourceCaller);
            mediaSource = null;
        }
        playbackState = STATE_IDLE;
        listeners.clear();
        analyticsListeners.clear();
        videoListeners.clear();
        textOutputs.clear();
    }

    public void seekToDefaultPosition() {
        // Always position 0, unlike ExoPlayer, which seeks to the window's default position, such
        // as the live edge of a live stream.
        seekTo(0);
    }

    public void clearVideoSurface() {
        surfaceHolder = null;
        textureView = null;
    }

    /**
     * handleAudioFocus is ignored; ExoPlayer uses it to request and manage audio focus.
     */
    public void setAudioAttributes(com.google.android.exoplayer2.audio.AudioAttributes audioAttributes, boolean handleAudioFocus) {
        this.audioAttributes = audioAttributes;
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onAudioAttributesChanged(eventTime, audioAttributes);
        }
    }

    public void setVolume(float volume) {
        this.volume = volume;
        AnalyticsListener.EventTime eventTime = eventTime();
        for (AnalyticsListener listener : analyticsListeners) {
            listener.onVolumeChanged(eventTime, volume);
        }
    }

    public float getVolume() {
        return volume;
    }

    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        this.playbackParameters = playbackParameters == null ? PlaybackParameters.DEFAULT : playbackParameters;
        for (EventListener listener : listeners) {
            listener.onPlaybackParametersChanged(this.playbackParameters);
        }
    }

    public PlaybackParameters getPlaybackParameters() {
        return playbackParameters;
    }

    public TrackGroupArray getCurrentTrackGroups() {
        // Always empty, unlike ExoPlayer, which lists the tracks of the prepared media; the same
        // holds for the selections below.
        return TrackGroupArray.EMPTY;
    }

    @Override
    public TrackSelectionArray getCurrentTrackSelections() {
        return new TrackSelectionArray();
    }

    /** C.TRACK_TYPE_VIDEO, AUDIO and TEXT for renderers 0, 1 and 2. */
    /** The stand-in decodes nothing, so it has no track formats. */
    public StreaksFormat getVideoFormat() {
        return null;
    }

    public StreaksFormat getAudioFormat() {
        return null;
    }

    public int getRendererCount() {
        // Fixed at three, unlike ExoPlayer, where the count follows the renderers its factory
        // made.
        return 3;
    }

    public AudioComponent getAudioComponent() {
        return this;
    }

    /** The stand-in plays no ads. */
    public int getCurrentAdGroupIndex() {
        return C.INDEX_UNSET;
    }

    public int getCurrentAdIndexInAdGroup() {
        return C.INDEX_UNSET;
    }

    public int getRendererType(int index) {
        return new int[] {C.TRACK_TYPE_VIDEO, C.TRACK_TYPE_AUDIO, C.TRACK_TYPE_TEXT}[index];
    }

    @Override
    public Timeline getCurrentTimeline() {
        return timeline;
    }

    @Override
    public int getCurrentWindowIndex() {
        // Always window 0, even for a timeline with several windows, unlike ExoPlayer, which
        // tracks the playing window.
        return 0;
    }

    @Override
    public int getCurrentPeriodIndex() {
        return 0;
    }

    @Override
    public long getDuration() {
        return durationMs;
    }

    @Override
    public long getCurrentPosition() {
        return positionMs;
    }

    @Override
    public long getContentPosition() {
        return positionMs;
    }

    public long getContentDuration() {
        return durationMs;
    }

    public long getBufferedPosition() {
        // Claims the whole duration as buffered once it is known, unlike ExoPlayer, which reports
        // how far media has actually loaded.
        return durationMs == C.TIME_UNSET ? positionMs : durationMs;
    }

    @Override
    public boolean isPlayingAd() {
        return false;
    }
}
