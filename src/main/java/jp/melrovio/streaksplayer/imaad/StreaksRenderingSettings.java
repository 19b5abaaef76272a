package jp.melrovio.streaksplayer.imaad;

import com.google.ads.interactivemedia.v3.api.AdsRenderingSettings;

import java.util.ArrayList;
import java.util.HashSet;

public class StreaksRenderingSettings implements AdsRenderingSettings {
    public StreaksRenderingSettings() {
        // These collections are created and discarded at once; the object holds no state.
        new ArrayList<>();
        new HashSet<>();
    }
}
