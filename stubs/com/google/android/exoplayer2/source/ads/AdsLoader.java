// Stand-in for ExoPlayer 2.11 (a media renderer not served by any reachable registry): only what the player SDK calls.
package com.google.android.exoplayer2.source.ads;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.exoplayer2.Player;

import java.io.IOException;

/** Loads the ads an ads media source plays. */
public interface AdsLoader {

    interface AdViewProvider {

        ViewGroup getAdViewGroup();

        View[] getAdOverlayViews();
    }

    interface EventListener {

        default void onAdPlaybackState(AdPlaybackState adPlaybackState) {
        }

        default void onAdLoadError(StreaksAdsMediaSource.AdLoadException error, com.google.android.exoplayer2.upstream.DataSpec dataSpec) {
        }

        default void onAdClicked() {
        }

        default void onAdTapped() {
        }
    }

    void setPlayer(Player player);

    void release();

    void setSupportedContentTypes(int... contentTypes);

    void start(EventListener eventListener, AdViewProvider adViewProvider);

    void stop();

    void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception);

    /** Ends the ad that is playing. */
    void finishAd();

    /** Skips the ad that is playing. */
    void skipAd();
}
