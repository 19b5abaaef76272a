// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.MediaSourceFactory;

import java.io.IOException;

/** Content with ads: the stand-in plays the content; it starts its ads loader, which places its ad breaks on the content. */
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

    public StreaksAdsMediaSource(MediaSource contentMediaSource, MediaSourceFactory adMediaSourceFactory, AdsLoader adsLoader,
            AdsLoader.AdViewProvider adViewProvider) {
        this.contentMediaSource = contentMediaSource;
        this.adsLoader = adsLoader;
        this.adViewProvider = adViewProvider;
    }

    @Override
    public void prepareSource(MediaSourceCaller caller) {
        adsLoader.start(new AdsLoader.EventListener() { }, adViewProvider);
        contentMediaSource.prepareSource((source, timeline) -> caller.onSourceInfoRefreshed(this, timeline));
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
