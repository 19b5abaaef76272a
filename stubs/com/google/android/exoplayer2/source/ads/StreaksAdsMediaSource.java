// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.ads;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;

import java.io.IOException;

/**
 * Content with ads: the stand-in plays the content; it starts its ads loader, which places its ad breaks on the content.
 * As ExoPlayer's, the timeline is given once both the content's timeline and the loader's first ad playback state are
 * there, the latter handed over on the thread that prepared the source; the stand-in's timeline carries no ad groups.
 */
public final class StreaksAdsMediaSource implements MediaSource {

    public static final class AdLoadException extends IOException {

        public static final int TYPE_AD = 0;
        public static final int TYPE_AD_GROUP = 1;
        public static final int TYPE_ALL_ADS = 2;
        public static final int TYPE_UNEXPECTED = 3;

        public final int type;

        public AdLoadException(int type, Exception cause) {
            super(cause);
            this.type = type;
        }

        public static AdLoadException createForAllAds(Exception error) {
            return new AdLoadException(TYPE_ALL_ADS, error);
        }
    }

    private final MediaSource contentMediaSource;
    private final AdsLoader adsLoader;
    private final AdsLoader.AdViewProvider adViewProvider;
    private Timeline contentTimeline;
    private boolean adPlaybackStateGiven;

    public StreaksAdsMediaSource(MediaSource contentMediaSource, MediaSourceFactory adMediaSourceFactory, AdsLoader adsLoader,
            AdsLoader.AdViewProvider adViewProvider) {
        // The ad media source factory is dropped and the loader is not told its supported types,
        // as ExoPlayer's source does.
        this.contentMediaSource = contentMediaSource;
        this.adsLoader = adsLoader;
        this.adViewProvider = adViewProvider;
    }

    @Override
    public void prepareSource(MediaSourceCaller caller) {
        Handler handler = new Handler(Looper.myLooper());
        adsLoader.start(new AdsLoader.EventListener() {
            @Override
            public void onAdPlaybackState(AdPlaybackState state) {
                handler.post(() -> {
                    // Later ad playback states are ignored, whereas ExoPlayer's refreshes the
                    // timeline on each.
                    if (!adPlaybackStateGiven) {
                        adPlaybackStateGiven = true;
                        maybeUpdateSourceInfo(caller);
                    }
                });
            }
        }, adViewProvider);
        contentMediaSource.prepareSource((source, timeline) -> {
            contentTimeline = timeline;
            maybeUpdateSourceInfo(caller);
        });
    }

    private void maybeUpdateSourceInfo(MediaSourceCaller caller) {
        if (adPlaybackStateGiven && contentTimeline != null) {
            caller.onSourceInfoRefreshed(this, contentTimeline);
        }
    }

    @Override
    public void maybeThrowSourceInfoRefreshError() throws IOException {
        contentMediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public void releaseSource(MediaSourceCaller caller) {
        adsLoader.stop();
        contentMediaSource.releaseSource(null);
    }
}
