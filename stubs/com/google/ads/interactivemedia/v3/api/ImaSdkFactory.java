// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.ads.interactivemedia.v3.api.player.VideoAdPlayer;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Makes the IMA objects. The stand-in answers every ad request as a reachable ad server with no ad
 * to give does: an empty ad response (VAST_EMPTY_RESPONSE), reported to the loader's error
 * listeners, so the player handles a break without an ad and content goes on.
 */
public final class ImaSdkFactory {

    private static final ImaSdkFactory INSTANCE = new ImaSdkFactory();

    private ImaSdkFactory() {
    }

    public static ImaSdkFactory getInstance() {
        return INSTANCE;
    }

    public ImaSdkSettings createImaSdkSettings() {
        return new ImaSdkSettings() {
            @Override public void setDebugMode(boolean debugMode) { }
            @Override public void setLanguage(String language) { }
            @Override public void setPlayerType(String playerType) { }
            @Override public void setPlayerVersion(String playerVersion) { }
        };
    }

    public AdDisplayContainer createAdDisplayContainer() {
        return new AdDisplayContainer() {
            @Override public void setAdContainer(ViewGroup container) { }
            @Override public void setPlayer(VideoAdPlayer player) { }
            @Override public void setCompanionSlots(Collection<CompanionAdSlot> companionSlots) { }
            @Override public void registerVideoControlsOverlay(View overlay) { }
            @Override public void unregisterAllVideoControlsOverlays() { }
            @Override public void unregisterAllFriendlyObstructions() { }
        };
    }

    public CompanionAdSlot createCompanionAdSlot() {
        return new CompanionAdSlot() {
            @Override public void setContainer(ViewGroup container) { }
            @Override public void setSize(int width, int height) { }
        };
    }

    public AdsRenderingSettings createAdsRenderingSettings() {
        return new AdsRenderingSettings() {
            @Override public void setBitrateKbps(int bitrate) { }
            @Override public void setFocusSkipButtonWhenAvailable(boolean enable) { }
            @Override public void setLoadVideoTimeout(int loadVideoTimeout) { }
            @Override public void setMimeTypes(List<String> mimeTypes) { }
            @Override public void setPlayAdsAfterTime(double time) { }
            @Override public void setUiElements(Set<UiElement> uiElements) { }
        };
    }

    public AdsRequest createAdsRequest() {
        return new AdsRequest() {
            private Object userRequestContext;

            // The ad tag and the given response are dropped, unlike IMA, which loads or parses
            // them to get ads.
            @Override public void setAdTagUrl(String adTagUrl) { }
            @Override public void setAdsResponse(String adsResponse) { }
            @Override public void setUserRequestContext(Object context) { userRequestContext = context; }
            @Override public Object getUserRequestContext() { return userRequestContext; }
            @Override public void setVastLoadTimeout(float vastLoadTimeout) { }
        };
    }

    public AdsLoader createAdsLoader(Context context, ImaSdkSettings settings, AdDisplayContainer container) {
        return new AdsLoader() {
            private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
            private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();

            @Override public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.add(listener); }
            @Override public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) { errorListeners.remove(listener); }
            @Override public void addAdsLoadedListener(AdsLoadedListener listener) { loadedListeners.add(listener); }
            @Override public void removeAdsLoadedListener(AdsLoadedListener listener) { loadedListeners.remove(listener); }
            @Override public void contentComplete() { }

            @Override
            public void requestAds(AdsRequest request) {
                // Every request fails this way, so AdsLoadedListeners are never called here,
                // whereas IMA calls them with an AdsManager when ads load.
                AdError error = new AdError(AdError.AdErrorType.LOAD, AdError.AdErrorCode.VAST_EMPTY_RESPONSE, "Empty ad response");
                AdErrorEvent event = new AdErrorEvent() {
                    @Override public AdError getError() { return error; }
                };
                // The answer comes later, on the main thread, as a server's does.
                new Handler(Looper.getMainLooper()).post(() -> {
                    for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                        listener.onAdError(event);
                    }
                });
            }
        };
    }
}
