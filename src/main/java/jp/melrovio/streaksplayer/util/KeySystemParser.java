/*
 * Turns a JSON object of key-system entries into a list of KeySystems by checking three fixed keys
 * in a set order. A key adds an element only when its value is a JSON object. For the first two
 * keys that object must also hold a primitive license_url, which is stored with DrmType WIDE_VINE
 * or PLAY_READY. The third key needs no URL. A null or non-object input gives an empty list rather
 * than null.
 */
package jp.melrovio.streaksplayer.util;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;

import jp.melrovio.streaksplayer.enums.DrmType;
import jp.melrovio.streaksplayer.model.KeySystems;

public final class KeySystemParser {
    private KeySystemParser() {

    }
    /**
     * The result follows the order the keys are checked, not their order in the JSON, and holds at
     * most three elements; an object with none of the keys gives an empty list.
     */
    public static ArrayList<KeySystems> parse(JsonElement keySystems) {
        if(keySystems != null && keySystems instanceof JsonObject) {
            ArrayList<KeySystems> lists = new ArrayList<KeySystems>();
            JsonObject systemJsonObject = keySystems.getAsJsonObject();
            JsonElement wideVineElement = systemJsonObject.get("com.widevine.alpha");
            if(wideVineElement != null && wideVineElement instanceof JsonObject) {
                JsonElement licenseUrlElement = wideVineElement.getAsJsonObject().get("license_url");
                // An entry with no license_url, or one whose value is an object or array, is
                // skipped entirely rather than added with a null URL.
                if(licenseUrlElement != null && licenseUrlElement instanceof JsonPrimitive) {
                    String licenseUrl = licenseUrlElement.getAsString();
                    lists.add(new KeySystems(licenseUrl, DrmType.WIDE_VINE));
                }
            }

            JsonElement playReadyElement = systemJsonObject.get("com.microsoft.playready");
            if(playReadyElement != null && playReadyElement instanceof JsonObject) {
                JsonElement licenseUrlElement = playReadyElement.getAsJsonObject().get("license_url");
                if(licenseUrlElement != null && licenseUrlElement instanceof JsonPrimitive) {
                    String licenseUrl = licenseUrlElement.getAsString();
                    lists.add(new KeySystems(licenseUrl, DrmType.PLAY_READY));
                }
            }

            JsonElement fairPlayElement = systemJsonObject.get("com.apple.fps.1_0");
            if(fairPlayElement != null && fairPlayElement instanceof JsonObject) {
                // The content of this entry is not read: it adds an element whose URL and DRM type
                // are both null.
                lists.add(new KeySystems(null, null));
            }
            return lists;
        }
        return new ArrayList<KeySystems>();
    }
}
