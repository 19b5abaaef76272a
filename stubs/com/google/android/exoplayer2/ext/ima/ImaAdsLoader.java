// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.ext.ima;

import android.content.Context;
import android.net.Uri;

import com.google.ads.interactivemedia.v3.api.AdsRequest;
import com.google.ads.interactivemedia.v3.api.CompanionAdSlot;
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google.ads.interactivemedia.v3.api.UiElement;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.ads.AdsLoader;
import com.google.android.exoplayer2.source.ads.StreaksAdsMediaSource;

import java.io.IOException;
import java.util.Collection;
import java.util.Set;

import jp.melrovio.streaksplayer.imaad.AdEventListener;

/**
 * Ads by the IMA SDK: the ad tag goes to the IMA SDK in one request. When that fails (the IMA stand-in's empty ad
 * response), the stream plays without ad groups and the error reaches the ad event listener.
 */
public final class ImaAdsLoader implements AdsLoader {

    public static final class Builder {

        private ImaSdkSettings imaSdkSettings;
        private AdEventListener adEventListener;
        private int vastLoadTimeoutMs = -1;
        private long adPreloadTimeoutMs = -1;
        private int mediaLoadTimeoutMs = -1;
        private int mediaBitrate = -1;
        private boolean focusSkipButtonWhenAvailable = true;
        private boolean playAdBeforeStartPosition = true;
        private boolean needAdEventCallback;
        private Set<UiElement> adUiElements;
        private Collection<CompanionAdSlot> companionAdSlots;

        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setImaSdkSettings(ImaSdkSettings imaSdkSettings) {
            this.imaSdkSettings = imaSdkSettings;
            return this;
        }

        /** The vendor fork takes the player SDK's ad listener here. */
        public Builder setAdEventListener(AdEventListener adEventListener) {
            this.adEventListener = adEventListener;
            return this;
        }

        public Builder setVastLoadTimeoutMs(int vastLoadTimeoutMs) {
            com.google.android.exoplayer2.util.Assertions.checkArgument(vastLoadTimeoutMs > 0);
            this.vastLoadTimeoutMs = vastLoadTimeoutMs;
            return this;
        }

        public Builder setAdPreloadTimeoutMs(long adPreloadTimeoutMs) {
            com.google.android.exoplayer2.util.Assertions.checkArgument(adPreloadTimeoutMs == com.google.android.exoplayer2.C.TIME_UNSET || adPreloadTimeoutMs > 0);
            this.adPreloadTimeoutMs = adPreloadTimeoutMs;
            return this;
        }

        public Builder setMediaLoadTimeoutMs(int mediaLoadTimeoutMs) {
            com.google.android.exoplayer2.util.Assertions.checkArgument(mediaLoadTimeoutMs > 0);
            this.mediaLoadTimeoutMs = mediaLoadTimeoutMs;
            return this;
        }

        public Builder setMaxMediaBitrate(int bitrate) {
            com.google.android.exoplayer2.util.Assertions.checkArgument(bitrate > 0);
            this.mediaBitrate = bitrate;
            return this;
        }

        public Builder setFocusSkipButtonWhenAvailable(boolean focusSkipButtonWhenAvailable) {
            this.focusSkipButtonWhenAvailable = focusSkipButtonWhenAvailable;
            return this;
        }

        public Builder setPlayAdBeforeStartPosition(boolean playAdBeforeStartPosition) {
            this.playAdBeforeStartPosition = playAdBeforeStartPosition;
            return this;
        }

        /** Whether every ad event reaches the ad event listener. */
        public Builder setNeedAdEventCallback(boolean needAdEventCallback) {
            this.needAdEventCallback = needAdEventCallback;
            return this;
        }

        public Builder setAdUiElements(Set<UiElement> adUiElements) {
            this.adUiElements = adUiElements;
            return this;
        }

        public Builder setCompanionAdSlots(Collection<CompanionAdSlot> companionAdSlots) {
            this.companionAdSlots = companionAdSlots;
            return this;
        }

        public ImaAdsLoader buildForAdTag(Uri adTagUri) {
            return new ImaAdsLoader(this, adTagUri);
        }
    }

    public final Uri adTagUri;
    private final Builder builder;
    private Player player;

    private ImaAdsLoader(Builder builder, Uri adTagUri) {
        this.builder = builder;
        this.adTagUri = adTagUri;
    }

    @Override
    public void setPlayer(Player player) {
        this.player = player;
    }

    @Override
    public void release() {
        player = null;
    }

    /**
     * Ignores the types in this stub; ExoPlayer's loader turns them into the MIME types allowed
     * for ad media.
     */
    @Override
    public void setSupportedContentTypes(int... contentTypes) {
    }

    /**
     * Requests ads with only the ad tag URL: unlike ExoPlayer's loader, the timeouts, bitrate, UI
     * elements and companion slots set on the builder are never applied, and adViewProvider is
     * unused.
     */
    @Override
    public void start(EventListener eventListener, AdViewProvider adViewProvider) {
        ImaSdkFactory factory = ImaSdkFactory.getInstance();
        com.google.ads.interactivemedia.v3.api.AdsLoader adsLoader = factory.createAdsLoader(builder.context,
                builder.imaSdkSettings, factory.createAdDisplayContainer());
        adsLoader.addAdErrorListener(event -> {
            StreaksAdsMediaSource.AdLoadException error = StreaksAdsMediaSource.AdLoadException.createForAllAds(event.getError());
            eventListener.onAdPlaybackState(AdPlaybackState.NONE);
            if (builder.adEventListener != null) {
                builder.adEventListener.onAdError(error);
            }
        });
        AdsRequest request = factory.createAdsRequest();
        request.setAdTagUrl(adTagUri.toString());
        adsLoader.requestAds(request);
    }

    /**
     * Empty in this stub; ExoPlayer's loader stops listening to the player here.
     */
    @Override
    public void stop() {
    }

    /**
     * Does nothing in this stub; ExoPlayer's loader marks the failed ad in its ad playback state
     * so playback moves past it.
     */
    @Override
    public void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception) {
    }

    @Override
    public void finishAd() {
    }

    @Override
    public void skipAd() {
    }
}
