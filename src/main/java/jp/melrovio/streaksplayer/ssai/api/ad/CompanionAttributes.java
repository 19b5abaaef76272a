/*
 * Gson model of companion attributes; width and height are kept as strings, not parsed into
 * numbers.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

/**
 * Companion Ad Attribute Information.
 */
public class CompanionAttributes {
    @SerializedName("id")
    public String id;
    @SerializedName("width")
    public String width;
    @SerializedName("height")
    public String height;
}
