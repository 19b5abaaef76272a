// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdPodInfo {
    int getTotalAds();

    int getAdPosition();

    boolean isBumper();

    double getMaxDuration();

    int getPodIndex();

    double getTimeOffset();
}
