// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.Set;

public interface Ad {

    String getAdId();

    String getCreativeId();

    String getCreativeAdId();

    UniversalAdId[] getUniversalAdIds();

    String getUniversalAdIdValue();

    String getUniversalAdIdRegistry();

    String getAdSystem();

    String[] getAdWrapperIds();

    String[] getAdWrapperSystems();

    String[] getAdWrapperCreativeIds();

    boolean isLinear();

    boolean isSkippable();

    double getSkipTimeOffset();

    boolean isUiDisabled();

    String getDescription();

    String getTitle();

    String getContentType();

    String getAdvertiserName();

    String getSurveyUrl();

    String getDealId();

    int getWidth();

    int getHeight();

    int getVastMediaWidth();

    int getVastMediaHeight();

    int getVastMediaBitrate();

    String getTraffickingParameters();

    double getDuration();

    AdPodInfo getAdPodInfo();

    Set<UiElement> getUiElements();
}
