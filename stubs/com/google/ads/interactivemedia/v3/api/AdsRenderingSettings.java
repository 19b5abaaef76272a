// Stand-in for the IMA SDK (interactive media ads), not served by any reachable registry: only what the player SDK calls.
package com.google.ads.interactivemedia.v3.api;

import java.util.List;
import java.util.Set;

public interface AdsRenderingSettings {

    void setBitrateKbps(int bitrate);

    void setFocusSkipButtonWhenAvailable(boolean enable);

    void setLoadVideoTimeout(int loadVideoTimeout);

    void setMimeTypes(List<String> mimeTypes);

    void setPlayAdsAfterTime(double time);

    void setUiElements(Set<UiElement> uiElements);
}
