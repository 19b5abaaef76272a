/*
 * Gson model for one ad break: its id, its start and length as text and in seconds, and its ads
 * (null when the key is absent).
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AD Avail Object.
 */
public class AdAvail {
    @SerializedName("availId")
    public String availId;
    @SerializedName("startTime")
    public String startTime;
    @SerializedName("startTimeInSeconds")
    public double startTimeInSeconds;
    @SerializedName("duration")
    public String duration;
    @SerializedName("durationInSeconds")
    public double durationInSeconds;
    @SerializedName("ads")
    public List<Ad2> ads;
}
