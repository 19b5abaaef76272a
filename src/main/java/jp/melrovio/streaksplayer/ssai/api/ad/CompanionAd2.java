/*
 * Gson model of a companion ad. Sequence is an int, so an absent key reads as 0, while absent
 * objects and arrays stay null.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

/**
 * Companion Ad Information.
 */
public class CompanionAd2 {
    @SerializedName("attributes")
    public CompanionAttributes attributes;
    @SerializedName("companionClickThrough")
    public String companionClickThrough;
    @SerializedName("sequence")
    public int sequence;
    @SerializedName("staticResource")
    public String staticResource;
    @SerializedName("trackingEvents")
    public AdTrackingEvent[] trackingEvents;
}
