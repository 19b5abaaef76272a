/*
 * Gson model of one ad extension: a type string paired with its content as raw text.
 */
package jp.melrovio.streaksplayer.ssai.api.ad;

import com.google.gson.annotations.SerializedName;

/**
 * Ad Extension information.
 */
public class AdExtension {
    @SerializedName("type")
    public String type;
    @SerializedName("content")
    public String content;
}
