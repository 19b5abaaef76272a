/*
 * Describes an ad entry read from a JSON array of objects that carry "type", "src" and
 * "time_offset" keys. parse passes the array to parseArray, which turns each object into an
 * instance through parseAd and drops entries that are not objects. The constructor and
 * setTimeOffset derive offsetType from the time offset text. getSrc adds an optional scte35 query
 * parameter to the stored source.
 */
package jp.melrovio.streaksplayer.model;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.IntDef;
import androidx.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class STRDVRAd implements Serializable {

    public static final String TAG = "STRDVRAd";

    /**
     * Lets Android lint restrict values stored in or returned as an offset type to these four
     * constants.
     */
    @IntDef({
            OFFSET_NO_VALUE,
            OFFSET_PRE_ROLL,
            OFFSET_POST_ROLL,
            OFFSET_MID_ROLL
    })
    public @interface DVR_OFFSET_TYPE {
    }

    public static final int OFFSET_NO_VALUE = -2;
    public static final int OFFSET_POST_ROLL = -1;
    public static final int OFFSET_PRE_ROLL = 0;
    public static final int OFFSET_MID_ROLL = 1;

    /**
     * Returns null both when the element is not a JSON array and when the array yields no ads, so
     * callers never receive an empty list.
     */
    public static List<STRDVRAd> parse(JsonElement element) {
        if (element == null || !(element instanceof JsonArray)) {
            return null;
        }

        return parseArray(element.getAsJsonArray());
    }

    private static STRDVRAd parseAd(JsonElement element) {
        // Non-object entries such as strings or nested arrays return null here and are skipped by
        // parseArray. A missing or non-primitive key leaves the matching field null.
        if (element == null || !(element instanceof JsonObject)) {
            return null;
        }

        JsonElement jsonElementAd = element.getAsJsonObject();
        JsonObject jsonObjectAd = jsonElementAd.getAsJsonObject();

        String type = null;
        JsonElement jsonElement = jsonObjectAd.get("type");
        if (jsonElement != null && jsonElement instanceof JsonPrimitive) {
            type = jsonElement.getAsString();
        }

        String src = null;
        jsonElement = jsonObjectAd.get("src");
        if (jsonElement != null && jsonElement instanceof JsonPrimitive) {
            src = jsonElement.getAsString();
        }

        String timeOffset = null;
        jsonElement = jsonObjectAd.get("time_offset");
        if (jsonElement != null && jsonElement instanceof JsonPrimitive) {
            timeOffset = jsonElement.getAsString();
        }

        return new STRDVRAd(type, src, timeOffset);
    }

    private static List<STRDVRAd> parseArray(JsonArray jsonArray) {
        if (jsonArray == null) {
            return null;
        }

        final int size = jsonArray.size();
        final List<STRDVRAd> ads = new ArrayList<>(size);

        for (int i = 0; i < size; i++) {
            STRDVRAd ad = parseAd(jsonArray.get(i));
            if (ad != null) {
                ads.add(ad);
            }
        }

        // An array such as ["x", 5] produces no ads and therefore returns null rather than an
        // empty list.
        return ads.isEmpty() ? null : ads;
    }

    private String type;

    private String src;

    private String timeOffset;

    @DVR_OFFSET_TYPE
    private int offsetType = OFFSET_NO_VALUE;

    @Nullable
    private String scte35;

    public STRDVRAd(String type, String src, String timeOffset) {
        this.type = type;
        this.src = src;
        this.timeOffset = timeOffset;
        this.offsetType = setOffsetType();
    }

    /**
     * Matches the exact, case-sensitive text: "oncue" gives OFFSET_MID_ROLL, "start" gives
     * OFFSET_PRE_ROLL and "end" gives OFFSET_POST_ROLL. Null, empty or any other text, such as
     * "Start", gives OFFSET_NO_VALUE.
     */
    private int setOffsetType() {
        if (TextUtils.isEmpty(timeOffset)) {
            return OFFSET_NO_VALUE;
        }

        switch (timeOffset) {
            case "oncue":
                return OFFSET_MID_ROLL;
            case "start":
                return OFFSET_PRE_ROLL;
            case "end":
                return OFFSET_POST_ROLL;
            default:
                return OFFSET_NO_VALUE;
        }
    }

    @DVR_OFFSET_TYPE
    public int getOffsetType() {
        return offsetType;
    }

    public String getSrc() {
        // The parameter is appended only when both strings are non-empty, and the stored src is
        // left unchanged. For example, src "ad.xml?a=1" with scte35 "abc" is returned as
        // "ad.xml?a=1&scte35=abc".
        if (!TextUtils.isEmpty(src) && !TextUtils.isEmpty(scte35)) {
            return Uri.parse(src)
                    .buildUpon()
                    .appendQueryParameter("scte35", scte35)
                    .build()
                    .toString();
        }
        return src;
    }

    public String getTimeOffset() {
        return timeOffset;
    }

    public String getType() {
        return type;
    }

    public void setScte35(@Nullable String scte35) {
        this.scte35 = scte35;
    }

    /**
     * Unlike setTimeOffset, this setter and setType leave offsetType as it is.
     */
    public void setSrc(String src) {
        this.src = src;
    }

    public void setTimeOffset(String timeOffset) {
        this.timeOffset = timeOffset;
        // Recomputed here so that offsetType follows the latest time offset.
        this.offsetType = setOffsetType();
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Shows the stored src without the scte35 parameter and leaves out scte35 itself.
        return "STRDVRAd{" +
                "type='" + type + '\'' +
                ", src='" + src + '\'' +
                ", timeOffset='" + timeOffset + '\'' +
                ", offsetType=" + offsetType +
                '}';
    }
}
