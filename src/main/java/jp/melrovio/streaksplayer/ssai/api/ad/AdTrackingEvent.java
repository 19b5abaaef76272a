/*
 * Gson model of a tracking event: its event type, its time in seconds, and its list of beacon
 * URLs.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Ad Tracking Event.
 */
public class AdTrackingEvent {
    @SerializedName("beaconUrls")
    public List<String> beaconUrls;
    @SerializedName("startTimeInSeconds")
    public double startTimeInSeconds;
    @SerializedName("eventType")
    public String eventType;
}
