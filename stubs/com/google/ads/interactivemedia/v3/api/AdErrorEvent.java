// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }

    AdError getError();
}
