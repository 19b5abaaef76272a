// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }

    enum AdEventType {
        AD_BREAK_ENDED, AD_BREAK_FETCH_ERROR, AD_BREAK_READY, AD_BREAK_STARTED, AD_BUFFERING, AD_PERIOD_ENDED,
        AD_PERIOD_STARTED, AD_PROGRESS, ALL_ADS_COMPLETED, CLICKED, COMPLETED, CONTENT_PAUSE_REQUESTED,
        CONTENT_RESUME_REQUESTED, CUEPOINTS_CHANGED, FIRST_QUARTILE, ICON_TAPPED, IMPRESSION, LOADED, LOG, MIDPOINT,
        PAUSED, RESUMED, SKIPPABLE_STATE_CHANGED, SKIPPED, STARTED, TAPPED, THIRD_QUARTILE
    }

    AdEventType getType();

    Ad getAd();
}
