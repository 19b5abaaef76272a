/*
 * Gson model for a single ad inside an avail, with each JSON key mapped to the public field of the
 * same name. Start time and duration arrive both as strings and as seconds. Absent numeric keys
 * stay 0.0, and absent objects, arrays or lists stay null.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ad Information.
 */
public class Ad2 {
    @SerializedName("adId")
    public String adId;
    @SerializedName("creativeId")
    public String creativeId;
    @SerializedName("vastAdId")
    public String vastAdId;
    @SerializedName("adSystem")
    public String adSystem;
    @SerializedName("adTitle")
    public String adTitle;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("startTimeInSeconds")
    public double startTimeInSeconds;
    @SerializedName("duration")
    public String duration;
    @SerializedName("durationInSeconds")
    public double durationInSeconds;
    @SerializedName("creativeSequence")
    public String creativeSequence;
    @SerializedName("adParameters")
    public String adParameters;
    @SerializedName("extensions")
    public AdExtension[] extensions;
    @SerializedName("trackingEvents")
    public List<AdTrackingEvent> trackingEvents;
    @SerializedName("companionAds")
    public CompanionAd2[] companionAds;
}
