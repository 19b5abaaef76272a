/*
 * Implements IMA AdsRenderingSettings with setters whose bodies are empty, so each value passed in
 * is dropped and nothing is stored for the ads SDK to read back.
 */
package jp.melrovio.streaksplayer.imaad;

import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;

import java.util.ArrayList;
import java.util.HashSet;

public class StreaksRenderingSettings implements AdsRenderingSettings {
    public StreaksRenderingSettings() {
        new ArrayList<>();
        new HashSet<>();
    }

    @Override public void setBitrateKbps(int bitrate) { }
    @Override public void setFocusSkipButtonWhenAvailable(boolean enable) { }
    @Override public void setLoadVideoTimeout(int loadVideoTimeout) { }
    @Override public void setMimeTypes(java.util.List<String> mimeTypes) { }
    @Override public void setPlayAdsAfterTime(double time) { }
    @Override public void setUiElements(java.util.Set<com.google.ads.interactivemedia.v3.api.UiElement> uiElements) { }
}
