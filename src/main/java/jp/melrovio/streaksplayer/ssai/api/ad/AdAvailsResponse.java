/*
 * Top-level Gson model of an ad-avails reply; AdResponseCallback acts only when avails is
 * non-null.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AD Avails API Response Object.
 */
public class AdAvailsResponse {
    @SerializedName("avails")
    public List<AdAvail> avails;
    @SerializedName("nextToken")
    public String nextToken;
}
