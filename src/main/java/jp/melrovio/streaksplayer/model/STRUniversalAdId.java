/*
 * Implements the IMA UniversalAdId interface as a mutable holder whose registry and value both
 * read "unknown" until the setters replace them.
 */
package jp.melrovio.streaksplayer.model;

import com.google.ads.interactivemedia.v3.api.UniversalAdId;

public class STRUniversalAdId implements UniversalAdId {

    /**
     * Setters store whatever they receive, including null, so "unknown" is returned only while no
     * setter has run.
     */
    private String adIdValue = "unknown";
    private String adIdRegistry = "unknown";

    @Override
    public String getAdIdRegistry() {
        return adIdRegistry;
    }

    @Override
    public String getAdIdValue() {
        return adIdValue;
    }

    public void setAdIdRegistry(String adIdRegistry) {
        this.adIdRegistry = adIdRegistry;
    }

    public void setAdIdValue(String adIdValue) {
        this.adIdValue = adIdValue;
    }

    @Override
    public String toString() {
        return "STRUniversalAdId{" +
                "adIdValue='" + adIdValue + '\'' +
                ", adIdRegistry='" + adIdRegistry + '\'' +
                '}';
    }
}
