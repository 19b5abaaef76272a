// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdsRequest {

    void setAdTagUrl(String adTagUrl);

    void setAdsResponse(String adsResponse);

    void setUserRequestContext(Object userRequestContext);

    Object getUserRequestContext();

    void setVastLoadTimeout(float vastLoadTimeout);
}
